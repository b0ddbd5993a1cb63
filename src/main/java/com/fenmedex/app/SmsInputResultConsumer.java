/*
 * Drives ActivityAppSmsInputCodePage through the kind chosen at construction. Kinds 0 and 3 hide
 * the keyboard and show loading. Kind 1 returns the phone and the typed code to the caller and
 * closes the page. Kind 4 shows the phone, starts the countdown and shows a notice. Kind 2 and all
 * other kinds treat the argument as a Throwable and show its message.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.SnackbarHelper;
import util.ActivityHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class SmsInputResultConsumer implements Consumer {
    public final ActivityAppSmsInputCodePage activity;
    public final int kind;

    public SmsInputResultConsumer(ActivityAppSmsInputCodePage activity, int action) {
        this.kind = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                // The keyboard is hidden before loading starts so it does not cover the loading
                // view.
                ActivityHelper.hideKeyboard(activity);
                activity.showLoading();
                break;
            case 1:
                // The result is set before finish so the caller receives it; the extras are
                // "phone" and "sms_code", and trim turns " 1234 " into "1234".
                this.activity.setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("phone", activity.phone)
                    .putExtra("sms_code", ((EditText) activity.binding.topPanel).getText().toString().trim()));

                activity.finish();
                break;
            case 2:
                // The argument must be a Throwable here, as in the default branch.
                SnackbarHelper.showInActivity(this.activity,
                    ((Throwable) o).getLocalizedMessage());
                break;
            case 3:

                ActivityHelper.hideKeyboard(activity);
                activity.showLoading();
                break;
            case 4:

                ((TextView) activity.binding.detailText).setText(activity.phone);
                // countdownRunnable is posted once here. Any repetition must come from the runnable
                // itself.
                activity.handler.post(activity.countdownRunnable);

                // The argument is not read in this branch.
                SnackbarHelper.showInActivity(activity, "短信验证码将发送到您的手机");
                break;
            default:
                SnackbarHelper.showInActivity(activity,
                    ((Throwable) o).getLocalizedMessage());
                break;
        }
    }
}
