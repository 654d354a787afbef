// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {
    private String text = "";
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Paint.Align align) {
        textAlign = align;
    }
}
