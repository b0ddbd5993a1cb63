package com.github.mikephil.charting.components;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * the row of colour boxes and data set labels below the chart.
 */
public class Legend extends ComponentBase {
    private boolean wordWrapEnabled;

    public Legend() {
        textSizeSp = 11f;
    }

    /** Lets the legend go on in a new line when it is wider than the chart. */
    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }
}
