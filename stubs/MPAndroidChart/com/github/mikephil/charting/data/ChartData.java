// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws. */
public abstract class ChartData<T> {
    private final List<T> dataSets;

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this(Arrays.asList(dataSets));
    }

    protected ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** The smallest x value of any entry in the sets, or 0 when they hold none. */
    public float getXMin() {
        Float min = null;
        for (T set : dataSets) {
            for (Entry entry : ((DataSet<?>) set).getEntries()) {
                min = min == null ? entry.getX() : Math.min(min, entry.getX());
            }
        }
        return min == null ? 0f : min;
    }

    /** Sets the formatter on every set. */
    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) {
            ((DataSet<?>) set).setValueFormatter(formatter);
        }
    }
}
