package thermostat;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import io.reactivex.rxjava3.core.Observable;

import java.util.Objects;

public final class ThermostatFunctionBinder {
    /**
     * viewId becomes the ThermostatValueFunction mode, and each click from source passes only
     * when its test (the lock check of that mode) lets it.
     */
    public static Observable bindMapping(ActivityDeviceThermostatKD05P6032 activity, int viewId, Observable source) {
        ThermostatValueFunction function = new ThermostatValueFunction(activity, viewId);
        Objects.requireNonNull(source);
        return source.filter(function);
    }
}
