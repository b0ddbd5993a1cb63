package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * draws each entry as a bar of the data's bar width centred on its x, from the baseline to its value, with a
 * grey full-height shadow behind it when asked; the touched bar is drawn in its data set's highlight colour.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    @Override
    protected float fullXMin() {
        return data.getXMin() - data.getBarWidth() / 2;
    }

    @Override
    protected float fullXMax() {
        return data.getXMax() + data.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2;
        float base = baseline();
        for (int setIndex = 0; setIndex < data.getDataSetCount(); setIndex++) {
            IBarDataSet set = data.getDataSets().get(setIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPixelX(e.getX() - half);
                float right = toPixelX(e.getX() + half);
                if (drawBarShadow) {
                    // The shadow is always this grey; the library uses the data set's bar shadow
                    // colour, which is this grey by default.
                    barPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, barPaint);
                }
                boolean touched = highlighted != null && highlighted.getDataSetIndex() == setIndex
                        && highlighted.getX() == e.getX();
                // Each set has one colour here, whereas the library cycles through the set's
                // colour list per entry; the touched bar is repainted in the highlight colour, not
                // overlaid with it at the highlight alpha.
                barPaint.setColor(touched ? set.getHighLightColor() : set.getColor());
                float top = toPixelY(e.getY());
                float bottom = content.bottom - (base - yLow) / (yHigh - yLow) * content.height();
                canvas.drawRect(left, Math.min(top, bottom), right, Math.max(top, bottom), barPaint);
                if (set.isDrawValuesEnabled()) {
                    valuePaint.setColor(set.getValueTextColor());
                    valuePaint.setTextSize(sp(set.getValueTextSize()));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), (left + right) / 2,
                            Math.min(top, bottom) - dp(3), valuePaint);
                }
            }
        }
    }
}
