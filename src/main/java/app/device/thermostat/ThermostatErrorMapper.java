package app.device.thermostat;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;

import java.util.Objects;

import observables.ClickObservable;
import operators.MappingObservable;

public final class ThermostatErrorMapper {

    /**
     * requireNonNull fails before wrapping. Each emitted error code is then mapped through the
     * formatter's apply.
     */
    public static ClickObservable mapErrors(ActivityDeviceThermostatKD05P0631 device, int kind, ClickObservable input) {
        ThermostatErrorFormatter formatter = new ThermostatErrorFormatter(device, kind);
        Objects.requireNonNull(input);
        return new MappingObservable<>(input, formatter);
    }
}
