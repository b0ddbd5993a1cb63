package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * the easing curves of chart animations.
 */
public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
}
