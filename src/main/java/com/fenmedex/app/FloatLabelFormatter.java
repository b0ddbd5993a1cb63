/*
 * Chart marker view whose content is a fragment string resource formatted with the highlighted y
 * value; the entry and highlight are not read.
 */
package com.fenmedex.app;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.fenmedex.uehome.R;
import app.dialog.ChartMarkerView;

public class FloatLabelFormatter extends ChartMarkerView {
    public final LineChartFragment2 resolver;

    public FloatLabelFormatter(LineChartFragment2 resolver, Context context) {
        super(context);
        this.resolver = resolver;
    }

    @Override
    public String formatContent(float y, Entry entry, Highlight chartViewport) {
        return resolver.getString(R.string.text_transform_float_two_null, y);
    }
}
