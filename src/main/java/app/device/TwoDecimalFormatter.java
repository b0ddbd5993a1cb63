/*
 * Formats chart values to two decimals in the default locale, e.g. 2.5 as "2.50" where the locale
 * uses a dot; the fragment argument is ignored.
 */
package app.device;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class TwoDecimalFormatter extends ValueFormatter {

    public TwoDecimalFormatter(YearBarChartFragment yearBarChartFragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
