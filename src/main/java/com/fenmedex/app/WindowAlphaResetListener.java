/*
 * Sets the activity's background alpha back to 1.0f, full opacity, when a popup window closes.
 */
package com.fenmedex.app;

import android.widget.PopupWindow;

import util.ActivityHelper;

public final class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    /**
     * Only chooses between two branches that do the same thing.
     */
    public final int mode;
    public final ActivityKP5C3SubDeviceDoorSetTimer activity;

    public WindowAlphaResetListener(ActivityKP5C3SubDeviceDoorSetTimer activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        switch (mode) {
            case 0:
                ActivityKP5C3SubDeviceDoorSetTimer activityKP5C3SubDeviceDoorSetTimer = activity;
                // 1.0f is full opacity; both branches apply the same value to the same activity.
                ActivityHelper.setBackgroundAlpha(activityKP5C3SubDeviceDoorSetTimer, 1.0f);
                return;
            default:
                ActivityKP5C3SubDeviceDoorSetTimer activityKP5C3SubDeviceDoorSetTimer2 = activity;
                ActivityHelper.setBackgroundAlpha(activityKP5C3SubDeviceDoorSetTimer2, 1.0f);
                return;
        }

    }
}
