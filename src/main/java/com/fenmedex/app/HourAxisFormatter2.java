/*
 * Labels the x-axis of the daily chart: each axis value is truncated to an index into the labels
 * array, and that entry is placed into the hour text resource; an index outside the array yields
 * an empty string.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import org.json.JSONArray;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class HourAxisFormatter2 extends ValueFormatter {
    public final DailyChartFragment owner;
    public final JSONArray labels;

    public HourAxisFormatter2(DailyChartFragment dailyChartFragment, JSONArray jsonArray) {
        this.owner = dailyChartFragment;
        this.labels = jsonArray;
    }
    @Override
    public String getFormattedValue(float f) {
        return owner.getString(R.string.text_chart_hour, labels.optString((int) f));
    }
}
