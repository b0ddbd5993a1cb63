package com.fenmedex.app;

import android.content.Intent;

import io.reactivex.rxjava3.functions.Consumer;

import app.dialog.SnackbarHelper;

/**
 * Reacts to items from an RxJava stream on the SMS phone-number page. The fixed action id chooses
 * whether to show loading, open the code-entry page or show an error.
 */
public final class SmsPageResultConsumer implements Consumer {
    public final ActivityAppSmsInputPhonePage activity;
    public final int actionId;

    public SmsPageResultConsumer(ActivityAppSmsInputPhonePage activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void accept(Object object) {
        // 0 shows the loading state, 1 opens the code page, and any other id shows the error
        // message.
        switch (actionId) {
            case 0 -> {
                ActivityAppSmsInputPhonePage activity = this.activity;
                activity.showLoading();
            }
            case 1 -> {
                ActivityAppSmsInputPhonePage activity = this.activity;
                Intent intent = new Intent(activity, ActivityAppSmsInputCodePage.class);
                // The phone number is trimmed of surrounding spaces before it is passed, and a
                // message text goes with it under the msg key.
                intent.putExtra("phone", activity.phoneEdit.getText().toString().trim());
                intent.putExtra("msg", "短信验证码即将发送到您的手机");
                // Request code 1 identifies the code page's result to this activity.
                activity.startActivityForResult(intent, 1);
            }
            default -> {
                ActivityAppSmsInputPhonePage activity = this.activity;
                // The default branch requires the emitted item to be a Throwable; any other type
                // fails the cast with ClassCastException.
                SnackbarHelper.showInActivity(activity, ((Throwable) object).getLocalizedMessage());
            }
        }
    }
}
