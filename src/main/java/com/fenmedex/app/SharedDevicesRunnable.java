/*
 * Works as an RxJava Action that hides the ActivityAddSharedDevices loading indicator; the action
 * code is stored but does not lead to any different behavior.
 */
package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Action;

/**
 * Every action value ends in hideLoading.
 */
public final class SharedDevicesRunnable implements Action {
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
                activity.hideLoading();
                break;
        }
    }
}
