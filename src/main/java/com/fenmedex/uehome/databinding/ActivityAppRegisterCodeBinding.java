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
    public final Button codeButton;
    public final TextView editText2;
    public final EditText editTextCode;
    public final LinearLayout loginForm;
    public final EditText phoneText;
    public final Button phoneSignInButton;
    public final MaterialToolbar toolbar;

    public ActivityAppRegisterCodeBinding(LinearLayout rootView, Button codeButton, TextView editText2, EditText editTextCode, LinearLayout loginForm, EditText phoneText, Button phoneSignInButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.codeButton = codeButton;
        this.editText2 = editText2;
        this.editTextCode = editTextCode;
        this.loginForm = loginForm;
        this.phoneText = phoneText;
        this.phoneSignInButton = phoneSignInButton;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
