/*
 * Pairs a root LinearLayout with the RecyclerView inside it for list screens. The caller passes
 * views it has already found plus a variant number that tells the source layouts apart, and
 * getRoot returns the root.
 */
package app.binding2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerListBinding {
    // Layout this binding was created for.
    public final int variant;
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    /**
     * Variants 1, 2, 3 and any other value all assign root and recyclerView straight from the
     * arguments, with no null check.
     */
    public RecyclerListBinding(LinearLayout root, RecyclerView recyclerView,
            MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    this.root = root;
                    this.recyclerView = recyclerView;
                    return;
                }
                this.root = root;
                this.recyclerView = recyclerView;
                return;
            }
            this.root = root;
            this.recyclerView = recyclerView;
            return;
        }
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Every case, including default, returns root.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 0: {
                return root;
            }
            case 1: {
                return root;
            }
            case 2: {
                return root;
            }
            default: {
                return root;
            }
        }
    }
}
