package com.fenmedex.app;

import java.util.Locale;

import chart.AxisLabelFormatter;

public class TwoDecimalValueFormatter6 extends AxisLabelFormatter {
    public TwoDecimalValueFormatter6(ChartFragment chartFragment) {
    }

    @Override
    public String formatValue(float f) {
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format(Locale.getDefault(), "%.2f", new Object[]{Float.valueOf(f)});
    }
}
