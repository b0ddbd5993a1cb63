/*
 * Chart value formatter that prints each value with two decimals in the default locale, so 3.14159
 * becomes "3.14".
 */
package com.fenmedex.app;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class TwoDecimalFormatter5 extends ValueFormatter {

    public TwoDecimalFormatter5(LineChartFragment fragment) {
    }

    @Override
    public String getFormattedValue(float v) {
        return String.format(Locale.getDefault(), "%.2f", v);
    }
}
