package com.fenmedex.app;

import android.content.Context;

import app.chart.ChartEntry;
import com.fenmedex.uehome.R;
import app.dialog.ChartMarkerView;
import viewport.ChartViewport;

/**
 * The marker text uses only y, formatted through a string resource. The entry and the viewport
 * play no part.
 */
public class FloatLabelFormatter extends ChartMarkerView {
    public final LineChartFragment2 resolver;

    public FloatLabelFormatter(LineChartFragment2 resolver, Context context) {
        super(context);
        this.resolver = resolver;
    }

    @Override
    public String formatContent(float y, ChartEntry entry, ChartViewport chartViewport) {
        return resolver.getString(R.string.text_transform_float_two_null, y);
    }
}
