/*
 * Turns chart axis positions into label text for a year statistics chart. When the string array
 * has no entry at the position, the error is toasted and the JSON array gives the label instead.
 */
package com.fenmedex.app;

import android.widget.Toast;

import org.json.JSONArray;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisLabelFormatterImpl extends ValueFormatter {
    public final YearStatisticsFragment context;
    public final String[] labels;
    public final JSONArray jsonLabels;

    @Override
    public String getFormattedValue(float f) {
        String text;
        try {
            // The cast truncates, so 2.7 reads entry 2, and a negative index also throws.
            text = this.labels[(int) f];
        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(context.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            text = this.jsonLabels.optString((int) f);
        }
        return text;
    }

    public AxisLabelFormatterImpl(YearStatisticsFragment context, String[] months, JSONArray jsonArray) {
        this.context = context;
        this.labels = months;
        this.jsonLabels = jsonArray;
    }
}
