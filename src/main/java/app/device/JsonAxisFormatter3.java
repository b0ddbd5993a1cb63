package app.device;

import org.json.JSONArray;

public class JsonAxisFormatter3 extends y3.d_2 {

    public final JSONArray values;

    public JsonAxisFormatter3(YearBarChartFragment2 fragment, JSONArray values) {
        this.values = values;
    }

    @Override
    public String b(float value) {
        // The axis value is truncated to an array index, so 2.7 labels as entry 2.
        return values.optString((int) value);
    }
}
