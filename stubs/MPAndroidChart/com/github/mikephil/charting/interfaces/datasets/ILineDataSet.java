// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.interfaces.datasets;

/** The type a LineData holds its sets as; LineDataSet is the one set there is. */
public interface ILineDataSet {
}
