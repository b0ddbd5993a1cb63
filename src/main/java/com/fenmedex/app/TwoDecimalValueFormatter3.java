/*
 * A chart marker that shows the highlighted value with two decimals in the default locale; for
 * example, 3.14159 appears as 3.14, or as 3,14 where the locale uses a decimal comma.
 */
package com.fenmedex.app;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import app.dialog.ChartMarkerView;

import java.util.Locale;

public class TwoDecimalValueFormatter3 extends ChartMarkerView {

    public TwoDecimalValueFormatter3(DataChartFragment2 fragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, Entry entry, Highlight viewport) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
