package app.device;

import java.util.Locale;

public class DecimalAxisFormatter4 extends y3.d_2 {
    public DecimalAxisFormatter4(YearBarChartFragment2 fragment) {
    }

    @Override
    public String b(float value) {
        // Two decimals in the default locale, so 3.456 shows as 3.46 or 3,46.
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
