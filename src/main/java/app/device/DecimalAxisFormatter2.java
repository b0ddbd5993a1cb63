package app.device;

import java.util.Locale;

import formatter.AxisLabelFormatter;

public class DecimalAxisFormatter2 extends AxisLabelFormatter {
    public DecimalAxisFormatter2(ElectricityFeesFragment fragment) {
    }

    /**
     * Formats axis labels with two decimals in the default locale, for example 0.5 as "0.50".
     */
    @Override
    public String formatValue(float value) {
        return String.format(Locale.getDefault(), "%.2f", new Object[]{Float.valueOf(value)});
    }
}
