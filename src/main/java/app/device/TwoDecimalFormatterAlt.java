package app.device;

import java.util.Locale;

import formatter.AxisLabelFormatter;

public class TwoDecimalFormatterAlt extends AxisLabelFormatter {
    public TwoDecimalFormatterAlt(TimerBarChartFragment timerBarChartFragment) {
    }

    @Override
    public String formatValue(float value) {

        // Formats with the default locale, so 3.14159 shows as "3.14" or "3,14".
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
