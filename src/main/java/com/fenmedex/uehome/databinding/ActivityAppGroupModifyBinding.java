/*
 * Groups a LinearLayout root with an EditText, a button and a toolbar; the constructor fills the
 * final fields once and getRoot returns the root.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that renames a group.
 */
public final class ActivityAppGroupModifyBinding {

    private final LinearLayout rootView;
    /**
     * Public and final, so callers reach the EditText directly but cannot point the field at
     * another view.
     */
    public final EditText groupName;
    public final Button modifyButton;
    public final MaterialToolbar toolbar;

    public ActivityAppGroupModifyBinding(LinearLayout rootView, EditText groupName, Button modifyButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.groupName = groupName;
        this.modifyButton = modifyButton;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
