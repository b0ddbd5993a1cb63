package app.device;

import android.content.Context;

import app.dialog.ChartMarkerView;

import java.util.Locale;

public class DecimalAxisFormatter3 extends ChartMarkerView {


    public DecimalAxisFormatter3(ElectricityMonthFragment fragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, x3.k_2 entry, z3.c_2 highlight) {
        // Default locale, so the decimal separator follows the user's settings, for example
        // "1,50".
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
