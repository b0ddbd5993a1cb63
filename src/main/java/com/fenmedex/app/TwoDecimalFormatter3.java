/*
 * Formats chart axis values with two decimals in the default locale.
 */
package com.fenmedex.app;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Axis label formatter with two decimals.
 */
public class TwoDecimalFormatter3 extends ValueFormatter {

    public TwoDecimalFormatter3(DailyChartFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds to two places, so 3.14159 becomes "3.14"; the locale may use a comma separator.
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
