package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

/**
 * Part of the stand-in for AndroidSwipeLayout (com.daimajia.swipelayout 1.2.0, whose served build needs the old support
 * library, which cannot run beside AndroidX):
 * a list adapter whose rows hold a SwipeLayout. It makes each row once (generateView) and fills it for its
 * position (fillValues); opening one row's SwipeLayout closes the row that was open.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {
    private SwipeLayout openLayout;

    /** The id of the SwipeLayout in the row of position. */
    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    /** Closes the row that is swiped open, if any. */
    public void closeAllItems() {
        if (openLayout != null) {
            openLayout.close(true, true);
            openLayout = null;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
            View found = view.findViewById(getSwipeLayoutResourceId(position));
            if (found instanceof SwipeLayout) {
                ((SwipeLayout) found).addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        if (openLayout != null && openLayout != layout) {
                            openLayout.close(true, true);
                        }
                        openLayout = layout;
                    }

                    @Override
                    public void onClose(SwipeLayout layout) {
                        if (openLayout == layout) {
                            openLayout = null;
                        }
                    }
                });
            }
        } else {
            // A reused row shows another position: it starts closed.
            View found = view.findViewById(getSwipeLayoutResourceId(position));
            if (found instanceof SwipeLayout) {
                ((SwipeLayout) found).close(false, true);
            }
        }
        fillValues(position, view);
        return view;
    }
}
