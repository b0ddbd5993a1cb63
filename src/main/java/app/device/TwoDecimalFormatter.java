package app.device;

import java.util.Locale;

import formatter.AxisLabelFormatter;

public class TwoDecimalFormatter extends AxisLabelFormatter {

    public TwoDecimalFormatter(YearBarChartFragment yearBarChartFragment) {
    }

    @Override
    public String formatValue(float value) {
        // Formats with the default locale, so 3.14159 shows as "3.14" or "3,14".
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
