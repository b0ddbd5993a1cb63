/*
 * Base MPAndroidChart marker that shows one line of text above a highlighted point. On each
 * highlight, refreshContent picks a number from the entry and asks the subclass's formatContent
 * for the text. It then lets MarkerView measure and lay out again. getOffset centers the marker
 * over the point and lifts it by its full height.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.fenmedex.uehome.R;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.MarkerView;

public abstract class ChartMarkerView extends MarkerView {

    public final TextView contentText;

    public ChartMarkerView(Context context) {
        super(context, R.layout.view_marker_view);
        contentText = findViewById(R.id.marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float number;
        // Candle entries always pass 0 as the value. formatContent still gets the entry itself and
        // can read its fields.
        if (e instanceof CandleEntry) {
            CandleEntry candleEntry = (CandleEntry) e;
            number = 0f;

        } else {
            number = e.getY();
        }
        contentText.setText(formatContent(number, e, highlight));
        // The text is set before super.refreshContent measures and lays out the view. This way the
        // width and height that getOffset reads fit the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // For a marker 120 wide and 40 high, the offset is (-60, -40).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }


    public abstract String formatContent(float value, Entry e, Highlight highlight);
}
