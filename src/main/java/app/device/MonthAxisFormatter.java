package app.device;

import android.widget.Toast;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.json.JSONArray;

/**
 * Custom implementation of the {@link ValueFormatter} to format values
 * on the month axis of the chart.
 *
 * <p>This formatter converts the provided month indices into corresponding month names
 * using the given array of month names. If the index is out of bounds,
 * it retrieves the value from the provided {@link JSONArray}.
 */
public class MonthAxisFormatter extends ValueFormatter {
    public final String[] labels;
    public final JSONArray values;
    public final YearBarChartFragment fragment;

    public MonthAxisFormatter(YearBarChartFragment fragment, String[] labels, JSONArray values) {
        this.fragment = fragment;
        this.labels = labels;
        this.values = values;
    }

    /**
     * Formats the axis label for the specified month index.
     *
     * <p>If the index is out of bounds, a toast message will be displayed
     * with the error message, and the value from the {@link JSONArray} will be returned instead.
     *
     * @param value the value representing the month index
     * @return the formatted month name or fallback value
     */
    @Override
    public String getFormattedValue(float value) {
        String label;
        try {
            // The float is truncated toward zero, so 2.7 reads index 2. An index beyond the labels
            // shows a toast and falls back to the JSON value at that index, or an empty string if
            // there is none.
            label = this.labels[(int) value];
        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(this.fragment.getActivity(), e.getLocalizedMessage(), 0).show();
            label = this.values.optString((int) value);
        }

        return label;
    }
}
