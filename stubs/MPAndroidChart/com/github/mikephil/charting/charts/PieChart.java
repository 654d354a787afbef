// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** Draws the entries as slices of a circle, with an optional hole holding the centre text. */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private float rotationAngle = 270f;
    private CharSequence centerText = "";
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** The hole's radius, in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawSliceText(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (data != null) {
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            for (PieDataSet set : data.getDataSets()) {
                float total = 0f;
                for (PieEntry e : set.getEntries()) {
                    total += Math.max(0f, e.getY());
                }
                float angle = rotationAngle;
                for (int i = 0; i < set.getEntries().size() && total > 0f; i++) {
                    float sweep = 360f * Math.max(0f, set.getEntries().get(i).getY()) / total;
                    paint.setColor(set.getColor(i));
                    canvas.drawArc(oval, angle, sweep, true, paint);
                    angle += sweep;
                }
            }
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        paint.setColor(Color.BLACK);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        paint.setTextSize(14f * getResources().getDisplayMetrics().density);
        String[] lines = centerText.toString().split("\n");
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], cx, cy + (i - (lines.length - 1) / 2f) * paint.getTextSize(), paint);
        }
    }
}
