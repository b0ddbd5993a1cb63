/*
 * Labels chart positions with strings from a JSON array, using the float value as the index.
 */
package app.device;

import org.json.JSONArray;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class JsonAxisFormatter3 extends ValueFormatter {

    public final JSONArray values;

    public JsonAxisFormatter3(YearBarChartFragment2 fragment, JSONArray values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates, so 2.7 reads entry 2; optString falls back instead of throwing when
        // the index is outside the array.
        return values.optString((int) value);
    }
}
