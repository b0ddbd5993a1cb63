/*
 * Opens the sub-device message screen of the KP5C3 socket for one list item and clears its unread
 * state. The item is unselected, its alarms are marked read by device and item name, and its
 * adapter row at position is refreshed. The message activity starts with the device and the item
 * name, then one of two popups closes.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import app.choose.DeviceConfig;
import app.alarm.AlarmDao;

public final class SubDeviceClickListener implements View.OnClickListener {

    public SubDeviceClickListener(ActivityDeviceAirConditionerSocketKP5C3 activity, DeviceConfig item, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds do the same work. They differ only in the popup dismissed: kind 0 closes
        // lockPopup, others close childPopup.
        switch (this.kind) {
            case 0: {
                // Cleared before notifyItemChanged so the refreshed row is drawn unselected.
                item.selected = false;
                // Alarm records are keyed by the parent device's name together with the item name.
                AlarmDao.markAllRead(activity, activity.device.name, item.name);
                activity.adapter.notifyItemChanged(position);
                Intent intent = new Intent(activity, ActivityDeviceAirConditionerSocketKP5C3SubDevMessage.class);
                intent.putExtra("device", activity.device);
                // The item's name is what the message screen receives under the iEEEAddr extra.
                intent.putExtra("iEEEAddr", item.name);
                activity.startActivity(intent);
                // The popup is dismissed after startActivity returns, so it closes while the new
                // screen is starting.
                activity.lockPopup.dismiss();
                break;
            }
            default: {
                item.selected = false;
                AlarmDao.markAllRead(activity, activity.device.name, item.name);
                activity.adapter.notifyItemChanged(position);
                Intent intent = new Intent(activity, ActivityDeviceAirConditionerSocketKP5C3SubDevMessage.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("iEEEAddr", item.name);
                activity.startActivity(intent);
                // Same steps as kind 0 except that childPopup is the one dismissed.
                activity.childPopup.dismiss();
            }
        }

    }

    public final int kind;
    public final ActivityDeviceAirConditionerSocketKP5C3 activity;
    public final DeviceConfig item;
    public final int position;
}
