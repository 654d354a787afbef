// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project;
// it holds only the members the app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2 * input * input : 1 - 2 * (1 - input) * (1 - input);
}
