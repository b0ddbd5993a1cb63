package com.fenmedex.app;

import java.util.Locale;

public class TwoDecimalFormatter2 extends y3.AxisLabelFormatter {

    public TwoDecimalFormatter2(DataChartFragment fragment) {
    }

    /**
     * Uses the default locale, so 3.14159 may format as "3,14" instead of "3.14".
     */
    @Override
    public String format(float v) {
        //保留两位小数
        return String.format(Locale.getDefault(), "%.2f", v);
    }
}
