/*
 * Chart marker whose text is the highlighted value f inserted into the fragment's
 * text_transform_float_two_null string resource. The entry and highlight arguments play no part in
 * the text.
 */
package com.fenmedex.app;

import android.content.Context;

import app.dialog.ChartMarkerView;

import com.fenmedex.uehome.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class TwoDecimalValueFormatter2 extends ChartMarkerView {

    public final DataChartFragment fragment;

    public TwoDecimalValueFormatter2(DataChartFragment dataChartFragment, Context context) {
        super(context);
        this.fragment = dataChartFragment;
    }

    @Override // app.dialog.ChartMarkerView
    public String formatContent(float f, Entry chartEntry, Highlight chartViewport) {
        return this.fragment.getString(R.string.text_transform_float_two_null, Float.valueOf(f));
    }
}
