/*
 * Chart marker that shows a highlighted value rounded to two decimals in the default locale.
 */
package com.fenmedex.app;

import android.content.Context;

import app.dialog.ChartMarkerView;

import java.util.Locale;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class TwoDecimalFormatter4 extends ChartMarkerView {
    public TwoDecimalFormatter4(LineChartFragment fragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, Entry entry, Highlight highlight) {
        // For example, 3.14159 shows as 3.14, or as 3,14 in a locale that uses a decimal comma.
        return String.format(Locale.getDefault(), "%.2f", Float.valueOf(value));
    }
}
