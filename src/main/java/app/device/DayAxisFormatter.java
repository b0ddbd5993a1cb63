package app.device;

import com.fenmedex.uehome.R;

import org.json.JSONArray;

public class DayAxisFormatter extends y3.d_2 {

    public final ElectricityMonthFragment owner;
    public final JSONArray values;

    public DayAxisFormatter(ElectricityMonthFragment owner, JSONArray jsonArray) {
        this.owner = owner;
        this.values = jsonArray;
    }

    @Override
    public String b(float value) {
        // value is a bar index. An index beyond "x" yields an empty day string rather than an
        // exception.
        return owner.u(R.string.text_chart_day, values.optString((int) value));
    }
}
