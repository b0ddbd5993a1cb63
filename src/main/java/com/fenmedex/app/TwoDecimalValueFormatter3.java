package com.fenmedex.app;

import android.content.Context;

import app.chart.ChartEntry;
import app.dialog.ChartMarkerView;
import viewport.ChartViewport;

import java.util.Locale;

public class TwoDecimalValueFormatter3 extends ChartMarkerView {

    public TwoDecimalValueFormatter3(StatsChartFragment fragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, ChartEntry entry, ChartViewport viewport) {
        // Uses the default locale, so 3.14159 becomes "3.14" or "3,14" depending on the device.
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
