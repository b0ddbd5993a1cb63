/*
 * Turns chart axis values into day labels. The float value is cut to an int index into the JSON
 * label array, and that label is placed into the fragment's day template string.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import org.json.JSONArray;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayAxisFormatter2 extends ValueFormatter {

    public final DataChartFragment owner;
    public final JSONArray labels;

    public DayAxisFormatter2(DataChartFragment owner, JSONArray labels) {
        this.owner = owner;
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates, so 2.7 reads label 2. optString returns its default rather than
        // throwing for an index past the end of the array.
        return String.format(owner.getString(R.string.text_chart_day), labels.optString((int) value));
    }
}
