/*
 * Chart value formatter that turns axis positions into hour labels taken from a JSON array.
 */
package com.fenmedex.app;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fenmedex.uehome.R;

import org.json.JSONArray;

public class HourAxisFormatter extends ValueFormatter {
    public final LineChartFragment2 chart;
    public final JSONArray hours;

    public HourAxisFormatter(LineChartFragment2 chart, JSONArray hours) {
        this.chart = chart;
        this.hours = hours;
    }

    @Override
    public String getFormattedValue(float value) {
        // The float is truncated to an index, so 3.7 reads hours[3]. An out-of-range index gives
        // an empty entry in the label.
        return this.chart.getString(R.string.text_chart_hour, new Object[]{this.hours.optString((int) value)});
    }
}
