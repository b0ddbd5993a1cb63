/*
 * Chart axis label formatter. The axis value is truncated to an int index into days, and that
 * entry is filled into the host fragment's text_chart_day string. An index past the array's end
 * gives an empty string.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import app.device.ElectricityMonthFragment;

import org.json.JSONArray;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayAxisFormatter extends ValueFormatter {

    public final ElectricityMonthFragment host;
    public final JSONArray days;

    public DayAxisFormatter(ElectricityMonthFragment host, JSONArray days) {
        this.host = host;
        this.days = days;
    }

    @Override
    public String getFormattedValue(float value) {
        return host.getString(R.string.text_chart_day, days.optString((int) value));
    }
}
