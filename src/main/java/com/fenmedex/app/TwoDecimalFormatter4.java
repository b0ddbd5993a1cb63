package com.fenmedex.app;

import android.content.Context;

import app.dialog.ChartMarkerView;

import java.util.Locale;

public class TwoDecimalFormatter4 extends ChartMarkerView {
    public TwoDecimalFormatter4(LineChartFragment fragment, Context context) {
        super(context);
    }

    /**
     * Shows two decimals in the default locale, for example 3.14159 becomes "3.14", with a comma
     * in some locales.
     */
    @Override
    public String formatContent(float value, x3.k_2 entry, z3.c_2 highlight) {
        return String.format(Locale.getDefault(), "%.2f", Float.valueOf(value));
    }
}
