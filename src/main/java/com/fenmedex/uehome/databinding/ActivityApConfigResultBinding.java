/*
 * Holds the views of one inflated layout: the constructor stores the LinearLayout root, a button,
 * an image and a toolbar in final fields, and getRoot returns the root.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the hotspot configuration result screen.
 */
public final class ActivityApConfigResultBinding {

    private final LinearLayout rootView;
    public final Button buttonComplete;
    public final ImageView imageResult;
    public final MaterialToolbar toolbar;

    /**
     * Assigns each argument without checks, so a null passed here stays null in its public field.
     */
    public ActivityApConfigResultBinding(LinearLayout rootView, Button buttonComplete, ImageView imageResult, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonComplete = buttonComplete;
        this.imageResult = imageResult;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
