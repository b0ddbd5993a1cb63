/*
 * A chart axis formatter that turns an axis value into a label by truncating it to an int index
 * into the label array. 2.7 reads labels[2]; -0.5 truncates to 0. An index outside the array shows
 * the exception message in a toast, then falls back to the JSON array's entry at the same index;
 * optString gives an empty string when that entry is missing too.
 */
package com.fenmedex.app;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;

import com.github.mikephil.charting.formatter.ValueFormatter;

/*
 * StringAxisFormatter是ValueFormatter的子类，按下标返回对应的标签字符串
 * */
public class StringAxisFormatter extends ValueFormatter {
    public final Fragment fragment;
    public final String[] labels;
    public final JSONArray jsonLabels;

    public StringAxisFormatter(Fragment fragment, String[] labels, JSONArray jsonArray) {
        super();
        this.fragment = fragment;
        this.labels = labels;
        this.jsonLabels = jsonArray;
    }

    @Override
    public String getFormattedValue(float value) {
        try {
            return labels[(int) value];
        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(fragment.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            return jsonLabels.optString((int) value);
        }
    }
}
