package device.thermostat.binding;

import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;

import autodispose2.ObservableSubscribeProxy;

public final class ThermostatBindings {
    /**
     * Subscribes one view consumer of the given kind to the stream.
     */
    public static void bind(ActivityDeviceThermostatKP01C5610 activity, int i, ObservableSubscribeProxy observableChain) {
        observableChain.subscribe(new ThermostatViewConsumer(activity, i));
    }

    /**
     * The same for a chain built from untyped streams, whose to(...) gives a plain Object.
     */
    public static void bind(ActivityDeviceThermostatKP01C5610 activity, int i, Object observableChain) {
        bind(activity, i, (ObservableSubscribeProxy) observableChain);
    }

}
