/*
 * Handles results of the group thermostat set-time screen's RPC calls as RxJava consumers, with
 * kind choosing the branch. A response carrying smart_cfg_dtl fills the weekday checkboxes and the
 * time-slot list, and a response carrying smart_cfg passes the group entries to the activity. The
 * other kinds show the loading indicator or report an error in a snackbar.
 */
package com.fenmedex.app;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * kind selects the callback. 0 and 3 take a JSONObject response, 2 shows loading, and 1, 4, 5 and
 * default take a Throwable and show its localized message.
 */
public final class SetTimeResultConsumer implements Consumer {
    public final int kind;

    public final ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity;

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity =
                        this.activity;
                JSONObject resp = (JSONObject) arg;
                int code = ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.DEFAULT_MODE;

                {
                    // The expected shape is {"info": {"smart_cfg_dtl": [mask, slot, slot, ...]}};
                    // if the array is missing, nothing changes.
                    JSONArray list = resp.optJSONObject("info")
                            .optJSONArray("smart_cfg_dtl");
                    if (list != null) {
                        // first element is the weekday bit mask, the rest are time entries
                        boolean[] days;
                        // Bit i of the mask sets day i; a mask of 5 (binary 101) checks days 0 and
                        // 2 and clears the other five.
                        activity.weekMask = list.optInt(0);
                        days = new boolean[7];
                        for (int i = 0; i < 7; i++) {
                            if (((activity.weekMask >> i) & 1) != 0) {
                                days[i] = true;
                            } else {
                                days[i] = false;
                            }
                        }
                        activity.weekDays = days;
                        // The checkboxes are set in the same order as the mask bits.
                        for (int i = 0; i < activity.checkBoxes.length; i++) {
                            activity.checkBoxes[i]
                                    .setChecked(activity.weekDays[i]);
                        }
                        // Slots from index 1 on are appended to timeSlots rather than replacing
                        // its contents, and the adapter is pointed at that same list and redrawn
                        // after each one. A list holding only the mask adds nothing.
                        for (int i = 1; i < list.length(); i++) {
                            activity.timeSlots.add(list.optInt(i));
                            ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter adapter =
                                    activity.adapter;
                            adapter.items = activity.timeSlots;
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    return;
                }
            }
            case 1: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity =
                        this.activity;
                Throwable err = (Throwable) arg;
                int code = ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.DEFAULT_MODE;

                // Kinds 1, 4, 5 and any other value all show the same snackbar; only the kind
                // number differs between them.
                SnackbarHelper.showInActivity(
                        activity,
                        err.getLocalizedMessage()
                );
                return;
            }
            case 2: {
                ((BaseActivity) activity).showLoading();
                return;
            }
            case 3: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity =
                        this.activity;
                JSONObject result = (JSONObject) arg;
                int code = ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.DEFAULT_MODE;

                {
                    JSONObject info = result.optJSONObject("info");
                    // The length of this array is compared below with the group count the activity
                    // already holds.
                    JSONArray entries = info.optJSONArray("smart_cfg");

                    if (entries != null) {
                        int total = entries.length();
                        // The entries are applied only when their count equals groupCount.
                        // Otherwise the day masks the group list shows are taken, and a missing
                        // array applies zero groups.
                        if (activity.groupCount == total) {
                            activity.applySmartConfig(activity.groupCount, entries);
                        } else {
                            activity.resetSmartConfig(activity.groupCount);
                        }
                        return;
                    }
                    activity.applySmartConfig(0, null);
                    return;
                }
            }
            case 4: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity =
                        this.activity;
                Throwable err = (Throwable) arg;
                int code = ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.DEFAULT_MODE;

                SnackbarHelper.showInActivity(
                        activity,
                        err.getLocalizedMessage()
                );
                return;
            }
            case 5: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity =
                        this.activity;
                Throwable err = (Throwable) arg;
                int code = ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.DEFAULT_MODE;

                SnackbarHelper.showInActivity(
                        activity,
                        err.getLocalizedMessage()
                );
                return;
            }
            default: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity =
                        this.activity;
                Throwable err = (Throwable) arg;
                int code = ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.DEFAULT_MODE;

                SnackbarHelper.showInActivity(
                        activity,
                        err.getLocalizedMessage()
                );
                return;
            }
        }
    }

    public SetTimeResultConsumer(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime src, int arg) {
        kind = arg;
        activity = src;
    }

}
