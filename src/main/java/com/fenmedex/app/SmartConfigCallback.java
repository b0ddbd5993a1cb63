/*
 * Fills a thermostat schedule list from device replies, with behaviour fixed by kind at
 * construction. Kind 0 empties the list. Kind 1 decodes packed integers from "smart_cfg_all" into
 * schedule items with weekdays, an enabled flag and per-slot detail rows. Other kinds show the
 * error message in a snackbar. Every list change is followed by giving the list to the adapter and
 * notifying it, so the view redraws.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class SmartConfigCallback implements Consumer {
    
    public final int kind;
    public final ActivityDeviceThermostatNewSmartConfig activity;
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatNewSmartConfig activity = this.activity;
                activity.schedules.clear();
                activity.adapter.items = activity.schedules;
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                ActivityDeviceThermostatNewSmartConfig activity = this.activity;
                JSONObject object = (JSONObject) o;
                int defaultMode = ActivityDeviceThermostatNewSmartConfig.DEFAULT_MODE;
                // A missing key leaves the list as it is, but the adapter is still refreshed
                // below. Items are appended and never cleared here, so only a kind 0 call empties
                // the list.
                JSONArray smartArray = object.optJSONArray("smart_cfg_all");
                if (smartArray != null) {
                    for (int i = 0; i < smartArray.length(); i++) {
                        JSONArray jsonArray = smartArray.optJSONArray(i);
                        // An empty inner array produces no item. A non-empty one is read with its
                        // first element as the flag word.
                        if (jsonArray.length() > 0) {
                            ActivityDeviceThermostatNewSmartConfig.ScheduleItem item = activity.new ScheduleItem();
                            item.jsonList = jsonArray;
                            int flags = jsonArray.optInt(0);
                            item.value = flags;
                            // bits 0-6 mark the weekdays, bit 7 the enabled state
                            boolean[] weekdays = new boolean[7];
                            // Worked example: flags 133 is 128 + 4 + 1, so days 0 and 2 are set,
                            // and bit 7 makes the item enabled.
                            for (int day = 0; day < 7; day++) {
                                if ((flags >> day & 1) != 0) {
                                    weekdays[day] = true;
                                } else {
                                    weekdays[day] = false;
                                }
                            }
                            item.weekdays = weekdays;
                            item.enabled = Boolean.valueOf((flags >> 7 & 1) != 0);
                            // Starts at 1 because element 0 is the flag word. Each later element
                            // becomes one detail row.
                            for (int index = 1; index < item.jsonList.length(); index++) {
                                // low byte: action or temperature; second and third byte: time indexes
                                int entry = item.jsonList.optInt(index);
                                int tempIndex = entry & 0xff;
                                String[] timeNames = activity.timeNames;
                                // Example: entry 657430 is 10 << 16 | 8 << 8 | 22. It gives the
                                // range from timeNames[8] to timeNames[10] and temperature 22.
                                String name = activity.getString(R.string.text_transform_string_wave_string,
                                        timeNames[entry >> 8 & 0xff], timeNames[entry >> 16 & 0xff]);
                                // Low-byte values 1 and 2 mean power on and power off. Only other
                                // values are shown as temperatures.
                                String value = tempIndex == 1 ? activity.getString(R.string.text_open_power)
                                        : tempIndex == 2 ? activity.getString(R.string.text_close_power)
                                        : activity.getString(R.string.text_transform_int_temperature,
                                        Integer.valueOf(tempIndex));
                                HashMap<String, String> detailMap = new HashMap<>();
                                detailMap.put("name", name);
                                detailMap.put("value", value);
                                item.details.add(detailMap);
                            }
                            activity.schedules.add(item);
                        }
                    }
                }
                activity.adapter.items = activity.schedules;
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                ActivityDeviceThermostatNewSmartConfig activity = this.activity;
                Throwable throwable = (Throwable) o;
                int defaultMode = ActivityDeviceThermostatNewSmartConfig.DEFAULT_MODE;
                SnackbarHelper.showInActivity(activity, throwable.getLocalizedMessage());
                return;
            }
            // Behaves the same as kind 2, reporting the error's localized message.
            default: {
                ActivityDeviceThermostatNewSmartConfig activity = this.activity;
                Throwable throwable = (Throwable) o;
                int defaultMode = ActivityDeviceThermostatNewSmartConfig.DEFAULT_MODE;
                SnackbarHelper.showInActivity(activity, throwable.getLocalizedMessage());
                return;
            }
        }
    }
    
    public SmartConfigCallback(ActivityDeviceThermostatNewSmartConfig activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
