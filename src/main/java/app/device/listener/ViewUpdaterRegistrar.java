/*
 * Subscribes a KD5P4130ViewUpdater of the given kind to an auto-disposing observable chain.
 */
package app.device.listener;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;

import autodispose2.ObservableSubscribeProxy;

public final class ViewUpdaterRegistrar {
    /**
     * Every call adds one more subscriber to the chain.
     */
    public static void register(ActivityKD5P4130 activityKD5P4130, int i, ObservableSubscribeProxy observableChain) {
        observableChain.subscribe(new KD5P4130ViewUpdater(activityKD5P4130, i));
    }
}
