package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Views of the fragment that describes what cancelling the account does.
 */
public final class FragmentCancelAccountDescriptionBinding {

    private final LinearLayout rootView;
    public final Button button;

    public FragmentCancelAccountDescriptionBinding(LinearLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
