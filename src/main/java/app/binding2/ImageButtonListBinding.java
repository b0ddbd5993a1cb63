/*
 * Collects the views of a list screen whose root LinearLayout holds an image button and a
 * RecyclerView. The caller finds the views and passes them with a variant number that names the
 * source layout, and getRoot returns the root.
 */
package app.binding2;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ImageButtonListBinding {
    // Layout this binding was created for.
    public final int variant;
    public final LinearLayout root;
    public final ImageButton imageButton;
    public final RecyclerView recyclerView;

    /**
     * For variant 1, variant 2 and any other value, root, imageButton and recyclerView receive the
     * matching arguments unchanged.
     */
    public ImageButtonListBinding(LinearLayout root, ImageButton imageButton,
            RecyclerView recyclerView, MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.root = root;
                this.imageButton = imageButton;
                this.recyclerView = recyclerView;
                return;
            }
            this.root = root;
            this.imageButton = imageButton;
            this.recyclerView = recyclerView;
            return;
        }
        this.root = root;
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Each switch case returns root, so the result never depends on variant.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 0: {
                return root;
            }
            case 1: {
                return root;
            }
            default: {
                return root;
            }
        }
    }
}
