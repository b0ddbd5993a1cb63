/*
 * Holds the views of a list screen that the caller has already found: a root LinearLayout, an
 * image button, a ListView and a title text. The caller passes them in with a variant number, and
 * getRoot returns the root.
 */
package app.binding2;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ButtonListBinding {
    // Layout this binding was created for.
    public final int variant;
    public final LinearLayout root;
    public final ImageButton imageButton;
    public final ListView listView;
    public final TextView titleText;

    /**
     * Whatever variant is passed, the same four arguments end up in the same fields, and none of
     * them is checked for null.
     */
    public ButtonListBinding(LinearLayout root, ImageButton imageButton, ListView listView,
            LinearLayout unused, TextView titleText, MaterialToolbar unused1, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.root = root;
            this.imageButton = imageButton;
            this.listView = listView;
            this.titleText = titleText;
            return;
        }
        this.root = root;
        this.imageButton = imageButton;
        this.listView = listView;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
