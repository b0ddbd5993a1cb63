package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Action;

public final class SmsPhoneCodeRunnable implements Action {
    public final int action;
    public final ActivityAppSmsPhoneCode activity;

    public SmsPhoneCodeRunnable(ActivityAppSmsPhoneCode activityAppSmsPhoneCode, int i) {
        this.action = i;
        this.activity = activityAppSmsPhoneCode;
    }

    @Override
    public final void run() {
        // Every action value runs onRequestFinished, so the action field does not change behavior.
        switch (this.action) {
            default:
                this.activity.onRequestFinished();
                return;
        }
    }
}
