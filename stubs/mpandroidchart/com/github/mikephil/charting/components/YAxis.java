package com.github.mikephil.charting.components;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * a vertical axis, on the left or the right side of the data.
 */
public class YAxis extends AxisBase {
    private float minWidth;

    /** The axis takes at least this many pixels for its labels. */
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public float getMinWidth() {
        return minWidth;
    }
}
