package com.fenmedex.app;

import com.fenmedex.uehome.R;

import event.AuthFailureEvent;
import app.dialog.SnackbarHelper;
import util.ActivityHelper;
import util.AppEventHub;

/**
 * Action 0 runs on subscribe, hiding the keyboard before showing loading. Action 1 posts an
 * AuthFailureEvent carrying the success message, and other values show the error.
 */
public final class ResetPasswdCallback implements b9.e_2 {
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
                this.activity.showLoadingDialog();
                return;
            case 1: {
                AppEventHub hub = AppEventHub.INSTANCE;
                AuthFailureEvent event = new AuthFailureEvent(this.activity.getString(R.string.msg_reset_password_succeed));
                hub.bus.f(event);
                return;
            }
            default:
                SnackbarHelper.show(this.activity, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}
