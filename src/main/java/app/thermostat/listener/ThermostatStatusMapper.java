package app.thermostat.listener;

import android.util.Pair;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filter of the +/- temperature buttons' press streams, whose values are (temperature, final)
 * pairs: only the final value of a press, when the button is let go, goes on to be sent.
 */
public final class ThermostatStatusMapper implements Predicate<Object> {
    public static final ThermostatStatusMapper INSTANCE = new ThermostatStatusMapper();

    private ThermostatStatusMapper() {
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) ((Pair<?, ?>) value).second;
    }
}
