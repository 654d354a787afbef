// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.data;

/** A slice: its value, with a label or an object of the caller's. */
public class PieEntry extends Entry {
    private String label;
    private Object data;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, Object data) {
        super(0f, value);
        this.data = data;
    }
}
