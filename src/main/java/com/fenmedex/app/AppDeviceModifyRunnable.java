/*
 * An RxJava Action tied to an ActivityAppDeviceModify and an int kind; running it hides that
 * activity's loading indicator, for example once a request completes.
 */
package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Action;

public final class AppDeviceModifyRunnable implements Action {

    public final int kind;

    public final ActivityAppDeviceModify activity;

    @Override
    public final void run() {
        // Whatever kind holds, run always ends with hideLoading.
        switch (kind) {
            default:
                activity.hideLoading();
        }
    }

    public AppDeviceModifyRunnable(ActivityAppDeviceModify activity, int i) {

        this.kind = i;
        this.activity = activity;
    }

}
