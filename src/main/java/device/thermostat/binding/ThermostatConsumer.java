/*
 * Handles values emitted to the thermostat parameter screen with one Consumer class, where the int
 * code fixed at construction picks how the value is treated. Codes 0 and 1 put a string into the
 * upper limit or time zone text view. Code 2 shows the loading indicator. Code 3 reads the time
 * zone from a JSON response into the activity. Any other code treats the value as an error and
 * shows its message in a snackbar. Each case casts the value to its expected type, so a value of
 * the wrong type throws ClassCastException.
 */
package device.thermostat.binding;

import android.util.Pair;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610Param;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatConsumer implements Consumer<Object> {
    public final int type;
    public final ActivityDeviceThermostatKP01C5610Param activity;

    public ThermostatConsumer(ActivityDeviceThermostatKP01C5610Param activityDeviceThermostatKP01C5610Param, int i) {
        this.type = i;
        this.activity = activityDeviceThermostatKP01C5610Param;
    }

    @Override
    public final void accept(Object t) {
        switch (this.type) {
            case 0:
                ((TextView) this.activity.binding.textTempMax).setText((String) t);
                return;
            case 1:
                ((TextView) this.activity.binding.textTimeZone).setText((String) t);
                return;
            case 2:
                // Called when the request is subscribed
                this.activity.showLoading();
                return;
            case 3: {
                // Reads the time zone (hours and minutes) from the first "info" entry
                ActivityDeviceThermostatKP01C5610Param activity = this.activity;
                // Jackson's path returns a missing node rather than null. So a response without
                // "info", or with an empty array, gives time zone 0, minutes 0 and hasTimezoneMins
                // false, because asInt(0) falls back to 0.
                JsonNode info = ((JsonNode) t).path("info");
                if (info != null) {
                    JsonNode first = info.path(0);
                    activity.hasTimezoneMins = first.has("time_zone_mins");
                    int timeZone = first.path("time_zone").asInt(0);
                    int timeZoneMins = first.path("time_zone_mins").asInt(0);
                    // Setting the pair updates the observable that the time zone dialog and the
                    // result intent read.
                    activity.timeZone.setValue(Pair.create(timeZone, timeZoneMins));
                }
                return;
            }
            default:
                SnackbarHelper.show(this.activity, ((Throwable) t).getLocalizedMessage());
                return;
        }
    }
}
