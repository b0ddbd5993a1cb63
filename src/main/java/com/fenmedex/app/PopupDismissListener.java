package com.fenmedex.app;

import android.widget.PopupWindow;

import util.ActivityHelper;

/**
 * Sets the custom air-conditioner screen's background alpha back to 1.0, fully opaque, whenever
 * the popup closes. Both switch branches make the same call, so every action id behaves alike.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final int actionId;
    public final ActivityDeviceAirConditionerSocketCustom activity;

    public PopupDismissListener(ActivityDeviceAirConditionerSocketCustom activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        switch (actionId) {
            case 0 -> ActivityHelper.setBackgroundAlpha(activity, 1.0f);
            default -> ActivityHelper.setBackgroundAlpha(activity, 1.0f);
        }

    }
}
