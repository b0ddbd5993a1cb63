package com.wefika.horizontalpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stand-in for HorizontalPicker (com.wefika:horizontal-picker 1.1.1, whose served build needs the old support
 * library, which cannot run beside AndroidX): a row of values with the selected one in the middle and two
 * neighbours on each side. Tapping a neighbour selects it; dragging sideways moves the selection one value per
 * slot width. Only the members the app calls.
 */
public class HorizontalPicker extends View {
    private static final int SIDE_ITEMS = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private CharSequence[] values = new CharSequence[0];
    private int selectedItem;
    private float downX;
    private int downSelected;
    private boolean dragging;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        // The attributes go only to View, so values, colours or side-item counts set in layout XML
        // are not read as they are in the library's picker; values come only from setValues.
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setValues(CharSequence[] values) {
        this.values = values == null ? new CharSequence[0] : values;
        setSelectedItem(selectedItem);
        requestLayout();
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /** Selects index, kept within the values. */
    public void setSelectedItem(int index) {
        selectedItem = values.length == 0 ? 0 : Math.max(0, Math.min(values.length - 1, index));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float slotWidth() {
        return getWidth() / (2f * SIDE_ITEMS + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = slotWidth();
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int offset = -SIDE_ITEMS; offset <= SIDE_ITEMS; offset++) {
            int index = selectedItem + offset;
            if (index < 0 || index >= values.length) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            paint.setFakeBoldText(offset == 0);
            canvas.drawText(values[index].toString(), getWidth() / 2f + offset * slot, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || values.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downSelected = selectedItem;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (dragging || Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // A drag jumps straight to whole values with no fling or scrolling animation,
                    // whereas the library's picker flings and settles smoothly.
                    setSelectedItem(downSelected - Math.round(dx / slotWidth()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    int offset = Math.round((event.getX() - getWidth() / 2f) / slotWidth());
                    setSelectedItem(selectedItem + offset);
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
