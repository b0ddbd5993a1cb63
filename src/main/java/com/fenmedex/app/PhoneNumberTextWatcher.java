/*
 * Rechecks the activity's phone field on each text change and stores in the activity's flag
 * whether the number is valid.
 */
package com.fenmedex.app;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class PhoneNumberTextWatcher implements TextWatcher {
    public final ActivityAlarmPhone activity;

    public PhoneNumberTextWatcher(ActivityAlarmPhone activityAlarmPhone) {
        this.activity = activityAlarmPhone;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.activity.phoneInput != null) {
            String phone = this.activity.phoneInput.getText().toString();
            // matches needs the whole text to fit the pattern: 1, then one of 3, 4, 5, 7 or 8,
            // then nine digits, 11 digits in all.
            this.activity.flag = !TextUtils.isEmpty(phone) && phone.matches("[1][34578]\\d{9}");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
