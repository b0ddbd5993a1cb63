package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Part of the stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, which no registry serves here):
 * a chart with an x axis below the data and a y axis on each side. It draws grid lines and labels from the
 * axes' settings, the legend, and the data through {@link #drawData}. A tap marks the nearest entry (and shows
 * the marker there), a drag moves the visible x range, a horizontal pinch or a double tap zooms it, each
 * only when enabled; zooming never shows fewer x units than {@link #setVisibleXRangeMinimum}.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final RectF content = new RectF();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private boolean customViewPortOffsets;
    private final float[] viewPortOffsets = new float[4];
    private boolean scaleXEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground;
    private float visibleXRangeMinimum;
    /** How many times the full x range is wider than the visible one (1 = all of it). */
    private float scaleX = 1f;
    /** Where the visible x range starts, in x units. */
    private float visibleXStart = Float.NaN;
    protected float xLow;
    protected float xHigh;
    protected float yLow;
    protected float yHigh;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(1) / 2);
        gridPaint.setColor(Color.GRAY);
        backgroundPaint.setColor(Color.rgb(240, 240, 240));
        // A drag stops when the finger lifts, with no fling; by default the library keeps the
        // chart gliding after a drag.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                highlightNearest(e.getX());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapToZoomEnabled && scaleXEnabled) {
                    zoomX(1.4f, e.getX());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragEnabled || scaleX <= 1f) {
                    return false;
                }
                float unitsPerPixel = (xHigh - xLow) / Math.max(1f, content.width());
                moveVisibleStart(distanceX * unitsPerPixel);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleXEnabled) {
                    return false;
                }
                zoomX(detector.getCurrentSpanX() / Math.max(1f, detector.getPreviousSpanX()), detector.getFocusX());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    /** The y range always fits all values: this chart has no y zoom to turn on or off. */
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** The data area's distances from the view's edges, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortOffsets = true;
        viewPortOffsets[0] = left;
        viewPortOffsets[1] = top;
        viewPortOffsets[2] = right;
        viewPortOffsets[3] = bottom;
        invalidate();
    }

    /** Zooming in stops when this many x units are visible. */
    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
        zoomX(1f, 0f);
    }

    @Override
    public void notifyDataSetChanged() {
        scaleX = 1f;
        visibleXStart = Float.NaN;
        super.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        scaleGestures.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    /** The x range of all the data, before zooming. */
    protected float fullXMin() {
        return data.getXMin();
    }

    protected float fullXMax() {
        return data.getXMax();
    }

    /** The value bars and filled areas start from. */
    protected float baseline() {
        return Math.max(yLow, Math.min(0f, yHigh));
    }

    protected abstract void drawData(Canvas canvas);

    protected float toPixelX(float x) {
        return content.left + (x - xLow) / (xHigh - xLow) * content.width();
    }

    protected float toPixelY(float y) {
        return content.bottom - (y * phaseY - yLow) / (yHigh - yLow) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        if (drawGridBackground) {
            canvas.drawRect(content, backgroundPaint);
        }
        drawGrid(canvas);
        int saveId = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saveId);
        drawLabels(canvas);
        drawLegend(canvas);
        if (highlighted != null && marker != null) {
            marker.draw(canvas, toPixelX(highlighted.getX()), toPixelY(highlighted.getY()));
        }
    }

    private void computeRanges() {
        float legendHeight = legend.isEnabled() ? sp(legend.getTextSize()) * 2 : 0;
        if (customViewPortOffsets) {
            content.set(viewPortOffsets[0], viewPortOffsets[1], getWidth() - viewPortOffsets[2],
                    getHeight() - viewPortOffsets[3]);
        } else {
            float labelHeight = sp(xAxis.getTextSize()) * 1.5f;
            float left = axisLeft.isEnabled() ? Math.max(axisLeft.getMinWidth(), dp(30)) : dp(10);
            float right = axisRight.isEnabled() ? Math.max(axisRight.getMinWidth(), dp(30)) : dp(10);
            content.set(left, dp(10), getWidth() - right, getHeight() - labelHeight - legendHeight);
        }
        if (data == null) {
            return;
        }
        float min = fullXMin();
        float max = fullXMax();
        if (max <= min) {
            min -= 0.5f;
            max += 0.5f;
        }
        float visible = (max - min) / scaleX;
        if (Float.isNaN(visibleXStart)) {
            visibleXStart = min;
        }
        visibleXStart = Math.max(min, Math.min(visibleXStart, max - visible));
        xLow = visibleXStart;
        xHigh = visibleXStart + visible;

        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        // Both y axes share this single range, built from the left axis alone, so the right axis's
        // own minimum is never read; the library gives each axis its own range for the data sets
        // bound to it.
        yLow = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(dataMin, 0f);
        // The range is pulled down to include 0 and padded only at the top, by 10%; the library
        // instead pads both ends by the axis's space percentages and does not force 0 in.
        float top = Math.max(dataMax, yLow);
        yHigh = top + (top - yLow) * 0.1f;
        if (yHigh <= yLow) {
            yHigh = yLow + 1f;
        }
    }

    private void zoomX(float factor, float focusPixelX) {
        if (data == null) {
            return;
        }
        computeRanges();
        float full = Math.max(fullXMax() - fullXMin(), 1e-6f);
        float focusX = content.width() > 0 ? xLow + (focusPixelX - content.left) / content.width() * (xHigh - xLow) : xLow;
        float maxScale = visibleXRangeMinimum > 0 && visibleXRangeMinimum < full ? full / visibleXRangeMinimum : 1f;
        float newScale = Math.max(1f, Math.min(maxScale, scaleX * factor));
        float newVisible = full / newScale;
        float ratio = xHigh > xLow ? (focusX - xLow) / (xHigh - xLow) : 0f;
        scaleX = newScale;
        visibleXStart = focusX - ratio * newVisible;
        invalidate();
    }

    private void moveVisibleStart(float deltaX) {
        visibleXStart += deltaX;
        invalidate();
    }

    /** Marks the entry nearest to the touched x; touching the marked entry again unmarks it. */
    private void highlightNearest(float pixelX) {
        computeRanges();
        Highlight nearest = null;
        Entry nearestEntry = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int setIndex = 0; setIndex < sets.size(); setIndex++) {
            IDataSet<? extends Entry> set = sets.get(setIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX()) - pixelX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    nearestEntry = e;
                    nearest = new Highlight(e.getX(), e.getY(), setIndex);
                }
            }
        }
        if (nearest == null || (highlighted != null && highlighted.getX() == nearest.getX()
                && highlighted.getDataSetIndex() == nearest.getDataSetIndex())) {
            highlighted = null;
        } else {
            highlighted = nearest;
            if (marker != null) {
                marker.refreshContent(nearestEntry, nearest);
            }
        }
        invalidate();
    }

    private void drawGrid(Canvas canvas) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            gridPaint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float x : xPositions()) {
                float px = toPixelX(x);
                canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
            }
        }
        // Only one axis draws horizontal grid lines, the left one when it is enabled; in the
        // library each enabled axis can draw its own.
        YAxis y = axisLeft.isEnabled() ? axisLeft : axisRight;
        if (y.isEnabled() && y.isDrawGridLinesEnabled()) {
            gridPaint.setPathEffect(y.getGridDashPathEffect());
            for (float value : yPositions(y)) {
                float py = content.bottom - (value - yLow) / (yHigh - yLow) * content.height();
                canvas.drawLine(content.left, py, content.right, py, gridPaint);
            }
        }
        gridPaint.setPathEffect(null);
    }

    private void drawLabels(Canvas canvas) {
        // The x labels always go below the data; the library places them by the axis position
        // setting, which is the top by default.
        if (xAxis.isEnabled()) {
            labelPaint.setColor(xAxis.getTextColor());
            labelPaint.setTextSize(sp(xAxis.getTextSize()));
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = Math.min(getHeight(), content.bottom + labelPaint.getTextSize() * 1.2f);
            for (float x : xPositions()) {
                String label = xAxis.getValueFormatter().getFormattedValue(x);
                float px = toPixelX(x);
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = labelPaint.measureText(label) / 2;
                    px = Math.max(half, Math.min(getWidth() - half, px));
                }
                canvas.drawText(label, px, baseline, labelPaint);
            }
        }
        drawYLabels(canvas, axisLeft, true);
        drawYLabels(canvas, axisRight, false);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextSize(sp(axis.getTextSize()));
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float px = left ? Math.max(content.left - dp(2), labelPaint.getTextSize() * 2) : content.right + dp(2);
        for (float value : yPositions(axis)) {
            float py = content.bottom - (value - yLow) / (yHigh - yLow) * content.height();
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), px, py + labelPaint.getTextSize() / 3, labelPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        labelPaint.setColor(legend.getTextColor());
        labelPaint.setTextSize(sp(legend.getTextSize()));
        labelPaint.setTextAlign(Paint.Align.LEFT);
        Paint box = new Paint();
        float size = labelPaint.getTextSize() * 0.8f;
        float lineHeight = labelPaint.getTextSize() * 1.4f;
        float x = content.left;
        float y = getHeight() - lineHeight * 0.4f;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            float width = size + dp(4) + labelPaint.measureText(label) + dp(10);
            if (legend.isWordWrapEnabled() && x > content.left && x + width > getWidth()) {
                x = content.left;
                y -= lineHeight;
            }
            box.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, box);
            canvas.drawText(label, x + size + dp(4), y, labelPaint);
            x += width;
        }
    }

    /** The x values labelled and gridded: whole steps of at least the granularity, about labelCount of them. */
    private float[] xPositions() {
        float step = niceStep((xHigh - xLow) / xAxis.getLabelCount());
        if (xAxis.isGranularityEnabled()) {
            step = Math.max(step, xAxis.getGranularity());
        }
        return positions(xLow, xHigh, step);
    }

    private float[] yPositions(AxisBase axis) {
        return positions(yLow, yHigh, niceStep((yHigh - yLow) / axis.getLabelCount()));
    }

    private static float[] positions(float low, float high, float step) {
        float first = (float) Math.ceil(low / step) * step;
        int count = Math.max(0, (int) Math.floor((high - first) / step + 1e-4) + 1);
        float[] result = new float[Math.min(count, 100)];
        for (int i = 0; i < result.length; i++) {
            result[i] = first + i * step;
        }
        return result;
    }

    /** 1, 2 or 5 times a power of ten, at least raw. */
    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        return (float) (nice * magnitude);
    }
}
