package app.device;

import android.content.Context;

import app.chart.ChartEntry;
import app.chart.highlight.ChartViewport;
import app.dialog.ChartMarkerView;

import java.util.Locale;

/**
 * {@link ChartMarkerView} of the {@link TimerBarChartFragment} that shows values with two decimal
 * places.
 */
public class TwoDecimalAxisFormatter extends ChartMarkerView {

    public TwoDecimalAxisFormatter(TimerBarChartFragment fragment, Context context) {
        super(context);
    }

    @Override
    public String formatContent(float value, ChartEntry entry, ChartViewport viewport) {
        // The default locale sets the decimal separator. For example, 3.14159 becomes "3.14" or
        // "3,14".
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
