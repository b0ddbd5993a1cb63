package com.fenmedex.app;

import android.content.Context;

import app.chart.ChartEntry;
import chartview.ChartViewport;
import com.fenmedex.uehome.R;
import dialog.ChartMarkerView;

public class FloatValueFormatter2 extends ChartMarkerView {

    public final YearStatisticsFragment chartFormatter;

    public FloatValueFormatter2(YearStatisticsFragment fragment, Context context) {
        super(context);

        this.chartFormatter = fragment;
    }

    @Override
    public String formatContent(float value, ChartEntry entry, ChartViewport viewport) {
        // getString needs the fragment attached; otherwise it throws IllegalStateException. The
        // entry and viewport are ignored.
        return chartFormatter.getString(R.string.text_transform_float_two_null, value);
    }
}
