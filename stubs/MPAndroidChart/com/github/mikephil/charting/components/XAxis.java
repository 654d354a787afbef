// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends ComponentBase {

    public enum XAxisPosition { BOTTOM }

    private ValueFormatter valueFormatter;
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float axisMinimum;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean centerAxisLabels;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setCenterAxisLabels(boolean center) {
        centerAxisLabels = center;
    }
}
