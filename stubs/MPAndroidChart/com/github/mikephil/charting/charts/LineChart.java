// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Draws each data set as a line through its entries, in the set's first colour. */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float stepX = getWidth() / Math.max(1f, maxX());
        float maxY = maxY();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        for (ILineDataSet iSet : data.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor(0));
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1);
                Entry b = entries.get(i);
                canvas.drawLine(a.getX() * stepX, getHeight() * (1f - a.getY() / maxY),
                        b.getX() * stepX, getHeight() * (1f - b.getY() / maxY), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
