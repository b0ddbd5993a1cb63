package com.fenmedex.app;

public final class SmsPhoneCodeRunnable implements b9.a_2 {
    public final int action;
    public final ActivityAppSmsPhoneCode activity;

    public SmsPhoneCodeRunnable(ActivityAppSmsPhoneCode activityAppSmsPhoneCode, int i) {
        this.action = i;
        this.activity = activityAppSmsPhoneCode;
    }

    @Override
    public final void run() {
        // Every action value runs onRequestComplete, so the action field does not change behavior.
        switch (this.action) {
            default:
                this.activity.onRequestComplete();
                return;
        }
    }
}
