/*
 * Handles the outcomes of a password change on the change-password screen, with the constructor's
 * kind choosing the action. Kind 0 hides the keyboard and shows the loading view. Kind 1 posts an
 * AuthFailureEvent carrying the password-modified success message onto the shared AppEventHub bus.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import util.ActivityHelper;
import util.AppEventHub;
import app.event.AuthFailureEvent;
import util.ToastUtils;
import io.reactivex.rxjava3.functions.Consumer;

public final class ChangePasswdConsumer implements Consumer<Object> {

    public ChangePasswdConsumer(ActivityAppChangePasswd activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ActivityHelper.hideKeyboard(this.activity);
                this.activity.showLoading();
                break;
            case 1:
                AppEventHub bus = AppEventHub.instance;
                AuthFailureEvent event = new AuthFailureEvent(this.activity.getString(R.string.msg_succeed_modify_password));
                bus.bus.onNext(event);
                break;
            default:
                // Any kind other than 0 and 1 must be given a Throwable, since another value type
                // fails this cast with ClassCastException.
                Throwable error = (Throwable) value;
                ToastUtils.show(this.activity, error.getLocalizedMessage());
        }

    }

    public final int kind;
    public final ActivityAppChangePasswd activity;
}
