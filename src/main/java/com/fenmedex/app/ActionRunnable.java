/*
 * Adapts the remote-learning activity to an RxJava Action whose run calls that activity's
 * hideLoading, so it can be passed wherever an Action callback is expected.
 */
package com.fenmedex.app;


public final class ActionRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int mode;
    public final ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning activity;

    public ActionRunnable(final ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every mode reaches the default branch, so run always calls hideLoading whatever
        // mode holds.
        switch (mode) {
            default: {
                // The activity reference must be non-null when run fires, or the call throws
                // NullPointerException.
                final ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning activity = this.activity;
               activity.hideLoading();
                break;
            }
        }
    }
}
