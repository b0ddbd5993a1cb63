/*
 * Marker for the bar chart fragment's highlighted bar: formatContent prints the value with two
 * decimal places in the default locale, so 12.5 shows as "12.50".
 */
package app.device;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import app.dialog.ChartMarkerView;
import java.util.Locale;

public class ElectricityMarkerView extends ChartMarkerView {

    public ElectricityMarkerView(ElectricityBarChartFragment fragment, Context ctx) {
        super(ctx);
    }

    @Override
    public String formatContent(float value, Entry entry, Highlight viewport) {
        return String.format(Locale.getDefault(), "%.2f", new Object[]{Float.valueOf(value)});
    }
}
