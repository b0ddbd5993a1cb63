/*
 * Consumer for the reset-password request, with the step chosen by action: 0 hides the keyboard
 * and the loading view, 1 announces success through the app event hub, and any other value shows
 * the error's message.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import app.event.AuthFailureEvent;
import app.dialog.SnackbarHelper;
import util.ActivityHelper;
import util.AppEventHub;
import io.reactivex.rxjava3.functions.Consumer;

public final class ResetPasswdCallback implements Consumer {
    public final int action;

    public final ActivityAppResetPasswd activity;

    public ResetPasswdCallback(ActivityAppResetPasswd activityAppResetPasswd, int action) {
        this.action = action;
        this.activity = activityAppResetPasswd;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ActivityHelper.hideKeyboard(this.activity);
                this.activity.hideLoading();
                return;
            case 1: {
                AppEventHub hub = AppEventHub.instance;
                // The success text travels inside an AuthFailureEvent pushed onto the hub's shared
                // bus, so every subscriber to that bus receives it.
                AuthFailureEvent event = new AuthFailureEvent(this.activity.getString(R.string.msg_reset_password_succeed));
                hub.bus.onNext(event);
                return;
            }
            default:
                SnackbarHelper.show(this.activity, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}
