// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A view that keeps its data and draws it plainly. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected OnChartValueSelectedListener selectionListener;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** With wrap_content a chart takes a modest 200dp, not all the room its parent leaves. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modest = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(modest, widthMeasureSpec), resolveSize(modest, heightMeasureSpec));
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Nothing is drawn highlighted; the call only redraws. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** The largest y of all entries, at least 1 so that scaling by it is safe. */
    protected float maxY() {
        float max = 0f;
        if (data != null) {
            for (Object set : data.getDataSets()) {
                for (Entry e : ((DataSet<?>) set).getEntries()) {
                    max = Math.max(max, e.getY());
                }
            }
        }
        return max > 0f ? max : 1f;
    }

    /** The largest x of all entries, at least 0. */
    protected float maxX() {
        float max = 0f;
        if (data != null) {
            for (Object set : data.getDataSets()) {
                for (Entry e : ((DataSet<?>) set).getEntries()) {
                    max = Math.max(max, e.getX());
                }
            }
        }
        return max;
    }
}
