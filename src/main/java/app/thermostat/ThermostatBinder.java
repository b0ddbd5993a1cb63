package app.thermostat;

import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010;

import autodispose2.ObservableSubscribeProxy;

/**
 * Helper for subscribing thermostat view updaters to observable chains.
 */
public final class ThermostatBinder {

    /**
     * Subscribes an updater of the given kind to the observable chain.
     */
    public static void registerUpdater(
            ActivityDeviceThermostatKD5P7010 activity,
            int kind,
            ObservableSubscribeProxy chain) {

        // Each call subscribes a new updater whose activity and kind stay fixed for that
        // subscription.
        chain.subscribe(new ThermostatViewUpdater(activity, kind));
    }
}
