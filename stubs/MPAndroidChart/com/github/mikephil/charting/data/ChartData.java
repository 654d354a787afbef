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

    /** Sets the formatter on every set. */
    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : dataSets) {
            ((DataSet<?>) set).setValueFormatter(formatter);
        }
    }
}
