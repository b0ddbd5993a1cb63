package com.github.mikephil.charting.components;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * the horizontal axis, labelled below the data.
 */
public class XAxis extends AxisBase {
    private boolean avoidFirstLastClipping;

    /** Moves the first and last labels inwards so they are not cut at the chart's edges. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
