package filters;

import app.thermostat.listener.ThermostatStatusMapper;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters of the +/- temperature buttons' press streams, whose values are (temperature, final)
 * pairs: the temperature is shown at every step, and only the final value of a press, when the
 * button is let go, goes on to be sent.
 */
public final class ButtonFilters {
    public static final Predicate<Object> ADD_FILTER = ThermostatStatusMapper.INSTANCE;
    public static final Predicate<Object> REDUCE_FILTER = ThermostatStatusMapper.INSTANCE;

    private ButtonFilters() {
    }
}
