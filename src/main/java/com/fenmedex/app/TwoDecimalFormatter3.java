package com.fenmedex.app;

import chartformat.AxisLabelFormatter;

import java.util.Locale;

/**
 * Axis label formatter with two decimals.
 */
public class TwoDecimalFormatter3 extends AxisLabelFormatter {

    public TwoDecimalFormatter3(ThermostatTempFragment fragment) {
    }

    @Override
    public String format(float value) {
        // The default locale picks the separator, so 3.14159 shows as "3.14" or "3,14".
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
