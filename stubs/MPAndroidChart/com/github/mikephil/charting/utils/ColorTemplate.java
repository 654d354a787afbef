// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour sets for data sets; the values are this stand-in's own. */
public class ColorTemplate {
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 90), Color.rgb(250, 170, 60), Color.rgb(250, 220, 80),
            Color.rgb(110, 200, 120), Color.rgb(60, 150, 220)};
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(40, 160, 150), Color.rgb(240, 190, 20), Color.rgb(230, 90, 60),
            Color.rgb(50, 120, 210)};
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 240, 170), Color.rgb(250, 250, 160), Color.rgb(250, 210, 160),
            Color.rgb(170, 220, 250), Color.rgb(250, 170, 190)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 30, 70), Color.rgb(250, 150, 0), Color.rgb(245, 200, 30),
            Color.rgb(100, 150, 50), Color.rgb(40, 90, 150)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 240), Color.rgb(140, 200, 220), Color.rgb(120, 170, 200),
            Color.rgb(100, 140, 170), Color.rgb(60, 100, 130)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(70, 130, 170), Color.rgb(190, 110, 100), Color.rgb(200, 180, 100),
            Color.rgb(120, 170, 120), Color.rgb(150, 120, 170)};
}
