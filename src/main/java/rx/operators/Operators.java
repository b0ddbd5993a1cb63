package rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Steps of the device status poll of DeviceActivity2.
 */
public final class Operators {

    private Operators() {
    }

    /**
     * Passes each polled status on as it is.
     */
    public static final Function<Object, ObservableSource<Object>> ON_TICK = new Function<Object, ObservableSource<Object>>() {
        @Override
        public ObservableSource<Object> apply(Object status) {
            return Observable.just(status);
        }
    };

    /**
     * Looks at each status before it reaches the screen; it changes nothing.
     */
    public static final Consumer<Object> ON_RESULT = new Consumer<Object>() {
        @Override
        public void accept(Object status) {
        }
    };
}
