/*
 * Serves as both a filter and a step function for the temperature buttons of a thermostat screen.
 * test blocks the event and shows a hint while the activity reports its controls locked. apply
 * reads the current temperature and limit and returns the next value, one lower for mode 0 and one
 * higher for any other mode.
 */
package app.thermostat.listener;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602;

public final class ThermostatStepHelper implements Function<Object, Object>, Predicate<Object> {
    public final int mode;
    public final ActivityDeviceThermostatKD5P602 activity;

    public ThermostatStepHelper(ActivityDeviceThermostatKD5P602 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean test(Object arg) {
        // A locked activity reports it and lets the step through no further
        if (activity.isControlLocked()) {
            activity.showLockedHint();
            return false;
        }
        return true;
    }

    @Override
    public Object apply(Object arg) {
        // Steps the temperature; outside 2..limit it falls back to 2
        switch (mode) {
            case 0:
                int cur = ((Integer) activity.tempStatus.getValue()).intValue();
                int temp = cur - 1;
                // With limit 30, a current value of 30 gives 29. A current value of 2 gives 1,
                // which is below 2, so 2 is returned.
                return (temp <= ((Integer) activity.tempLimit.getValue()).intValue() && temp >= 2) ? temp : 2;
            default:
                int cur2 = ((Integer) activity.tempStatus.getValue()).intValue();
                int temp2 = cur2 + 1;
                // With limit 30, a current value of 30 steps to 31, which is above the limit, so
                // the result jumps to 2 rather than staying at 30.
                return (temp2 <= ((Integer) activity.tempLimit.getValue()).intValue() && temp2 >= 2) ? temp2 : 2;
        }

    }
}
