/*
 * Formats chart axis values as hour labels: the float is truncated to an int index into
 * hourValues, and that entry is placed in the owning fragment's text_chart_hour string.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import org.json.JSONArray;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class HourAxisFormatter3 extends ValueFormatter {

    public final ChartFragment owner;
    public final JSONArray hourValues;

    public HourAxisFormatter3(ChartFragment fragment, JSONArray array) {
        owner = fragment;
        this.hourValues = array;
    }

    @Override
    public String getFormattedValue(float value) {
        return owner.getString(R.string.text_chart_hour, hourValues.optString((int) value));
    }
}
