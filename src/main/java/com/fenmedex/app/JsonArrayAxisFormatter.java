package com.fenmedex.app;

import org.json.JSONArray;

import formatter.AxisLabelFormatter;

public class JsonArrayAxisFormatter extends AxisLabelFormatter {
    public final JSONArray array;

    public JsonArrayAxisFormatter(LineChartFragment fragment, JSONArray array) {
        this.array = array;
    }

    @Override
    public String getFormattedValue(float value) {
        return array.optString((int) value);
    }
}
