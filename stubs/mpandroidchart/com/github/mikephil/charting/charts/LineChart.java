/*
 * Traces each data set into one Path, strokes it, then draws circles, value texts and a highlight
 * line over it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * draws each data set as a line through its entries (straight, stepped or smoothed by its mode), with a circle
 * at each entry and the value above it when the data set asks for them.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            float previousX = 0;
            float previousY = 0;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, previousY);
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else {
                    // Every mode but STEPPED and LINEAR gets this midpoint curve, unlike the
                    // library, whose cubic mode shapes curves by the set's intensity.
                    float middle = (previousX + x) / 2;
                    path.cubicTo(middle, previousY, middle, y, x, y);
                }
                previousX = x;
                previousY = y;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1));
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);

            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    linePaint.setStyle(Paint.Style.FILL);
                    linePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(4), linePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    valuePaint.setColor(set.getValueTextColor());
                    valuePaint.setTextSize(sp(set.getValueTextSize()));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - dp(6), valuePaint);
                }
            }
            // This stub draws only a vertical highlight line, unlike the library, which by default
            // also draws a horizontal one.
            if (highlighted != null && data.getDataSets().indexOf(set) == highlighted.getDataSetIndex()) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(set.getHighLightColor());
                float hx = toPixelX(highlighted.getX());
                canvas.drawLine(hx, content.top, hx, content.bottom, linePaint);
            }
        }
    }
}
