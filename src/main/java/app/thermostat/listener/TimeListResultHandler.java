/*
 * Loads the time-group list into ActivityDeviceThermostatKD5P601TimeList, with mode choosing the
 * step. Mode 0 shows the loading state. Mode 1 rebuilds groupMasks from the response's smart_cfg
 * array, ORs every element into mergedMask and hands the list to the adapter. Any other mode shows
 * an error's localized message. Each array element is read as one int mask per group.
 */
package app.thermostat.listener;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class TimeListResultHandler implements Consumer<Object> {
    public final int mode;
    public final ActivityDeviceThermostatKD5P601TimeList activity;

    public TimeListResultHandler(ActivityDeviceThermostatKD5P601TimeList activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void accept(Object bindingValue) {
        switch (mode) {
            case 0: {
                ActivityDeviceThermostatKD5P601TimeList activity = this.activity;
                activity.showLoading();
                break;
            }

            case 1: {
                ActivityDeviceThermostatKD5P601TimeList activity = this.activity;
                JSONObject response = (JSONObject) bindingValue;
                Objects.requireNonNull(activity);
                // Cleared first, so each response replaces the previous groups instead of
                // extending them.
                activity.groupMasks.clear();
                // optJSONArray returns null when smart_cfg is missing or is not an array; the
                // adapter then gets an empty list.
                JSONArray jsonArray = response.optJSONArray("smart_cfg");
                if (jsonArray != null && jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optInt yields 0 for an element that is not numeric, which adds a group
                        // with no bits set.
                        int result = jsonArray.optInt(i);
                        activity.groupMasks.add(result);
                        // Combines every group's bits with what mergedMask already holds. For
                        // example, 0b0011 and 0b0100 leave 0b0111 when mergedMask starts at 0.
                        activity.mergedMask = activity.mergedMask | result;

                    }
                }

                // The adapter is given the same list object, not a copy, so it shows whatever
                // groupMasks holds at its next refresh.
                activity.adapter.items = activity.groupMasks;
                activity.adapter.notifyDataSetChanged();
                break;
            }

            default: {
                ActivityDeviceThermostatKD5P601TimeList activity = this.activity;
                Throwable e = (Throwable) bindingValue;
                Objects.requireNonNull(activity);
                app.dialog.SnackbarHelper.show(activity, e.getLocalizedMessage());
                break;
            }
        }
    }
}
