/*
 * Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), which no registry
 * here serves: the easing function the app hands to animateXY (the stand-in charts keep it and
 * draw at once).
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input
            : 1f - 2f * (1f - input) * (1f - input);
}
