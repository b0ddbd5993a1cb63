/*
 * One Consumer class serves three steps of the register request, chosen by the action number: 0
 * shows loading, 1 leaves registration for login, and any other value shows the error's message.
 */
package com.fenmedex.app;

import android.content.Intent;

import com.fenmedex.app.activity.LoginActivity;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class RegisterCallback implements Consumer<Object> {
    public final int action;

    public final ActivityAppRegister activity;

    public RegisterCallback(ActivityAppRegister activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                // Request subscribed: show the loading dialog
                this.activity.showLoading();
                return;
            // The register screen finishes, then login opens as the root of a fresh task, so Back
            // does not return to any earlier screen.
            case 1: {
                this.activity.finish();
                Intent intent = new Intent(this.activity, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                this.activity.startActivity(intent);
                return;
            }
            default:
                SnackbarHelper.show(this.activity, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}
