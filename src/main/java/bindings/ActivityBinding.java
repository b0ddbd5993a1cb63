/*
 * Shares its simple name with binding.ActivityBinding, so the import decides which class a screen
 * gets; this one holds two buttons, a list and the toolbar under a root layout.
 */
package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that picks the devices of a group.
 */
public final class ActivityBinding {

    private final LinearLayout rootView;
    public final Button primaryView;
    public final Button secondaryView;
    public final ListView tertiaryView;
    public final MaterialToolbar toolbar;

    /**
     * The two Button arguments are told apart only by position: primaryView comes first and
     * secondaryView second.
     */
    public ActivityBinding(LinearLayout rootView, Button primaryView, Button secondaryView, ListView tertiaryView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
