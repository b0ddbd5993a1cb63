/*
 * Keeps an EditText's trimmed text within 15 bytes by cutting it down and writing it back after
 * every edit.
 */
package com.fenmedex.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.error.UiHelper;

public class ByteLengthLimitWatcher implements TextWatcher {

    public final EditText editText;

    public ByteLengthLimitWatcher(ActivityDeviceAirConditionerSocketCustom activity, EditText editText) {

        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String maxNameStr = s.toString().trim();
        // getBytes uses the default charset, so a multi-byte character counts for more than one
        // toward the 15-byte limit.
        if (maxNameStr.getBytes().length > 15) {
            maxNameStr = UiHelper.truncateToBytes(maxNameStr, 15);
            // setText fires afterTextChanged again; that second pass stops here as long as
            // truncateToBytes returns no more than 15 bytes.
            editText.setText(maxNameStr);
            // Moves the cursor to the end of the shortened text.
            editText.setSelection(maxNameStr.length());

        }

    }
}
