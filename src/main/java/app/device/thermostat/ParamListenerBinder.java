/*
 * Subscribes a ThermostatConsumer, built from the parameter screen and an item index, to an
 * auto-disposing observable chain.
 */
package app.device.thermostat;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;

import autodispose2.ObservableSubscribeProxy;

public final class ParamListenerBinder {
    public static void bindItemListener(ActivityDeviceThermostatKD05P0631Param param, int index, ObservableSubscribeProxy chain) {
        chain.subscribe(new ThermostatConsumer(param, index));
    }
}
