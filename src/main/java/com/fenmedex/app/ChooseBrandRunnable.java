package com.fenmedex.app;

public final class ChooseBrandRunnable implements b9.a_2 {
    public final int code;

    public final ActivityDeviceAirConditionerSocketTVOrStbChooseBrand activity;

    @Override
    public final void run() {
        // Every code value takes the single default branch, so each run calls onRequestFinished.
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
