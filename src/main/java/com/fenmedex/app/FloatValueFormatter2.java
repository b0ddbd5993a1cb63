/*
 * Chart marker that turns the highlighted value into text through the given fragment's string
 * resources.
 */
package com.fenmedex.app;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.fenmedex.uehome.R;
import app.dialog.ChartMarkerView;

public class FloatValueFormatter2 extends ChartMarkerView {

    public final YearStatisticsFragment chartFormatter;

    public FloatValueFormatter2(YearStatisticsFragment fragment, Context context) {
        super(context);

        this.chartFormatter = fragment;
    }

    @Override
    public String formatContent(float value, Entry entry, Highlight viewport) {
        // Entry and highlight are ignored; only the float value fills the resource's format
        // argument.
        return chartFormatter.getString(R.string.text_transform_float_two_null, value);
    }
}
