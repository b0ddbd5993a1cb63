/*
 * Holds the views of one inflated layout as final fields. The constructor stores a LinearLayout
 * root and three child views as given, and getRoot returns that root.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that adds shared devices.
 */
public final class ActivityAddSharedDeviceBinding {

    /**
     * Private, so it can be reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final Button okButton;
    public final ListView listView;
    public final MaterialToolbar toolbar;

    public ActivityAddSharedDeviceBinding(LinearLayout rootView, Button okButton, ListView listView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
