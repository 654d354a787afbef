// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { CIRCLE }

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
