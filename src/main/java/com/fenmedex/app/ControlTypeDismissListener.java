/*
 * Resets the host activity's window background alpha to fully opaque when a popup window is
 * dismissed. The type 0 branch and the default branch make the same call with 1.0f, so the stored
 * type value does not change the outcome.
 */
package com.fenmedex.app;

import android.widget.PopupWindow;

import util.ActivityHelper;

public final class ControlTypeDismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final ActivityDeviceAirConditionerSocketSelectControlType activity;

    public ControlTypeDismissListener(ActivityDeviceAirConditionerSocketSelectControlType activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // Restore full window opacity once the popup is gone
        switch (type) {
            case 0:
                ActivityHelper.setBackgroundAlpha(activity, 1.0f);
                break;
            default:
                ActivityHelper.setBackgroundAlpha(activity, 1.0f);
                break;
        }
    }
}
