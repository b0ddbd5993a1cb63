/*
 * Subscribes a ParamSettingViewUpdater of the given kind to an auto-disposing observable chain for
 * the parameter-setting screen.
 */
package app.device.listener;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;

import autodispose2.ObservableSubscribeProxy;

public final class ParamSettingUpdaterRegistrar {
    /**
     * Each call adds a new subscriber, so registering the same kind twice updates the target twice
     * per emission.
     */
    public static void register(ActivityKD5P4130ParamSetting activityKD5P4130ParamSetting, int i, ObservableSubscribeProxy observableChain) {
        observableChain.subscribe(new ParamSettingViewUpdater(activityKD5P4130ParamSetting, i));
    }
}
