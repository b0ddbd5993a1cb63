/*
 * Keeps an EditText's trimmed text within 15 bytes of the default charset: after each edit it
 * shortens the text with UiHelper.truncateToBytes and moves the cursor to the end.
 */
package com.fenmedex.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.error.UiHelper;

public class ByteLimitTextWatcher implements TextWatcher {
    public final EditText mEditText;

    public ByteLimitTextWatcher(ActivityDeviceAirConditionerSocketKP5C3 activity,EditText v) {
        this.mEditText = v;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String content = editable.toString();
        content = content.trim();
        //取出字节数
        byte[] bytes = content.getBytes();
        // Text within 15 bytes is left as typed, untrimmed; setText re-enters afterTextChanged
        // with the shortened text.
        if(bytes.length > 15){
            content = UiHelper.truncateToBytes(content,15);
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        }
    }
}
