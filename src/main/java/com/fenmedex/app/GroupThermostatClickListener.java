/*
 * Handles clicks on the entries of a bottom sheet menu opened from the group thermostat screen.
 * The constructor fixes actionId plus the activity and dialog, and each branch builds an Intent
 * from the activity's group or info data, starts the target screen and then dismisses the dialog.
 * The argument and timer branches start their screens for a result, so the values chosen there
 * come back to the activity under request codes 18 and 161.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import app.dialog.BottomSheetColorDialog;

import org.json.JSONArray;

/**
 * Every branch dismisses the sheet after starting its activity, so the menu is gone when the user
 * returns.
 */
public final class GroupThermostatClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActivityDeviceGroupThermostatKD5P5 activity;
    /**
     * The sheet that holds the clicked entry; the listener closes it but does not show it.
     */
    public final BottomSheetColorDialog dialog;

    public GroupThermostatClickListener(ActivityDeviceGroupThermostatKD5P5 activityDeviceGroupThermostatKD5P5, BottomSheetColorDialog bottomSheetColorDialog, int i) {
        this.actionId = i;
        this.activity = activityDeviceGroupThermostatKD5P5;
        this.dialog = bottomSheetColorDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            // Opens the device list for adding devices to this group, passing the group's type id
            // and its index.
            case 0:
                ActivityDeviceGroupThermostatKD5P5 activityDeviceGroupThermostatKD5P5 = this.activity;
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityDeviceGroupThermostatKD5P5.DEFAULT_INT;
                activityDeviceGroupThermostatKD5P5.getClass();
                Intent intent = new Intent();
                intent.setClass(activityDeviceGroupThermostatKD5P5, ActivityAddDeviceGroupList.class);
                intent.putExtra("devType", activityDeviceGroupThermostatKD5P5.group.option.typeId);
                intent.putExtra("groupId", activityDeviceGroupThermostatKD5P5.group.index);
                activityDeviceGroupThermostatKD5P5.startActivity(intent);
                popupDialog.dismiss();
                return;
            // Opens the group smart config screen with fixed limits of 85 for "tempLimit" and 2
            // for "tempLowerLimit", together with the group's type and index.
            case 1:
                ActivityDeviceGroupThermostatKD5P5 activityDeviceGroupThermostatKD5P52 = this.activity;
                AppCompatDialog popupDialog2 = this.dialog;
                int i2 = ActivityDeviceGroupThermostatKD5P5.DEFAULT_INT;
                activityDeviceGroupThermostatKD5P52.getClass();
                Intent intent2 = new Intent();
                intent2.setClass(activityDeviceGroupThermostatKD5P52, ActivityDeviceGroupThermostatKD5P1SmartConfig3.class);
                intent2.putExtra("type", activityDeviceGroupThermostatKD5P52.group.option.typeId);
                intent2.putExtra("gId", activityDeviceGroupThermostatKD5P52.group.index);
                intent2.putExtra("tempLimit", 85);
                intent2.putExtra("tempLowerLimit", 2);
                activityDeviceGroupThermostatKD5P52.startActivity(intent2);
                popupDialog2.dismiss();
                return;
            // Opens the argument screen with the "bg_cfg" array from the group info. The screen
            // gets a list of at least 4 entries.
            case 2:
                ActivityDeviceGroupThermostatKD5P5 activityDeviceGroupThermostatKD5P53 = this.activity;
                AppCompatDialog popupDialog3 = this.dialog;
                int i3 = ActivityDeviceGroupThermostatKD5P5.DEFAULT_INT;
                // optJSONArray returns null when "bg_cfg" is missing or not an array; the next
                // step turns that into an empty list.
                JSONArray optJSONArray = activityDeviceGroupThermostatKD5P53.info.optJSONArray("bg_cfg");
                if (optJSONArray == null) {
                    optJSONArray = new JSONArray();
                }
                // A list that already holds 4 entries or more is passed on unchanged.
                if (optJSONArray.length() < 4) {
                    // Keeps the existing entries in order and fills the missing slots with 0: [3,
                    // 7] becomes [3, 7, 0, 0] and an empty list becomes [0, 0, 0, 0].
                    JSONArray padded = new JSONArray();
                    for (int i4 = 0; i4 < 4; i4++) {
                        padded.put(i4 < optJSONArray.length() ? optJSONArray.opt(i4) : Integer.valueOf(0));
                    }
                    optJSONArray = padded;
                }
                Intent intent3 = new Intent();
                intent3.setClass(activityDeviceGroupThermostatKD5P53, ActivityDeviceThermostatKD5P5Argument.class);
                // The array travels as its JSON text, so the receiving screen must parse it back.
                intent3.putExtra("args", optJSONArray.toString());
                // optInt gives 0 when "cool_heat" is absent from the group info.
                intent3.putExtra("cool_heat", activityDeviceGroupThermostatKD5P53.info.optInt("cool_heat"));
                // Request code 18 lets the activity tell this screen's result apart when it
                // returns.
                activityDeviceGroupThermostatKD5P53.startActivityForResult(intent3, 18);
                popupDialog3.dismiss();
                return;
            // Ids other than 0 to 2 open the group timer screen.
            default:
                ActivityDeviceGroupThermostatKD5P5 activityDeviceGroupThermostatKD5P54 = this.activity;
                AppCompatDialog popupDialog4 = this.dialog;
                int i5 = ActivityDeviceGroupThermostatKD5P5.DEFAULT_INT;
                activityDeviceGroupThermostatKD5P54.getClass();
                Intent intent4 = new Intent();
                intent4.setClass(activityDeviceGroupThermostatKD5P54, ActivityDeviceGroupSetTimer.class);
                // The extra is added only when the info has a "timer_set" key; otherwise the timer
                // screen opens without it.
                if (activityDeviceGroupThermostatKD5P54.info.has("timer_set")) {
                    intent4.putExtra("timer_set", activityDeviceGroupThermostatKD5P54.info.optJSONArray("timer_set").toString());
                }
                // Started for a result under request code 161, so the activity can pick up the
                // edited timers.
                activityDeviceGroupThermostatKD5P54.startActivityForResult(intent4, 161);
                popupDialog4.dismiss();
                return;
        }
    }
}
