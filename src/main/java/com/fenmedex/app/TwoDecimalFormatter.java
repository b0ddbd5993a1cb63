/*
 * Formats chart values with two decimals in the default locale, so some locales show a comma
 * separator.
 */
package com.fenmedex.app;

import java.util.Locale;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class TwoDecimalFormatter extends ValueFormatter {
    public TwoDecimalFormatter(DeviceChartFragment deviceChartFragment) {
    }

    @Override
    public String getFormattedValue(float val) {
        return String.format(Locale.getDefault(), "%.2f", Float.valueOf(val));
    }
}
