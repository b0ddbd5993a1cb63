/*
 * Self-animating view that fills two white waves from a curve near the top down to the bottom
 * edge. The second wave is translucent. Each onDraw shifts the shared phase and rebuilds both
 * paths from cosine and sine samples. It then schedules the next frame 100 ms later, so the
 * animation runs for as long as the view keeps being drawn. Measurement always gives a height of
 * 40 px.
 */
package com.fenmedex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public float phase;
    public Paint firstPaint;
    public Paint secondPaint;
    public DrawFilter drawFilter;
    public Path firstWavePath = new Path();
    public Path secondWavePath = new Path();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        firstPaint.setAntiAlias(true);
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setColor(Color.WHITE);

        secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondPaint.setAntiAlias(true);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(Color.WHITE);
        secondPaint.setAlpha(80);

        // Anti-aliasing and bitmap filtering are added to every paint drawn on the canvas. No
        // flags are cleared.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        firstWavePath.reset();
        secondWavePath.reset();

        // Lowering the phase by 0.1 each frame, at about 10 frames per second, makes the waves
        // drift.
        phase -= 0.1f;

        int lineWidth = getWidth();
        // One full wave period spans the view width.
        double v = 2 * Math.PI / lineWidth;
        double startRange = 0;
        float newX = 0;
        float waveHeight = 8;
        float newY;
        float secondNewY;
        firstWavePath.moveTo(0, getHeight());
        secondWavePath.moveTo(0, getHeight());

        // Points are sampled every 20 px. A 300 px width gives 16 points, at x = 0, 20, …, 300.
        while (newX <= getWidth()) {
            startRange = newX * v;
            // The first wave's y stays in [0, 16]. The second wave's y is in [−8, 8], so its
            // crests can pass above the top edge.
            newY = (float) (Math.cos(phase + startRange) * waveHeight + waveHeight);
            secondNewY = (float) (Math.sin(startRange + phase) * waveHeight);
            firstWavePath.lineTo(newX, newY);
            secondWavePath.lineTo(newX, secondNewY);
            newX += 20;
        }
        // Each path is taken back down to the bottom-right corner so that the fill covers the area
        // under the curve.
        firstWavePath.lineTo(getWidth(), getHeight());
        secondWavePath.lineTo(getWidth(), getHeight());

        canvas.drawPath(firstWavePath, firstPaint);
        canvas.drawPath(secondWavePath, secondPaint);

        postInvalidateDelayed(100);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(widthMeasureSpec);

        int resultWidth = width;
        int resultHeight = 40;
        // Without an exact width, the view asks for 300 px. The height is always 40 px.
        if (widthMode != MeasureSpec.EXACTLY) {
            resultWidth = 300;
        }

        setMeasuredDimension(resultWidth, resultHeight);
    }

}
