/*
 * Wraps the activity and viewId in a ThermostatViewBinder and subscribes it to the
 * AutoDispose-wrapped source, so every emission reaches that binder.
 */
package thermostat;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import autodispose2.ObservableSubscribeProxy;

public final class ThermostatCallbackBinder {
    public static void bindCallback(ActivityDeviceThermostatKD05P6032 activity, int viewId, ObservableSubscribeProxy source) {
        ThermostatViewBinder viewBinder = new ThermostatViewBinder(activity, viewId);
        source.subscribe(viewBinder);
    }
}
