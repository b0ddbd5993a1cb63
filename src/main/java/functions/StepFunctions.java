package functions;

import app.thermostat.listener.ThermostatStatusMapper;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters of the +/- temperature buttons' press streams, whose values are (temperature, final)
 * pairs: only the final value of a press, when the button is let go, goes on to be sent.
 */
public final class StepFunctions {
    public static final Predicate<Object> ADD_STEP = ThermostatStatusMapper.INSTANCE;
    public static final Predicate<Object> REDUCE_STEP = ThermostatStatusMapper.INSTANCE;

    private StepFunctions() {
    }
}
