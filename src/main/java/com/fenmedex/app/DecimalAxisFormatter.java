package com.fenmedex.app;

import java.util.Locale;

/**
 * Chart axis formatter that shows two decimals.
 */
public class DecimalAxisFormatter extends y3.d_2 {

    public DecimalAxisFormatter(DataChartFragment2 dataChartFragment) {

    }

    @Override
    public String b(float v) {
        // Uses the default locale, so 3.14159 becomes "3.14", or "3,14" where a comma is the
        // decimal mark.
        return String.format(Locale.getDefault(), "%.2f", Float.valueOf(v));
    }
}
