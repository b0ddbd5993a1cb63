package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.fenmedex.uehome.R;

import app.chart.CandleChartEntry;
import app.chart.ChartEntry;
import app.chartmarker.BaseMarkerView;
import app.chartutil.ChartPoint;
import app.chartview.ChartViewport;

/**
 * Marker whose text comes from formatContent and is drawn centred above the touched point.
 */
public abstract class ChartMarkerView extends BaseMarkerView {

    public final TextView contentText;

    public ChartMarkerView(Context context) {
        super(context, R.layout.view_marker_view);
        contentText = findViewById(R.id.marker_content);
    }

    @Override
    public void refreshContent(ChartEntry e, ChartViewport highlight) {
        float number;
        if (e instanceof CandleChartEntry) {
            CandleChartEntry candleEntry = (CandleChartEntry) e;
            number = 0f;

        } else {
            // Entries that are not candles pass their y value to formatContent.
            number = e.getY();
        }
        contentText.setText(formatContent(number, e, highlight));
        super.refreshContent(e, highlight);
    }

    @Override
    public ChartPoint getOffset() {
        // Shifts left by half the width and up by the full height. For example, a 200×80 marker
        // gives (-100, -80).
        return new ChartPoint(-(getWidth() / 2f), -getHeight());
    }


    public abstract String formatContent(float value, ChartEntry e, ChartViewport highlight);
}
