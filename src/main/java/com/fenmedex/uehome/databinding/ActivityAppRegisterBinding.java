/*
 * Holds the views of one inflated layout in final fields, set once by the constructor in parameter
 * order. getRoot returns the outer LinearLayout, while loginForm is a second, inner LinearLayout
 * kept apart from it.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the registration screen.
 */
public final class ActivityAppRegisterBinding {

    private final LinearLayout rootView;
    public final LinearLayout loginForm;
    public final ProgressBar loginProgress;
    /**
     * Two separate EditText fields, one for the password and one for its confirmation; the binding
     * only holds them and compares nothing.
     */
    public final EditText passwordText;
    public final EditText passwordConfirmText;
    /**
     * Holds the TextInputLayout wrapper, not the EditText inside it.
     */
    public final TextInputLayout phoneLayout;
    public final Button signInButton;
    public final MaterialToolbar toolbar;

    public ActivityAppRegisterBinding(LinearLayout rootView, LinearLayout loginForm, ProgressBar loginProgress, EditText passwordText, EditText passwordConfirmText, TextInputLayout phoneLayout, Button signInButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginProgress = loginProgress;
        this.passwordText = passwordText;
        this.passwordConfirmText = passwordConfirmText;
        this.phoneLayout = phoneLayout;
        this.signInButton = signInButton;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
