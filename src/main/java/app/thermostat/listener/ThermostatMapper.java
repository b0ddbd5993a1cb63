/*
 * RxJava mapping functions that turn button press events into target temperatures and gate them on
 * the device lock state. Codes 0 and 2 map a PressEvent to a Pair of the stepped temperature and
 * the pressed flag. Code 0 clamps the result below at 2, and code 2 clamps it above at the bg_cfg
 * cap. Code 1 and any other code pass a Pair through unchanged unless sys_lock is 7 or 3, in which
 * case they throw.
 */
package app.thermostat.listener;

import android.util.Pair;

import app.dialog.TouchStateHolder;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V4;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Function;

public final class ThermostatMapper implements Function<Object, Object> {
    public final int action;
    public final ActivityDeviceThermostatKD5P1V4 activity;

    public ThermostatMapper(ActivityDeviceThermostatKD5P1V4 activityDeviceThermostatKD5P1V4, int i) {
        this.action = i;
        this.activity = activityDeviceThermostatKD5P1V4;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        switch (this.action) {
            case 0:
                ActivityDeviceThermostatKD5P1V4 activity2 = this.activity;
                TouchStateHolder.PressEvent event = (TouchStateHolder.PressEvent) obj;
                // event.code is the step size. tempStatus 22 with code 3 gives 19, while 3 with
                // code 3 gives 0, which is raised to 2.
                int i = activity2.tempStatus - event.code;
                if (i < 2) {
                    i = 2;
                }
                // first is the boxed temperature that ThermostatCallback reads, and second carries
                // event.pressed.
                return Pair.create(i, event.pressed);
            case 1:
                ActivityDeviceThermostatKD5P1V4 activity3 = this.activity;
                Pair pair = (Pair) obj;
                int i2 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                int i3 = activity3.statusJson.optInt("sys_lock");
                // Both 7 and 3 reject a temperature change. Any other value, including 0 for an
                // absent key, lets the pair through unchanged.
                if (i3 != 7) {
                    if (i3 != 3) {
                        return pair;
                    }
                    // The thrown exception ends the Rx stream with an error, and its localized
                    // message is what the error consumer shows.
                    throw new Exception(activity3.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    throw new Exception(activity3.getString(R.string.text_function_locked));
                }
            case 2:
                ActivityDeviceThermostatKD5P1V4 activity4 = this.activity;
                TouchStateHolder.PressEvent event2 = (TouchStateHolder.PressEvent) obj;
                int i4 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                // The upper cap is bg_cfg[1], or 85 when bg_cfg is absent. A missing index gives 0,
                // so every step is capped at 0.
                int optInt = activity4.statusJson.optJSONArray("bg_cfg") != null ? activity4.statusJson.optJSONArray("bg_cfg").optInt(1) : 85;
                int i5 = activity4.tempStatus + event2.code;
                // With tempStatus 80, code 10 and cap 85, the sum 90 is over the cap, so 85 is
                // returned. With tempStatus 70, the sum 80 is returned as is.
                if (i5 <= optInt) {
                    optInt = i5;
                }
                return Pair.create(optInt, event2.pressed);
            default:
                ActivityDeviceThermostatKD5P1V4 activity5 = this.activity;
                Pair pair2 = (Pair) obj;
                int i6 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                int i7 = activity5.statusJson.optInt("sys_lock");
                if (i7 != 7) {
                    if (i7 != 3) {
                        return pair2;
                    }
                    throw new Exception(activity5.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    throw new Exception(activity5.getString(R.string.text_function_locked));
                }
        }
    }
}
