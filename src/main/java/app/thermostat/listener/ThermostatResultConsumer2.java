/*
 * Consumes the (temperature, pressed) pairs and errors of the simple thermostat screen's
 * target-temperature stream. The kind chooses among three actions: build and send a command JSON,
 * show an error message in a snackbar, or write the value into the target-temperature text view.
 * The sending kinds read the activity's shared statusJson to decide whether the command also
 * switches mode. The pairs have the shape returned by ThermostatValueFunction, and the Throwables
 * can be the localized lock exceptions it throws.
 */
package app.thermostat.listener;

import app.dialog.SnackbarHelper;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumers for the KD5P601Simple thermostat screen: send a new target temperature,
 * show an error, or show the temperature on screen.
 */
public final class ThermostatResultConsumer2 implements Consumer<Object> {
    /**
     * Kinds 0 and 3 send a command, 1 and 4 show an error, and 2 or any other value updates the
     * target text.
     */
    public final int kind;
    /**
     * Supplies statusJson, binding and sendCommandJson, so every branch depends on this activity's
     * current state.
     */
    public final com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple thermostat;

    public ThermostatResultConsumer2(com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple thermostat, int kind) {
        this.kind = kind;
        this.thermostat = thermostat;
    }

    @Override
    public final void accept(Object x) {
        switch (kind) {
            case 0: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                // Only the Integer in first is used here. The Boolean in second is ignored by
                // every branch of this class.
                android.util.Pair<Integer, Boolean> data = (android.util.Pair<Integer, Boolean>) x;
                try {
                    JSONObject jsonObject = new JSONObject();
                    // optInt gives 0 when mode is absent or not numeric, so the mode key is added
                    // only when the status reports exactly 1. For example, status mode 1 and pair
                    // (24, true) send {"mode":0,"hw_temp_set":24}, while status mode 0 sends only
                    // {"hw_temp_set":24}.
                    if (activity.statusJson.optInt("mode") == 1) {
                        jsonObject.put("mode", 0);
                    }
                    jsonObject.put("hw_temp_set", data.first);
                    activity.sendCommandJson(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                Throwable e = (Throwable) x;
                // The text is whatever message the Throwable carries, such as the localized lock
                // string from ThermostatValueFunction kinds 1 and 3.
                SnackbarHelper.showInActivity(activity, e.getLocalizedMessage());
                return;
            }
            case 2: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                android.util.Pair<Integer, Boolean> event = (android.util.Pair<Integer, Boolean>) x;
                ((android.widget.TextView) activity.binding.textTargetTemp).setText(String.valueOf(event.first));
                return;
            }
            // Builds and sends exactly the same command as case 0.
            case 3: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                android.util.Pair<Integer, Boolean> data = (android.util.Pair<Integer, Boolean>) x;
                try {
                    JSONObject jsonObject = new JSONObject();
                    if (activity.statusJson.optInt("mode") == 1) {
                        jsonObject.put("mode", 0);
                    }
                    jsonObject.put("hw_temp_set", data.first);
                    activity.sendCommandJson(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                Throwable e = (Throwable) x;
                SnackbarHelper.showInActivity(activity, e.getLocalizedMessage());
                return;
            }
            default: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                android.util.Pair<Integer, Boolean> event = (android.util.Pair<Integer, Boolean>) x;
                ((android.widget.TextView) activity.binding.textTargetTemp).setText(String.valueOf(event.first));
                return;
            }
        }
    }
}
