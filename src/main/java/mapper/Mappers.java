package mapper;

import java.util.Locale;
import java.util.Optional;

import app.error.WeekLabels;
import app.timer.detail.FanOption;
import app.timer.detail.ModeSelectListener;
import app.timer.detail.TimerModeOption;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the values of the timer detail screen (ActivityDeviceTimerV2Detail) into what its rows
 * show. An unset option shows as an empty row.
 */
public final class Mappers {
    /** Minutes of the day to "HH:mm"; 450 gives "07:30". */
    public static final Function<Object, Object> TIMER_TIME = value -> {
        int minutes = (Integer) value;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60);
    };
    /** Week mask (bit 0 Sunday) to the day names. */
    public static final Function<Object, Object> TIMER_WEEK = value -> {
        int week = (Integer) value;
        boolean[] days = new boolean[7];
        for (int day = 0; day < 7; day++) {
            days[day] = ((week >> day) & 1) != 0;
        }
        return WeekLabels.formatLongDays(days);
    };
    public static final Function<Object, Object> TIMER_MODE = value ->
            ((Optional<?>) value).map(option -> ((TimerModeOption) option).label).orElse("");
    public static final Function<Object, Object> TIMER_TEMPERATURE = value ->
            ((Optional<?>) value).map(temperature -> String.format("%s℃", temperature)).orElse("");
    public static final Function<Object, Object> TIMER_FAN = value ->
            ((Optional<?>) value).map(option -> ((FanOption) option).label).orElse("");
    public static final Function<Object, Object> TIMER_SWING = value ->
            ((Optional<?>) value).map(option -> ((ModeSelectListener) option).label).orElse("");
    /** Mode and the rows after it can only be set for power state 2, power on with settings. */
    public static final Function<Object, Object> TIMER_POWER = value -> (Integer) value == 2;

    private Mappers() {
    }
}
