package com.fenmedex.app;

import java.util.Locale;

import formatter.AxisLabelFormatter;

public class TwoDecimalFormatter5 extends AxisLabelFormatter {

    public TwoDecimalFormatter5(LineChartFragment fragment) {
    }

    @Override
    public String format(float v) {
        // The default locale sets the decimal sign, so 3.14159 may show as "3.14" or "3,14".
        return String.format(Locale.getDefault(), "%.2f", v);
    }
}
