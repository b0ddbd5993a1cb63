package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * what every part drawn around the data has: whether it is drawn, and its text colour and size.
 */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = Color.DKGRAY;
    protected float textSizeSp = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSizeSp;
    }
}
