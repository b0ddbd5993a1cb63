/*
 * An RxJava consumer for the thermostat timer screen whose kind picks its job: kinds 0, 2 and 4
 * take JSONObject results, and kinds 1, 3, 5 and above take a Throwable and show its message in a
 * snackbar. Kind 0 loads "smart_cfg_dtl": item 0 is a weekday bitmask that sets the day
 * checkboxes, and the remaining items are packed timer values appended to the activity's timer
 * list and shown through its adapter. Kind 2 reads "smart_cfg" and either sends timer settings or
 * pushes the setting for the activity's groupId, and kind 4 always pushes it. All state read or
 * changed (weekMask, dayBoxes, timers, adapter, groupId) belongs to the activity.
 */
package com.fenmedex.app;

import app.dialog.SnackbarHelper;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class SmartConfigCallback3 implements Consumer {
    public final int kind;
    public final ActivityDeviceThermostatSmartConfig3SetTimeV2 activity;

    public SmartConfigCallback3(ActivityDeviceThermostatSmartConfig3SetTimeV2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = this.activity;
                JSONObject result = (JSONObject) obj;
                int defaultValue = ActivityDeviceThermostatSmartConfig3SetTimeV2.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                // Without the detail array nothing on the screen changes.
                JSONArray details = result.optJSONArray("smart_cfg_dtl");
                if (details != null) {
                    activity.weekMask = details.optInt(0);
                    // Bit n of the mask marks day n as enabled.
                    boolean[] checkedDays = new boolean[7];
                    // A mask of 5 (binary 101) checks days 0 and 2 and clears the rest.
                    for (int day = 0; day < 7; day++) {
                        if (((activity.weekMask >> day) & 1) != 0) {
                            checkedDays[day] = true;
                        } else {
                            checkedDays[day] = false;
                        }
                    }
                    // Checkbox n takes day n, so there must be no more than 7 boxes.
                    for (int box = 0; box < activity.dayBoxes.size(); box++) {
                        activity.dayBoxes.get(box).setChecked(checkedDays[box]);
                    }
                    // Starts at 1 because item 0 is the mask; fillDisplay derives the entry's
                    // display fields from its packed value, and timers are appended, so entries
                    // already in the list remain.
                    for (int index = 1; index < details.length(); index++) {
                        ActivityDeviceThermostatSmartConfig3SetTimeV2.TimerEntry timerEntry = activity.new TimerEntry();
                        timerEntry.packedValue = details.optInt(index);
                        ActivityDeviceThermostatSmartConfig3SetTimeV2.TimerEntry.fillDisplay(timerEntry);
                        activity.timers.add(timerEntry);
                        // The adapter is pointed at the same list and refreshed after every added
                        // entry.
                        activity.adapter.items = activity.timers;
                        activity.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                return;
            }
            case 1: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = this.activity;
                Throwable error = (Throwable) obj;
                int defaultValue = ActivityDeviceThermostatSmartConfig3SetTimeV2.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
                return;
            }
            case 2: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = this.activity;
                JSONObject result = (JSONObject) obj;
                int defaultValue = ActivityDeviceThermostatSmartConfig3SetTimeV2.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                JSONArray config = result.optJSONArray("smart_cfg");
                if (config != null) {
                    // When the array length equals groupId, its values are copied into an array
                    // one slot longer, whose last slot stays 0; groupId 3 with three items gives
                    // four ints ending in 0.
                    if (config.length() == activity.groupId) {
                        int[] values = new int[config.length() + 1];
                        for (int index = 0; index < config.length(); index++) {
                            values[index] = config.optInt(index);
                        }
                        activity.sendTimerSettings(values);
                        return;
                    }
                    // A length that differs from groupId pushes the setting for that group instead
                    // of sending values.
                    activity.pushSetting(activity.groupId);
                    return;
                }
                // A missing array sends a single 0.
                activity.sendTimerSettings(new int[1]);
                return;
            }
            case 3: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = this.activity;
                Throwable error = (Throwable) obj;
                int defaultValue = ActivityDeviceThermostatSmartConfig3SetTimeV2.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
                return;
            }
            case 4: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = this.activity;
                JSONObject result = (JSONObject) obj;
                // The result is not read; success only triggers the push for the current group.
                activity.pushSetting(activity.groupId);
                return;
            }
            case 5: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = this.activity;
                Throwable error = (Throwable) obj;
                int defaultValue = ActivityDeviceThermostatSmartConfig3SetTimeV2.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
                return;
            }
            // Handles kind 6 and any higher kind the same way as the other error kinds.
            default: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = this.activity;
                Throwable error = (Throwable) obj;
                int defaultValue = ActivityDeviceThermostatSmartConfig3SetTimeV2.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
                return;
            }
        }
    }
}
