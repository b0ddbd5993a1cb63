/*
 * RxJava function that turns an Integer index into display text for the timer detail screen, with
 * the action number choosing the lookup. Action 0 looks the index up in modeArray, action 1 looks
 * it up in fanArray, and any other action passes the index to getPowerText.
 */
package app.thermostat.listener;

import com.fenmedex.app.device.ActivityDeviceThermostatTimerDetail;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Function;

public final class ThermostatTimerDetailFormatter implements Function<Object, Object> {

    public final int action;
    public final ActivityDeviceThermostatTimerDetail activity;

    public ThermostatTimerDetailFormatter(ActivityDeviceThermostatTimerDetail thermostat, int action) {
        this.action = action;
        this.activity = thermostat;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.action;
        String str = "";
        if (i != 0) {
            if (i == 1) {
                ActivityDeviceThermostatTimerDetail timerDetail = this.activity;
                Integer num = (Integer) obj;
                int i2 = ActivityDeviceThermostatTimerDetail.DEFAULT_STATE;
                Objects.requireNonNull(timerDetail);
                // A negative index yields the empty string instead of an array lookup, so -1 gives
                // "". An index at or past the array length throws ArrayIndexOutOfBoundsException.
                return num.intValue() >= 0 ? timerDetail.fanArray[num.intValue()] : str;
            }
            ActivityDeviceThermostatTimerDetail timerDetail2 = this.activity;
            int intValue = ((Integer) obj).intValue();
            int i3 = ActivityDeviceThermostatTimerDetail.DEFAULT_STATE;
            // Unlike actions 0 and 1, negative values are not filtered here; getPowerText receives
            // them as they are.
            return timerDetail2.getPowerText(intValue);
        }
        ActivityDeviceThermostatTimerDetail timerDetail3 = this.activity;
        Integer num2 = (Integer) obj;
        int i4 = ActivityDeviceThermostatTimerDetail.DEFAULT_STATE;
        Objects.requireNonNull(timerDetail3);
        if (num2.intValue() >= 0) {
            str = timerDetail3.modeArray[num2.intValue()];
        }
        return str;
    }
}
