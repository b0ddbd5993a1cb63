/*
 * Click handler for the items of a popup on the select-control-type screen. Action 0 opens device
 * info, 1 calls openTempData, 2 opens the temperature monitor with the temp_moni list from the
 * status JSON, and any other value opens alarm messages for the device name. Each branch then
 * dismisses the popup.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

public final class SelectControlTypeClickListener implements View.OnClickListener {
    public final int action;

    public final ActivityDeviceAirConditionerSocketSelectControlType activity;

    public final PopupWindow popup;

    public SelectControlTypeClickListener(ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType, PopupWindow popupWindow, int action) {
        this.action = action;
        this.activity = activityDeviceAirConditionerSocketSelectControlType;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Intent intent = new Intent();
                intent.setClass(this.activity, ActivityDeviceInfo.class);
                intent.putExtra("device", this.activity.device);
                // The request codes 19, 162 and 163 let the activity's result handler tell which
                // screen returned.
                this.activity.startActivityForResult(intent, 19);
                // In every branch, the popup closes only after the screen has been started.
                this.popup.dismiss();
                return;
            }
            case 1:
                this.activity.openTempData();
                this.popup.dismiss();
                return;
            case 2: {
                Intent intent = new Intent();
                intent.setClass(this.activity, ActivityAppTemperatureMonitor.class);
                // A missing temp_moni array is passed as an empty array.
                IntentExtras.putJsonArrayExtra(this.activity.statusJson, "temp_moni", intent, "temp_moni");
                this.activity.startActivityForResult(intent, 162);
                this.popup.dismiss();
                return;
            }
            default: {
                Intent intent = new Intent();
                intent.setClass(this.activity, ActivityAppAlarmMsg.class);
                intent.putExtra("sn", this.activity.device.name);
                this.activity.startActivityForResult(intent, 163);
                this.popup.dismiss();
                return;
            }
        }
    }
}
