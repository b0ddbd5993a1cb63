package shared;

import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;

import java.util.Optional;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The stateless steps of the KP01C5610 screen's status streams.
 */
public final class StatusMappers {

    private StatusMappers() {
    }

    /**
     * The background level: 0 while off, otherwise the mode code plus one (1 hot, 2 cold, 3 fan).
     */
    public static final BiFunction<Object, Object, Object> POWER_MODE_COMBINER =
            (power, mode) -> (Boolean) power ? (Integer) mode + 1 : 0;

    /** The lower button works with power on and the setpoint above the lowest one. */
    public static final Function3<Object, Object, Object, Object> TARGET_TEMP_MIN_COMBINER =
            (targetTemp, tempSetMin, power) -> (Integer) targetTemp > (Integer) tempSetMin && (Boolean) power;

    /** Only a present timer entry is shown. */
    public static final Predicate<Object> TIMER_INFO_FILTER = value -> ((Optional<?>) value).isPresent();

    public static final Function<Object, Object> TIMER_INFO_MAPPER = value -> String.valueOf(((Optional<?>) value).get());

    /** The setpoint while on, "--" while off. */
    public static final BiFunction<Object, Object, Object> TARGET_TEMP_POWER_COMBINER =
            (targetTemp, power) -> (Boolean) power ? String.valueOf(targetTemp) : "--";

    /** The name of the mode code. */
    public static final Function<Object, Object> MODE_MAPPER =
            mode -> ActivityDeviceThermostatKP01C5610.ThermostatMode.fromValue((Integer) mode).label;
}
