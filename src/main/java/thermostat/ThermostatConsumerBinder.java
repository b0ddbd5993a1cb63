/*
 * Subscribes a new ThermostatActionConsumer to source with viewId as its actionId, so every
 * emission must match the type that id expects.
 */
package thermostat;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import autodispose2.ObservableSubscribeProxy;

public final class ThermostatConsumerBinder {
    public static void bindConsumer(ActivityDeviceThermostatKD05P6032 activity, int viewId, ObservableSubscribeProxy source) {
        ThermostatActionConsumer consumer = new ThermostatActionConsumer(activity, viewId);
        source.subscribe(consumer);
    }
}
