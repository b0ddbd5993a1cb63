package function;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Shared steps of the firmware-upgrade poll and of the share-code countdown; the constant used
 * picks the step.
 */
public final class Functions implements Function, Predicate {
    /**
     * upgrade_start reply ({sn: {upgrade_status, ...}}, one device) to its upgrade_status; -1 when
     * the reply holds no device.
     */
    public static final Functions PROGRESS = new Functions(0);
    /**
     * Hands every error on unchanged, so the poll ends with it.
     */
    public static final Functions FILTER_ERRORS = new Functions(1);
    /**
     * Passes only status 0, the upgrade having finished.
     */
    public static final Functions MAP_RESULT = new Functions(2);
    /**
     * Passes the first 60 ticks of a one-second countdown.
     */
    public static final Functions COUNT_VALUES = new Functions(3);
    /**
     * Tick to the seconds left, e.g. tick 10 gives "49s".
     */
    public static final Functions TICK_MAPPER = new Functions(4);

    public final int kind;

    private Functions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0: {
                Iterator<JsonNode> devices = ((JsonNode) o).elements();
                return devices.hasNext() ? devices.next().path("upgrade_status").asInt(-1) : -1;
            }
            case 1:
                return Observable.error((Throwable) o);
            default:
                return (59 - (Long) o) + "s";
        }
    }

    @Override
    public boolean test(Object o) {
        if (kind == 2) {
            return (Integer) o == 0;
        }
        return (Long) o < 60;
    }
}
