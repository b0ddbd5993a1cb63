/*
 * Turns chart axis floats into text with two decimals in the default locale. For example, 2.5
 * becomes "2.50".
 */
package com.fenmedex.app;

import java.util.Locale;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DecimalAxisFormatter extends ValueFormatter {

    public DecimalAxisFormatter(DataChartFragment2 dataChartFragment) {

    }

    @Override
    public String getFormattedValue(float v) {
        return String.format(Locale.getDefault(), "%.2f", Float.valueOf(v));
    }
}
