/*
 * Formats chart values with two decimals in the default locale, so 3.14159 gives 3.14, or 3,14
 * where the locale uses a comma; the constructor ignores its fragment.
 */
package app.device;

import androidx.annotation.NonNull;

import java.util.Locale;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PercentValueFormatter extends ValueFormatter
{

    public PercentValueFormatter(ElectricityMonthFragment fragment) {}

    @NonNull
    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
