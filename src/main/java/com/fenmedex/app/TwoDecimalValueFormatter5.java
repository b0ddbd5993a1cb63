/*
 * Chart marker that shows a highlighted value rounded to two decimals in the device's default
 * locale.
 */
package com.fenmedex.app;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import app.dialog.ChartMarkerView;

import java.util.Locale;

public class TwoDecimalValueFormatter5 extends ChartMarkerView {

    public TwoDecimalValueFormatter5(DailyChartFragment fragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, Entry chartEntry, Highlight chartViewport) {
        // Example: 3.14159 shows as "3.14", or as "3,14" in a locale that uses a decimal comma.
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
