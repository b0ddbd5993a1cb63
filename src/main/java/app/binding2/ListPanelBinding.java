/*
 * Collects the views of a list panel: a root LinearLayout holding a ListView and two text views.
 * The caller has already found these views and passes them in; variant names the layout they came
 * from, and getRoot returns the root.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListPanelBinding {
    // Layout this binding was created for.
    public final int variant;
    public final LinearLayout root;
    public final ListView listView;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * For any variant, the ListView and the two texts after it land in listView, firstText and
     * secondText. Which text is which follows purely from the caller's argument order.
     */
    public ListPanelBinding(LinearLayout root, LinearLayout unused, ListView listView,
            TextView firstText, TextView secondText, TextView unused1, MaterialToolbar toolbar,
            int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.root = root;
                this.listView = listView;
                this.firstText = firstText;
                this.secondText = secondText;
                return;
            }
            this.root = root;
            this.listView = listView;
            this.firstText = firstText;
            this.secondText = secondText;
            return;
        }
        this.root = root;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns root in every case.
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
