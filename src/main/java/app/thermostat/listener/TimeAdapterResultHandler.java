/*
 * Handles the outcome of a request started from the time-list adapter, and reaches the owning list
 * activity through adapter.outer. Mode 1 treats the value as a successful response and has that
 * activity run mergeMasks. Mode 0 and every other mode cast the value to a Throwable and show its
 * localized message in a snackbar hosted by that activity. The mode is fixed per instance, so the
 * success and error callbacks each need their own handler.
 */
package app.thermostat.listener;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;

import java.util.Objects;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class TimeAdapterResultHandler implements Consumer {
    /**
     * Only 1 is a success path; 0 and any other value are error paths.
     */
    public final int mode;
    public final ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter adapter;

    public TimeAdapterResultHandler(ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void accept(Object bindingValue) {
        switch (mode) {
            case 0: {
                ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter adapter = this.adapter;
                Throwable e = (Throwable) bindingValue;
                // The snackbar needs an activity, so the adapter's outer list screen hosts it.
                ActivityDeviceThermostatKD5P601TimeList arrayList = adapter.outer;
                Objects.requireNonNull(arrayList);
                app.dialog.SnackbarHelper.show(arrayList, e.getLocalizedMessage());
                break;
            }
            case 1: {
                ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter adapter = this.adapter;
                // The response content is not read; a success alone is enough to trigger
                // mergeMasks on the list activity.
                JSONObject response = (JSONObject) bindingValue;
                ActivityDeviceThermostatKD5P601TimeList arrayList = adapter.outer;
                arrayList.mergeMasks();
                break;
            }
            default: {
                ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter adapter = this.adapter;
                Throwable e = (Throwable) bindingValue;
                ActivityDeviceThermostatKD5P601TimeList arrayList = adapter.outer;
                Objects.requireNonNull(arrayList);
                app.dialog.SnackbarHelper.show(arrayList, e.getLocalizedMessage());
                break;
            }
        }
    }
}
