/*
 * Labels x-axis positions with day text. Each float position is truncated to an index into the
 * JSON array, and the string found there fills the fragment's day-label resource.
 */
package app.device;

import com.fenmedex.uehome.R;

import org.json.JSONArray;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayAxisFormatter extends ValueFormatter {

    public final ElectricityMonthFragment owner;
    public final JSONArray values;

    public DayAxisFormatter(ElectricityMonthFragment owner, JSONArray jsonArray) {
        this.owner = owner;
        this.values = jsonArray;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates: 3.7 reads index 3. An index outside the array gives optString's
        // empty string.
        return owner.getString(R.string.text_chart_day, values.optString((int) value));
    }
}
