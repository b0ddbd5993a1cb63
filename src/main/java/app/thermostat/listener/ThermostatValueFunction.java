/*
 * Turns press events into a new target temperature for the simple thermostat screen, and gates the
 * result on the device lock state. Kind 0 steps the activity's targetTemp down by the event's code
 * with a floor of 2. Kind 2 steps it up, capped by the second bg_cfg entry of the shared
 * statusJson. Both return a (value, pressed) pair. Kind 1 and any other kind pass such a pair
 * through unchanged, or throw a localized Exception when sys_lock is 7 or 3, which RxJava delivers
 * downstream as an error.
 */
package app.thermostat.listener;

import app.dialog.TouchStateHolder;
import io.reactivex.rxjava3.functions.Function;

/**
 * Functions for the KD5P601Simple thermostat screen: step the target temperature
 * down or up, or refuse the change while the device is locked.
 */
public final class ThermostatValueFunction implements Function<Object, Object> {
    /**
     * 0 steps down, 2 steps up, and 1 or any other value checks the lock.
     */
    public final int kind;
    public final com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple thermostat;

    public ThermostatValueFunction(com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple thermostat, int kind) {
        this.kind = kind;
        this.thermostat = thermostat;
    }

    @Override
    public final Object apply(Object x) throws Exception {
        switch (kind) {
            case 0: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                TouchStateHolder.PressEvent event = (TouchStateHolder.PressEvent) x;
                // For example, targetTemp 3 and code 2 give 1, which the floor below raises to 2.
                // targetTemp 25 and code 1 give 24.
                int integer = activity.targetTemp - event.code;
                if (integer < 2) {
                    integer = 2;
                }
                // The pressed flag is carried along unchanged next to the new value.
                return android.util.Pair.create(integer, event.pressed);
            }
            case 1: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                android.util.Pair<Integer, Boolean> data = (android.util.Pair<Integer, Boolean>) x;
                // optInt yields 0 when sys_lock is missing, and 0 takes the pass-through branch.
                int sys_lock = activity.statusJson.optInt("sys_lock");
                if (sys_lock == 7) {
                    // Throwing from apply makes RxJava end the stream with onError, so subscribers
                    // get the Throwable instead of the pair.
                    throw new Exception(activity.getString(com.fenmedex.uehome.R.string.text_function_locked));
                } else if (sys_lock == 3) {
                    throw new Exception(activity.getString(com.fenmedex.uehome.R.string.text_fuction_locked_only_switch));
                } else {
                    return data;
                }
            }
            case 2: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                TouchStateHolder.PressEvent event = (TouchStateHolder.PressEvent) x;
                // the second entry of bg_cfg is the upper limit
                org.json.JSONArray bg_cfg = activity.statusJson.optJSONArray("bg_cfg");
                // When bg_cfg is absent, the cap is Integer.MAX_VALUE and the sum is never
                // clamped.
                int max_temp = bg_cfg != null ? bg_cfg.optInt(1) : Integer.MAX_VALUE;
                // For example, bg_cfg [5, 30], targetTemp 29 and code 2 give 31, which is clamped
                // to 30.
                int integer = activity.targetTemp + event.code;
                if (integer > max_temp) {
                    integer = max_temp;
                }
                return android.util.Pair.create(integer, event.pressed);
            }
            default: {
                com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple activity = thermostat;
                android.util.Pair<Integer, Boolean> data = (android.util.Pair<Integer, Boolean>) x;
                int sys_lock = activity.statusJson.optInt("sys_lock");
                if (sys_lock == 7) {
                    throw new Exception(activity.getString(com.fenmedex.uehome.R.string.text_function_locked));
                } else if (sys_lock == 3) {
                    throw new Exception(activity.getString(com.fenmedex.uehome.R.string.text_fuction_locked_only_switch));
                } else {
                    return data;
                }
            }
        }
    }
}
