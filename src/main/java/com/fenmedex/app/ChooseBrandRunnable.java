/*
 * An RxJava Action that calls onRequestFinished on the stored choose-brand activity when run;
 * every code value takes the same default branch.
 */
package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Action;

public final class ChooseBrandRunnable implements Action {
    public final int code;

    public final ActivityDeviceAirConditionerSocketTVOrStbChooseBrand activity;

    @Override
    public final void run() {
        switch (code) {
            default:
                activity.onRequestFinished();
                return;
        }
    }

    public ChooseBrandRunnable(ActivityDeviceAirConditionerSocketTVOrStbChooseBrand src, int arg) {
        code = arg;
        activity = src;
    }

}
