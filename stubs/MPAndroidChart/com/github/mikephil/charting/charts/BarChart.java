// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** Draws each entry as a bar at its x, one step per whole x; a tap selects the bar under it. */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    private float step() {
        return getWidth() / (maxX() + 1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float step = step();
        float maxY = maxY();
        float half = step * data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float centre = (e.getX() + 0.5f) * step;
                paint.setColor(set.getColor(i));
                canvas.drawRect(centre - half, getHeight() * (1f - e.getY() / maxY),
                        centre + half, getHeight(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || selectionListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) (event.getX() / step());
            for (int s = data.getDataSets().size() - 1; s >= 0; s--) {
                for (BarEntry e : data.getDataSets().get(s).getEntries()) {
                    if (Math.round(e.getX()) == x) {
                        selectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                        return true;
                    }
                }
            }
            selectionListener.onNothingSelected();
        }
        return true;
    }
}
