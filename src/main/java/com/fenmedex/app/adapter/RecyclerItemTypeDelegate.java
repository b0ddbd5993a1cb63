/*
 * Tells the multi-type adapter which layout type each row uses, choosing 1 for group sections and
 * 0 for everything else.
 */
package com.fenmedex.app.adapter;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public class RecyclerItemTypeDelegate extends MultiTypeDelegate<Object> {

    public RecyclerItemTypeDelegate(RecyclerAdapter adapter) {
    }

    // Group sections use item type 1, everything else type 0
    @Override
    public int getItemType(Object o) {

        // Any non-null object that is not a SectionItem makes this cast throw ClassCastException;
        // null passes the cast and falls through to type 0.
        RecyclerAdapter.SectionItem item = (RecyclerAdapter.SectionItem) o;

        if (item instanceof RecyclerAdapter.GroupSection) {
            return 1;
        } else {
            return 0;
        }
    }
}
