/*
 * Chart formatter that prints each value with two decimals in the default locale, e.g. 3.14159
 * gives "3.14", or "3,14" where a decimal comma is used.
 */
package com.fenmedex.app;

import java.util.Locale;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class TwoDecimalFormatter2 extends ValueFormatter {

    public TwoDecimalFormatter2(DataChartFragment fragment) {
    }

    @Override
    public String getFormattedValue(float v) {
        //保留两位小数
        return String.format(Locale.getDefault(), "%.2f", v);
    }
}
