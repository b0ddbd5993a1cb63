package handlers;

import androidx.appcompat.widget.ObservableValue;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success consumer of a parameter write: once the device has taken the new value, the screen's
 * value holder is set to it, which redraws the views that watch it. The kind only tells the call
 * sites apart.
 */
public final class ParamResultHandler implements Consumer<Object> {
    public final ObservableValue valueHolder;
    public final int value;
    public final int kind;

    public ParamResultHandler(ObservableValue valueHolder, int value, int kind) {
        this.valueHolder = valueHolder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        valueHolder.setValue(value);
    }
}
