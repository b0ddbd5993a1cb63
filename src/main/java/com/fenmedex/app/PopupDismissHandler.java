/*
 * Runs when a popup on the KP5C3 air-conditioner socket screen closes and restores the activity
 * background alpha to 1.0. Type 0 also sets the activity's selectedIndex to -1. Type 1 and any
 * other type only restore the alpha.
 */
package com.fenmedex.app;

import android.widget.PopupWindow;

import util.ActivityHelper;

public final class PopupDismissHandler implements PopupWindow.OnDismissListener {

    public final int type;

    public final ActivityDeviceAirConditionerSocketKP5C3 activity;

    public PopupDismissHandler(ActivityDeviceAirConditionerSocketKP5C3 activity, int index) {
        this.type = index;
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.type) {
            case 0: {
                ActivityDeviceAirConditionerSocketKP5C3 activity = this.activity;
                int defaultValue = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
                ActivityHelper.setBackgroundAlpha(activity, 1.0f);
                // Only type 0 touches selectedIndex; the other branches leave it unchanged.
                activity.selectedIndex = -1;
                return;
            }
            case 1: {
                ActivityDeviceAirConditionerSocketKP5C3 activity = this.activity;
                int defaultValue = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
                ActivityHelper.setBackgroundAlpha(activity, 1.0f);
                return;
            }
            default: {
                ActivityDeviceAirConditionerSocketKP5C3 activity = this.activity;
                int defaultValue = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
                ActivityHelper.setBackgroundAlpha(activity, 1.0f);
                return;
            }
        }
    }
}
