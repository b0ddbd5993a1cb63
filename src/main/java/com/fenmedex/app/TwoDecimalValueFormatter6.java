/*
 * Formats chart values with exactly two decimals in the device's default locale, so 3.14159f shows
 * as "3.14"; the ChartFragment argument is ignored.
 */
package com.fenmedex.app;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class TwoDecimalValueFormatter6 extends ValueFormatter {
    public TwoDecimalValueFormatter6(ChartFragment chartFragment) {
    }

    @Override
    public String getFormattedValue(float f) {
        return String.format(Locale.getDefault(), "%.2f", new Object[]{Float.valueOf(f)});
    }
}
