package com.fenmedex.app;

import com.fenmedex.uehome.R;

import org.json.JSONArray;

public class HourAxisFormatter3 extends y3.d_2 {

    public final ChartFragment owner;
    public final JSONArray hourValues;

    public HourAxisFormatter3(ChartFragment fragment, JSONArray array) {
        owner = fragment;
        this.hourValues = array;
    }

    @Override
    public String b(float value) {
        // The axis value is cut down to an int index. optString gives "" for a missing index, so
        // the label still renders.
        return owner.u(R.string.text_chart_hour, hourValues.optString((int) value));
    }
}
