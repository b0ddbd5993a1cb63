package app.device.thermostat;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;

import autodispose2.ObservableSubscribeProxy;

public final class ThermostatStatusBinder {

    /**
     * kind passes unchanged to the consumer. Each call adds a separate subscription.
     */
    public static void subscribeStatus(ActivityDeviceThermostatKD05P0631 device, int kind, ObservableSubscribeProxy input) {
        input.subscribe(new ThermostatStateConsumer(device, kind));
    }

    /**
     * The same for a chain built from untyped streams, whose to(...) gives a plain Object.
     */
    public static void subscribeStatus(ActivityDeviceThermostatKD05P0631 device, int kind, Object input) {
        subscribeStatus(device, kind, (ObservableSubscribeProxy) input);
    }
}
