/*
 * Marker view for the yearly bar chart that shows the highlighted value with two decimals in the
 * default locale, so 3.14159 reads 3.14 or 3,14 depending on locale; the fragment argument is not
 * kept.
 */
package app.device;

import android.content.Context;

import app.dialog.ChartMarkerView;

import java.util.Locale;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class TwoDecimalValueFormatter2 extends ChartMarkerView {
    public TwoDecimalValueFormatter2(YearBarChartFragment2 yearBarChartFragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, Entry entry, Highlight highlight) {
        // 默认展示两位小数
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
