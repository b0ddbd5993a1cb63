/*
 * Horizontal scrolling picker of strings built from a RecyclerView inside a LinearLayout. The
 * RecyclerView is padded so that the first and last items can reach the centre. A LinearSnapHelper
 * settles each fling on one item, and a PickerLayoutManager with alpha enabled lays the items out.
 * PickerAdapter builds each item as a fixed-width TextView in code. The picker keeps currentIndex
 * itself, and setCurrentIndex and setData clamp or reset it before they scroll the list to it.
 */
package com.fenmedex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmedex.app.ResourceAttrIds;
import com.fenmedex.app.util.PickerLayoutManager;
import com.fenmedex.uehome.R;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomHorizontalPicker extends LinearLayout implements PickerLayoutManager.PickerCallback {

    public int currentIndex = 0;

    public final RecyclerView recyclerView;
    public final PickerAdapter adapter;

    public OnValueChangeListener valueChangeListener;

    public CustomHorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceAttrIds.pickerAttrIds);

        // Attribute index 0 is the item width, with a default of 50. Index 1 is the number of
        // items shown on each side of the centre, with a default of 2.
        float mTextWidth = ta.getDimension(0, 50);
        int visibleItems = ta.getInt(1, 2);
        ta.recycle();

        recyclerView = new RecyclerView(context, null);
        recyclerView.setClipToPadding(false);
        // Each side is padded by visibleItems item widths, so position 0 can scroll to the centre.
        // For example, 2 × 50 gives 100 dp on each side.
        int pxTextHalfWidth = SizeUtils.dp2px((float) (int) (visibleItems * mTextWidth));
        recyclerView.setPadding(pxTextHalfWidth, 0, pxTextHalfWidth, 0);
        recyclerView.setMinimumHeight(SizeUtils.dp2px(50F));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The view is exactly one centre item plus visibleItems on each side. For example, (2×2+1)
        // × 50 gives 250 dp, which equals 100 + 50 + 100 of padding and centre.
        int pxTextWidth = SizeUtils.dp2px((int) ((visibleItems * 2 + 1) * mTextWidth));
        addViewInLayout(recyclerView, 0, new LayoutParams(pxTextWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pickerLayoutManager.alphaEnabled = true;
        pickerLayoutManager.listener = this;
        recyclerView.setLayoutManager(pickerLayoutManager);
        // The snap helper stops scrolling with the nearest item centred.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);

        adapter = new PickerAdapter();
        // This must be set before any item view is created, because getItemView reads it as a
        // pixel width.
        adapter.itemWidth = SizeUtils.dp2px(mTextWidth);
        adapter.notifyDataSetChanged();
        adapter.bindToRecyclerView(recyclerView);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<String> getData() {
        return adapter.getData();
    }

    public String getValue() {
        return (String) adapter.getItem(currentIndex);
    }

    /**
     * The index is clamped to the data range before it is stored. With 5 items, 7 becomes 4 and −3
     * becomes 0. With no data, both the index and the scroll position stay unchanged.
     */
    public void setCurrentIndex(int currentIndex) {

        List<String> datas = adapter.getData();

        if (datas.size() < 1) {
            return;
        }

        if (currentIndex < 0) {
            currentIndex = 0;
        }

        if (currentIndex > datas.size() - 1) {
            currentIndex = datas.size() - 1;
        }

        this.currentIndex = currentIndex;

        // This is a jump without animation.
        recyclerView.scrollToPosition(currentIndex);
    }

    /**
     * The index resets to 0 even when the new list is empty. The scroll happens only when there is
     * at least one item.
     */
    public void setData(ArrayList<String> datas) {
        adapter.setNewData(datas);
        currentIndex = 0;
        if (datas.size() < 1) {
            return;
        }
        recyclerView.scrollToPosition(0);
    }

    public void setEnable(boolean enable) {
        // This assumes the layout manager set in the constructor is still installed. It only
        // toggles the manager's scrollEnabled flag.
        PickerLayoutManager pickerLayoutManager = (PickerLayoutManager) recyclerView.getLayoutManager();
        pickerLayoutManager.scrollEnabled = enable;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    public void setTextColor(int textColor) {
        adapter.textColor = textColor;
        // This rebinds the items so that convert applies the new colour to views that already
        // exist.
        adapter.notifyDataSetChanged();
    }

    /**
     * TextView.setTextSize(float) takes sp, so 24 means 24sp.
     */
    public void setTextSize(int textSize) {
        adapter.textSize = textSize;
        adapter.notifyDataSetChanged();
    }

    public interface OnValueChangeListener {
        void onValueChanged(View view, int index);
    }

    /**
     * The adapter has no layout resource. It passes null data to the base class and overrides
     * getItemView to build each row in code. It reads the outer picker's context.
     */
    public class PickerAdapter extends BaseQuickAdapter {

        public int textColor = Color.parseColor("#666666");
        public int itemWidth = 50;
        public int textSize = 24;

        public PickerAdapter() {
            super(null);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // The row view found here is the TextView created in getItemView, which is given the
            // id R.id.text.
            baseViewHolder.setText(R.id.text, (String) o);
            TextView itemTextView = baseViewHolder.getView(R.id.text);
            itemTextView.setTextColor(textColor);
            itemTextView.setTextSize(textSize);
        }

        @Override
        public View getItemView(int layoutResId, ViewGroup parent) {
            TextView newItemTextView = new TextView(CustomHorizontalPicker.this.getContext());
            // Items have a fixed pixel width equal to itemWidth, so item widths match the padding
            // maths in the constructor.
            newItemTextView.setLayoutParams(new LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            newItemTextView.setTextSize(textSize);
            newItemTextView.setMinHeight(SizeUtils.dp2px(50F));
            newItemTextView.setGravity(Gravity.CENTER);
            newItemTextView.setId(R.id.text);
            newItemTextView.setPadding(0, SizeUtils.dp2px(10F), 0, SizeUtils.dp2px(10F));
            newItemTextView.setTextColor(textColor);
            return newItemTextView;
        }


    }
}
