package com.github.mikephil.charting.components;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * the chart's description text. The app only ever removes it (setDescription(null)).
 */
public class Description extends ComponentBase {
}
