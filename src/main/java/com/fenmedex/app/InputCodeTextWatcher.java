package com.fenmedex.app;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Enables the commit button of the share-code dialog only while the code field holds something
 * other than spaces, the same trimmed text the commit sends.
 */
public class InputCodeTextWatcher implements TextWatcher {
    public final ActivityAddShareDeviceQRCode activity;
    public final Button commitButton;

    public InputCodeTextWatcher(ActivityAddShareDeviceQRCode activity, Button commitButton) {
        this.activity = activity;
        this.commitButton = commitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        commitButton.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
    }
}
