/*
 * Maps picker values to display text for the timer detail screen. Kind 0 turns a mode index into
 * its entry in the activity's modeArray, and any other kind turns a power value into the close or
 * open power string.
 */
package app.thermostat.listener;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Function;

public final class TimerDetailFormatter3 implements Function<Object, Object> {
    public final ActivityDeviceThermostatKD5P602TimerDetail activity;
    public final int kind;

    public TimerDetailFormatter3(ActivityDeviceThermostatKD5P602TimerDetail activity, int kind) {
        this.kind = kind;

        switch (kind) {
            case 0:
                this.activity = activity;
                return;
            default:
                this.activity = activity;
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                Integer index = (Integer) object;
                // A negative index such as -1 yields an empty string instead of indexing the
                // array.
                return index.intValue() >= 0 ? activity.modeArray[index.intValue()] : "";
            }
            default: {
                // Only 0 maps to the close text; 1 or any other value maps to the open text.
                int value = (Integer) object;
                return activity.getString(value == 0 ? R.string.text_close_power
                        : R.string.text_open_power);
            }
        }
    }
}
