/*
 * One Consumer class that serves as the subscribe, success and error callback for the SMS
 * phone-code screen, with type selecting the role. Types 0 and 3 take a Disposable and show
 * loading, and only type 0 also hides the keyboard. Type 1 takes a JSONObject and opens
 * ActivityAppRegister, and type 4 takes a JSONObject, shows a notice and starts the countdown
 * timer. Types 2 and default take a Throwable and show its message. Each branch casts obj to the
 * type it expects, so passing the wrong kind of object throws ClassCastException.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.widget.EditText;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import util.ActivityHelper;

import java.util.Objects;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SmsPhoneCodeCallback implements Consumer {

    public final int type;

    public final ActivityAppSmsPhoneCode activity;

    public SmsPhoneCodeCallback(ActivityAppSmsPhoneCode activity, int index) {
        this.type = index;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                BaseActivity activity = this.activity;
                Disposable disposable = (Disposable) obj;
                int defaultIndex = ActivityAppSmsPhoneCode.DEFAULT_INDEX;
                // The subscription object itself is not used; this branch only hides the keyboard
                // and shows the loading view.
                ActivityHelper.hideKeyboard(activity);
                activity.showLoading();
                return;
            }
            case 1: {
                ActivityAppSmsPhoneCode activity = this.activity;
                JSONObject json = (JSONObject) obj;
                int defaultIndex = ActivityAppSmsPhoneCode.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                // The register screen receives the phone under "user_name" and the trimmed code
                // field text under "sms_code". This screen is not finished here.
                Intent intent = new Intent(activity, ActivityAppRegister.class);
                intent.putExtra("user_name", activity.phone);
                intent.putExtra("sms_code", ((EditText) activity.binding.editCode).getText().toString().trim());
                activity.startActivity(intent);
                return;
            }
            case 2: {
                ActivityAppSmsPhoneCode activity = this.activity;
                Throwable th = (Throwable) obj;
                int defaultIndex = ActivityAppSmsPhoneCode.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                // The snackbar shows the error's localized message as is, with no fallback text.
                SnackbarHelper.showInActivity(activity, th.getLocalizedMessage());
                return;
            }
            case 3: {
                BaseActivity activity = this.activity;
                Disposable disposable = (Disposable) obj;
                int defaultIndex = ActivityAppSmsPhoneCode.DEFAULT_INDEX;
                // Unlike type 0, this branch leaves the keyboard as it is.
                activity.showLoading();
                return;
            }
            case 4: {
                ActivityAppSmsPhoneCode activity = this.activity;
                JSONObject json = (JSONObject) obj;
                int defaultIndex = ActivityAppSmsPhoneCode.DEFAULT_INDEX;
                // The message is a fixed literal, not a string resource, so it does not follow the
                // locale. timer starts only on this success path.
                SnackbarHelper.showInActivity(activity, "短信验证码将发送到您的手机");
                activity.timer.start();
                return;
            }
            default: {
                ActivityAppSmsPhoneCode activity = this.activity;
                Throwable th = (Throwable) obj;
                int defaultIndex = ActivityAppSmsPhoneCode.DEFAULT_INDEX;
                // Same handling as type 2: any type outside 0 to 4 is treated as an error
                // callback.
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, th.getLocalizedMessage());
                return;
            }
        }
    }
}
