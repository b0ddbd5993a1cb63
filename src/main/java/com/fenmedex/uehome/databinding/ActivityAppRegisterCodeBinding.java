/*
 * Bundles the views of one inflated layout: the constructor stores the root, two buttons, two
 * EditText fields, a TextView and an inner form, and getRoot returns the outer LinearLayout.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen where the SMS code is entered.
 */
public final class ActivityAppRegisterCodeBinding {

    private final LinearLayout rootView;
    public final Button buttonGetCode;
    /**
     * Typed TextView despite its name, so only TextView methods are available on it through this
     * field.
     */
    public final TextView editText2;
    /**
     * Separate from editPhone; both are plain EditText fields with no input checks here.
     */
    public final EditText editCode;
    public final LinearLayout loginForm;
    public final EditText editPhone;
    public final Button phoneSignInButton;
    public final MaterialToolbar toolbar;

    public ActivityAppRegisterCodeBinding(LinearLayout rootView, Button buttonGetCode, TextView editText2, EditText editCode, LinearLayout loginForm, EditText editPhone, Button phoneSignInButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonGetCode = buttonGetCode;
        this.editText2 = editText2;
        this.editCode = editCode;
        this.loginForm = loginForm;
        this.editPhone = editPhone;
        this.phoneSignInButton = phoneSignInButton;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
