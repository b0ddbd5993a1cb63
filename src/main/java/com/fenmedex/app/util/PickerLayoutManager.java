package com.fenmedex.app.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.app.widget.CustomHorizontalPicker;

/**
 * Customized LayoutManager for a picker view scaling the items down by their distance from the center.
 * Width of the scaling range can be changed with giving percentage value, from 0 to 1
 * Alpha can also be enabled setting it to true.
 * <p>
 * 控件是横向的
 */
public class PickerLayoutManager extends LinearLayoutManager {

    public PickerCallback listener;
    // Default scale, alpha and range
    public float scaleReduction = 0.5f;
    /**
     * Fraction of half the width over which scale falls; must be above 0 or scaling divides by
     * zero.
     */
    public float scaleRangeFraction = 0.9f;
    public boolean alphaEnabled = true;
    /**
     * -1 until the first idle scroll picks an item.
     */
    public int selectedPosition = -1;
    public boolean scrollEnabled = true;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        // With scrollEnabled false, no scrolling happens in either direction.
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Rescale after each layout so items are scaled before the first scroll.
        updateChildScales();
    }

    @Override
    public void onScrollStateChanged(int state) {
        // 滚动停止后，缩放最大的子项即为选中项
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {

            // The comparison is strict, so on a tie the earliest child wins.
            int index = 0;
            float maxScale = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != null) {
                    float scale = child.getScaleY();
                    if (maxScale < scale) {
                        maxScale = scale;
                        index = i;
                    }
                }
            }

            View child = getChildAt(index);
            if (child == null) return;

            int position = getPosition(child);

            // The listener fires only when the selected adapter position changes.
            if (selectedPosition != position) {
                selectedPosition = position;
                // listener must be a CustomHorizontalPicker, or this cast throws
                // ClassCastException.
                CustomHorizontalPicker picker = (CustomHorizontalPicker) listener;
                picker.currentIndex = position;
                CustomHorizontalPicker.OnValueChangeListener valueChangeListener =
                        picker.valueChangeListener;
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(child, position);
                }
            }
        }
    }

    /**
     *  主要的功能都在这个方法里面
     */
    public final void updateChildScales() {
        // Width 1000, fraction 0.9: midpoint 500, range 450; a child centred at 725 is 225 away,
        // so its scale is 1 - 0.5 * 225 / 450 = 0.75.
        float midpoint = getWidth() / 2f;
        float distanceToMaxScale = midpoint * scaleRangeFraction;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;

            int c = getDecoratedLeft(child);
            int f = getDecoratedRight(child);
            float childMidpoint = (c + f)/ 2f;

            // Calculate the distance between the child and the center of recyclerview
            float distanceFromCenter = Math.min(distanceToMaxScale, Math.abs(midpoint - childMidpoint));

            // The more close the item to the center, less scale reduction should be applied
            float scale = 1 + (-1 * scaleReduction) * distanceFromCenter / distanceToMaxScale;

            child.setScaleX(scale);
            child.setScaleY(scale);

            // Alpha follows scale, so with the defaults edge items are half transparent.
            if (alphaEnabled)
                child.setAlpha(scale);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Making the picker just have horizontal items
        if (getOrientation() == RecyclerView.VERTICAL)
            return 0;

        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Rescale after every scroll step so the sizes follow the movement.
        updateChildScales();
        return scrolled;
    }

    public interface PickerCallback {}
}
