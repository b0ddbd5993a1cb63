package com.fenmedex.app;

/**
 * Every action value ends in onActionComplete.
 */
public final class SharedDevicesRunnable implements b9.a_2 {
    public final int action;
    public final ActivityAddSharedDevices activity;

    public SharedDevicesRunnable(ActivityAddSharedDevices newActivity, int type) {
        this.action = type;
        this.activity = newActivity;
    }

    @Override
    public void run() {
        switch (action) {
            default:
                activity.onActionComplete();
                break;
        }
    }
}
