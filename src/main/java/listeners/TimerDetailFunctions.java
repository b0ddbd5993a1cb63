package listeners;

import java.util.Locale;

import mapper.Mappers;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the values of the KD5P602 timer detail screen into what its rows show.
 */
public final class TimerDetailFunctions {
    /** Minutes of the day to "HH:mm"; 450 gives "07:30". */
    public static final Function<Object, Object> TIME = Mappers.TIMER_TIME;
    /** Week mask (bit 0 Sunday) to the day names. */
    public static final Function<Object, Object> WEEK = Mappers.TIMER_WEEK;
    /** The mode row can be set only while the timer powers the device on (1). */
    public static final Function<Object, Object> POWER_LABEL = value -> (Integer) value == 1;
    /** The temperature row likewise. */
    public static final Function<Object, Object> POWER_VISIBLE = value -> (Integer) value == 1;
    /** Temperature with its unit; -1, no temperature, shows as an empty row. */
    public static final Function<Object, Object> TEMP = value -> {
        int temperature = (Integer) value;
        return temperature == -1 ? "" : String.format(Locale.getDefault(), "%d℃", temperature);
    };

    private TimerDetailFunctions() {
    }
}
