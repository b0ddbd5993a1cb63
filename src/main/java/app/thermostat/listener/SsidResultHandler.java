/*
 * Routes several request callbacks on the change-SSID screen through one Consumer, with mode
 * choosing how the value is read. Modes 0 and 3 show the loading state. Mode 1 appends the names
 * in the response's ap_list array to the activity's ssidList, and mode 4 closes the activity. Mode
 * 2 and any unlisted mode cast the value to a Throwable and show its message, so those instances
 * must only be wired to error callbacks.
 */
package app.thermostat.listener;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.ActivityDeviceChangeSSID;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class SsidResultHandler implements Consumer<Object> {
    /**
     * Modes 0 to 4 have their own branches, and any other value falls to the error branch.
     */
    public final int mode;
    public final ActivityDeviceChangeSSID activity;

    public SsidResultHandler(ActivityDeviceChangeSSID activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                ActivityDeviceChangeSSID activity = this.activity;
                activity.showLoading();
                break;
            }
            case 1: {
                ActivityDeviceChangeSSID activity = this.activity;
                JsonNode res = (JsonNode) o;
                Objects.requireNonNull(activity);
                // path returns a missing node instead of null, and its size is 0, so a response
                // without ap_list adds nothing.
                com.fasterxml.jackson.databind.JsonNode names = res.path("ap_list");
                // Each entry is appended to whatever ssidList already holds, and nothing in this
                // branch clears the list first. For example, a two-element array grows the list by
                // two.
                for(int n = 0 ; n < names.size() ; n++) {
                    activity.ssidList.add(names.path(n).asText(""));
                }
                break;
            }
            case 2: {
                ActivityDeviceChangeSSID activity = this.activity;
                Throwable e = (Throwable) o;
                Objects.requireNonNull(activity);
                app.dialog.SnackbarHelper.show(activity, e.getLocalizedMessage());
                break;
            }
            case 3: {
                ActivityDeviceChangeSSID activity = this.activity;
                activity.showLoading();
                break;
            }
            case 4: {
                // Only the arrival of a success value matters here: the screen is closed without
                // reading the response.
                Activity activity = this.activity;
                JsonNode res = (JsonNode) o;
                activity.finish();
                break;
            }
            default: {
                ActivityDeviceChangeSSID activity = this.activity;
                Throwable e = (Throwable) o;
                Objects.requireNonNull(activity);
                app.dialog.SnackbarHelper.show(activity, e.getLocalizedMessage());
                break;
            }
        }
    }
}
