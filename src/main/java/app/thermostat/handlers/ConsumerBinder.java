/*
 * Subscribes an AutoDispose-wrapped observable chain with a ThermostatResultConsumer of the given
 * kind, which then receives each emitted item.
 */
package app.thermostat.handlers;

import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036Param;

import autodispose2.ObservableSubscribeProxy;

public final class ConsumerBinder {

    public static void bindConsumer(ActivityDeviceThermostatKD05P6036Param owner, int index, ObservableSubscribeProxy chain) {
        chain.subscribe(new ThermostatResultConsumer(owner, index));

    }

}
