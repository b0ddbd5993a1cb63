package app.device;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import app.dialog.ChartMarkerView;

import java.util.Locale;

/**
 * {@link ChartMarkerView} of the {@link YearBarChartFragment} that shows values with two decimal
 * places.
 */
public class TwoDecimalValueFormatter extends ChartMarkerView {

    public TwoDecimalValueFormatter(YearBarChartFragment fragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, Entry entry, Highlight viewport) {
        // The default locale sets the decimal separator. For example, 3.14159 becomes "3.14" or
        // "3,14".
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
