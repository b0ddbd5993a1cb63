package app.thermostat.listener;

import android.util.Pair;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The stateless steps of the KD5P7010 screen's streams. The screen keeps its setpoint in
 * deviceType, the upper limit in backlightCfg and the lower one in defaultLevel.
 */
public final class ThermostatStreams {

    private ThermostatStreams() {
    }

    /**
     * The raise button works with power on, no frost protection, mode 0 and the setpoint under the
     * upper limit; the mirror of the lower-button rule.
     */
    public static final Function5<Object, Object, Object, Object, Object, Object> alarmMessageMapper =
            (on, setpoint, mode, upperLimit, frost) -> (Boolean) on && !(Boolean) frost
                    && (Integer) mode == 0 && (Integer) setpoint < (Integer) upperLimit;

    /** Power on and frost protection off. */
    public static final BiFunction<Object, Object, Object> frostProtectMapper =
            (on, frost) -> (Boolean) on && !(Boolean) frost;

    /** Power on and frost protection off. */
    public static final BiFunction<Object, Object, Object> heatStatusMapper =
            (on, frost) -> (Boolean) on && !(Boolean) frost;

    /** The lock shows as set while it is set and the power is on. */
    public static final BiFunction<Object, Object, Object> keyLockMapper =
            (locked, on) -> (Boolean) locked && (Boolean) on;

    /** A temperature as text; low byte 126 and 127 are the codes "F" and "N". */
    public static final Function<Object, Object> floorTempMapper = value -> {
        int temperature = (Integer) value;
        return (temperature & 0xFF) == 0x7E ? "F" : (temperature & 0xFF) == 0x7F ? "N" : String.valueOf(temperature);
    };

    /** The setpoint as text. */
    public static final Function<Object, Object> deviceTypeMapper = value -> String.valueOf(value);

    /** The Fahrenheit display is on only while the power is. */
    public static final BiFunction<Object, Object, Object> fahrenheitMapper =
            (on, fahrenheit) -> (Boolean) on && (Boolean) fahrenheit;

    /** A held button sends its setpoint once it is let go: (setpoint, pressed) passes when pressed is false. */
    @SuppressWarnings("unchecked")
    public static final Predicate<Object> modeFilter = value -> !((Pair<Integer, Boolean>) value).second;

    @SuppressWarnings("unchecked")
    public static final Predicate<Object> heatingFilter = value -> !((Pair<Integer, Boolean>) value).second;
}
