package app.device.thermostat;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;

public final class ThermostatErrorMapper {

    /**
     * requireNonNull fails before wrapping. Each click then passes only when the formatter's test
     * (the lock check of its kind) lets it.
     */
    public static Observable<Object> mapErrors(ActivityDeviceThermostatKD05P0631 device, int kind, Observable input) {
        ThermostatErrorFormatter formatter = new ThermostatErrorFormatter(device, kind);
        Objects.requireNonNull(input);
        return input.filter(formatter);
    }
}
