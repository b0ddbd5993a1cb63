package com.fenmedex.app;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import app.dialog.ChartMarkerView;


import java.util.Locale;

/**
 * A chart marker view whose text is the highlighted value rounded to two decimals in the default
 * locale. For example, 3.14159 shows as 3.14, or as 3,14 in a locale that uses comma decimals.
 */
public class TwoDecimalValueFormatter extends ChartMarkerView {
    public TwoDecimalValueFormatter(DeviceChartFragment deviceChartFragment,Context context) {
        super(context);
    }


    @Override
    public String formatContent(float value, Entry chartEntry, Highlight chartViewport) {
        String text = String.format(Locale.getDefault(), "%.2f", value);
        return text;
    }

}
