/*
 * Holds the root, a TextInputLayout, a button and a toolbar of one layout in final fields; the
 * constructor sets each once and getRoot returns the root LinearLayout.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the screen where the phone number is entered.
 */
public final class ActivityAppSmsInputPhonePageBinding {

    private final LinearLayout rootView;
    /**
     * Holds the TextInputLayout wrapper; the entered text sits in the EditText inside it, which is
     * reached through this wrapper.
     */
    public final TextInputLayout phoneLayout;
    public final Button phoneSignInButton;
    public final MaterialToolbar toolbar;

    public ActivityAppSmsInputPhonePageBinding(LinearLayout rootView, TextInputLayout phoneLayout, Button phoneSignInButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.phoneLayout = phoneLayout;
        this.phoneSignInButton = phoneSignInButton;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
