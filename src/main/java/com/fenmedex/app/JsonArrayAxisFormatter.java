/*
 * Labels axis values from a JSON array by index: 2.7 truncates to element 2, and a missing index
 * yields an empty string.
 */
package com.fenmedex.app;

import org.json.JSONArray;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class JsonArrayAxisFormatter extends ValueFormatter {
    public final JSONArray array;

    public JsonArrayAxisFormatter(LineChartFragment fragment, JSONArray array) {
        this.array = array;
    }

    @Override
    public String getFormattedValue(float value) {
        return array.optString((int) value);
    }
}
