/*
 * Formats chart values with two decimals in the device's default locale, so 3.14159 shows as
 * "3.14".
 */
package com.fenmedex.app;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class TwoDecimalValueFormatter4 extends ValueFormatter {

    public TwoDecimalValueFormatter4(YearStatisticsFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
