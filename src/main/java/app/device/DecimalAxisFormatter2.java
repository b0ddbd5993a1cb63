/*
 * Axis labels for the fees fragment that format each value to two decimals in the default locale,
 * so 7 shows as "7.00".
 */
package app.device;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DecimalAxisFormatter2 extends ValueFormatter {
    public DecimalAxisFormatter2(ElectricityFeesFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.2f", new Object[]{Float.valueOf(value)});
    }
}
