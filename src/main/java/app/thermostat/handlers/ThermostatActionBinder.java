/*
 * Subscribes an autodispose-wrapped chain to a ThermostatActionConsumer, so each emission runs the
 * numbered action against the thermostat activity.
 */
package app.thermostat.handlers;

import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036;

import autodispose2.ObservableSubscribeProxy;

public final class ThermostatActionBinder {

    public static void bindAction(ActivityDeviceThermostatKD05P6036 activity, int action, ObservableSubscribeProxy chain) {
        chain.subscribe(new ThermostatActionConsumer(activity, action));
    }

}
