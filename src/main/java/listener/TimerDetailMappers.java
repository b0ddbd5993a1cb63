package listener;

import mapper.Mappers;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the values of the thermostat timer detail screen into what its rows show.
 */
public final class TimerDetailMappers {
    /** Minutes of the day to "HH:mm"; 450 gives "07:30". */
    public static final Function<Object, Object> TIME_MAPPER = Mappers.TIMER_TIME;
    /** Week mask (bit 0 Sunday) to the day names. */
    public static final Function<Object, Object> WEEK_MAPPER = Mappers.TIMER_WEEK;
    /** Mode, temperature and fan can only be set for power state 2, power on with settings. */
    public static final Function<Object, Object> POWER_MODE_MAPPER = Mappers.TIMER_POWER;
    public static final Function<Object, Object> POWER_TEMP_MAPPER = Mappers.TIMER_POWER;
    public static final Function<Object, Object> POWER_FAN_MAPPER = Mappers.TIMER_POWER;
    /** Temperature text with its unit; an unset temperature ("") stays empty. */
    public static final Function<Object, Object> TEMP_MAPPER = value -> {
        String temp = (String) value;
        return temp.isEmpty() ? "" : String.format("%s℃", temp);
    };

    private TimerDetailMappers() {
    }
}
