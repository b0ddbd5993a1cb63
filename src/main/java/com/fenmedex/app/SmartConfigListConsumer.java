/*
 * Reactive callback for a thermostat group smart config screen. Kind 0 rebuilds the shared static
 * list of config values from a JSON reply and refreshes the adapter. Any other kind shows the
 * error message in a snackbar.
 */
package com.fenmedex.app;

import app.dialog.SnackbarHelper;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SmartConfigListConsumer implements Consumer {
    public final int kind;
    public final ActivityDeviceGroupThermostatKD5P1SmartConfig3 activity;

    @Override
    public void accept(final Object json) {
        switch (kind){
            case 0: {
                JSONObject info = ((JSONObject) json).optJSONObject("info");
                // The list is static and shared, so clearing it first stops values from an earlier
                // reply from piling up.
                ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues.clear();
                int i = 0;
                // The mask restarts at 0 and every value is ORed in, so values 3 and 5 give 7.
                activity.combinedWeekMask = 0;
                JSONArray array = info.optJSONArray("smart_cfg");
                // With a missing or empty array the list stays cleared, and the adapter shows it
                // empty.
                if (array != null && array.length() > 0) {
                    for (; i < array.length(); i++) {
                        int value = array.optInt(i);
                        ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues.add(value);
                        // 合并所有配置位
                        activity.combinedWeekMask = value | activity.combinedWeekMask;
                    }
                }
                ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter adapter = activity.adapter;
                // The adapter gets the static list itself, so later changes to that list show
                // after the next notify.
                adapter.values = ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues;
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                SnackbarHelper.showInActivity(activity, ((Throwable) json).getLocalizedMessage());
        }
    }

    public SmartConfigListConsumer(ActivityDeviceGroupThermostatKD5P1SmartConfig3 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
