package com.fenmedex.app;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;

/**
 * A list whose rows swipe open to show a delete button, with the two calls the row and delete
 * listeners make on it.
 */
public abstract class SwipeRowAdapter extends BaseSwipeAdapter {

    /** Closes the row that is swiped open. */
    public void closeSwipe() {
        closeAllItems();
    }

    /** Redraws the rows after the list changed. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
