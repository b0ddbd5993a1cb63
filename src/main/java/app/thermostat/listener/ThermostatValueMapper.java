/*
 * Maps press events and temperature pairs for a thermostat screen, with the branch fixed by the
 * action code given at construction. Codes 0 and 2 turn a press event into a (temperature,
 * pressed) pair, stepping the activity's current temperature down or up by the event's code. Code
 * 1 and any other code pass a pair through unless the device status reports a lock, in which case
 * they throw. Every branch reads the activity's tempStatus or statusJson at call time.
 */
package app.thermostat.listener;

import android.util.Pair;

import org.json.JSONArray;

import app.dialog.TouchStateHolder;
import io.reactivex.rxjava3.functions.Function;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3;
import com.fenmedex.uehome.R;

public final class ThermostatValueMapper implements Function {

    public final int action;
    public final ActivityDeviceThermostatKD5P1V3 activity;

    public ThermostatValueMapper(ActivityDeviceThermostatKD5P1V3 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object apply(final Object o) throws Exception {
        switch (action) {
            case 0:
                final ActivityDeviceThermostatKD5P1V3 activity = this.activity;
                final TouchStateHolder.PressEvent pressEvent = (TouchStateHolder.PressEvent) o;

                int temp = activity.tempStatus - pressEvent.code;
                // Only a lower bound applies: a tempStatus of 3 with code 5 gives -2, which is
                // raised to 2.
                if (temp < 2) {
                    temp = 2;
                }
                return Pair.create(temp, pressEvent.pressed);

            case 1:
                final ActivityDeviceThermostatKD5P1V3 activity2 = this.activity;
                final Pair pair2 = (Pair) o;

                // 7 locks every function, 3 leaves only the switch
                int sysLock = activity2.statusJson.optInt("sys_lock");
                // Throwing from a mapping function ends the stream with an error that carries the
                // localized lock text. A missing "sys_lock" reads as 0 and passes.
                if (sysLock == 7) {
                    throw new Exception(activity2.getString(R.string.text_function_locked));
                }
                if (sysLock == 3) {
                    throw new Exception(activity2.getString(R.string.text_fuction_locked_only_switch));
                }
                return pair2;

            // The default label sits before case 2, but Java matches labels by value, so action 2
            // still reaches its own branch and only codes other than 0, 1 and 2 land here.
            default:
                final ActivityDeviceThermostatKD5P1V3 activity4 = this.activity;
                final Pair pair4 = (Pair) o;

                int sysLock2 = activity4.statusJson.optInt("sys_lock");
                if (sysLock2 == 7) {
                    throw new Exception(activity4.getString(R.string.text_function_locked));
                }
                if (sysLock2 == 3) {
                    throw new Exception(activity4.getString(R.string.text_fuction_locked_only_switch));
                }
                return pair4;

            case 2:
                final ActivityDeviceThermostatKD5P1V3 activity3 = this.activity;
                final TouchStateHolder.PressEvent pressEvent2 = (TouchStateHolder.PressEvent) o;

                JSONArray bgCfg = activity3.statusJson.optJSONArray("bg_cfg");
                // The upper bound is the second entry of "bg_cfg", or 85 when that array is
                // missing. A tempStatus of 84 with code 3 gives 87, which is capped to 85. No
                // lower bound is applied in this branch.
                int maxTemp = bgCfg != null ? bgCfg.optInt(1) : 85;

                int temp3 = activity3.tempStatus + pressEvent2.code;
                if (temp3 > maxTemp) {
                    temp3 = maxTemp;
                }
                return Pair.create(temp3, pressEvent2.pressed);

        }
    }
}
