/*
 * Supplies the step logic for the KD5P601 thermostat's temperature buttons as one object that is
 * both an RxJava Function and a Predicate. test lets an event through only when the activity is
 * not locked. apply turns an event into the next target temperature, using the activity's current
 * temperature and its limit. Both methods cast the incoming object to kotlin Unit, so any other
 * event type throws ClassCastException.
 */
package app.thermostat.listener;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601;

import kotlin.Unit;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class ThermostatPredicateFunction implements Function<Object, Object>, Predicate<Object> {

    public final int action;
    public final ActivityDeviceThermostatKD5P601 activity;

    public ThermostatPredicateFunction(ActivityDeviceThermostatKD5P601 activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public Object apply(Object obj) {
        switch (action) {
            //降低逻辑
            case 0: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final Unit event = (Unit) obj;
                //超出上限或低于2时返回2
                int nextTemp = (int) a.tempStatus.getValue() - 1;
                if (nextTemp > (int) a.limitTemp.getValue() || nextTemp < 2) {
                    return 2;
                } else {
                    return nextTemp;
                }
            }
            //升高逻辑
            default: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final Unit event = (Unit) obj;
                //超出上限或低于2时返回2
                int nextTemp = (int) a.tempStatus.getValue() + 1;
                if (nextTemp > (int) a.limitTemp.getValue() || nextTemp < 2) {
                    return 2;
                } else {
                    return nextTemp;
                }
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        // Both branches behave the same: a locked device shows its message and returns false so
        // the event is dropped.
        switch (action) {
            case 1: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final Unit event = (Unit) obj;
                boolean locked = a.isLocked();
                if (locked) {
                    a.showLockedMessage();
                }
                return !locked;
            }
            default: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final Unit event = (Unit) obj;
                boolean locked = a.isLocked();
                if (locked) {
                    a.showLockedMessage();
                }
                return !locked;
            }
        }
    }
}
