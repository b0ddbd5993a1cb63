package com.fenmedex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that takes the full height of its items, so a list inside a scrolling screen
 * shows every row instead of scrolling on its own.
 */
public class FullRecyclerView extends RecyclerView {

    public FullRecyclerView(Context context) {
        super(context);
    }

    public FullRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FullRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The largest size a measure spec can carry, with AT_MOST: the list asks for all its rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
