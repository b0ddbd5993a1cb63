/*
 * Formats chart values as text with two decimals in the device's default locale, so 3.14159
 * becomes 3.14.
 */
package app.device;

import java.util.Locale;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DecimalAxisFormatter4 extends ValueFormatter {
    public DecimalAxisFormatter4(YearBarChartFragment2 fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
