package app.device;

import android.content.Context;

import app.chart.ChartEntry;
import app.dialog.ChartMarkerView;
import java.util.Locale;
import viewport.ChartViewport;

public class ElectricityMarkerView extends ChartMarkerView {

    public ElectricityMarkerView(ElectricityBarChartFragment fragment, Context ctx) {
        super(ctx);
    }

    /**
     * Shows the value with two decimals in the default locale, for example 3.14159 as "3.14". The
     * entry and viewport are not used.
     */
    @Override
    public String formatContent(float value, ChartEntry entry, ChartViewport viewport) {
        return String.format(Locale.getDefault(), "%.2f", new Object[]{Float.valueOf(value)});
    }
}
