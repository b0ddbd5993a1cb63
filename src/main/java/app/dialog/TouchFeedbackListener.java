package app.dialog;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

import app.base.DispatchTask;
import app.lifecycle.ViewScopeProvider;
import app.reactive.disposable.Subscription;
import app.reactive.internal.RxConsumers;
import app.reactive.observable.ClickObservable;
import app.reactive.operators.LastValueSingle;
import app.reactive.operators.SourceObservable;
import app.reactive.schedulers.RxSchedulers;
import app.reactive.scope.CallHandle;
import app.reactive.scope.ScopeBinder;

/**
 * 长按事件
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    /**
     * Holder whose disposable and touchSubject this listener drives.
     */
    public final TouchStateHolder owner;

    public TouchFeedbackListener(TouchStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TouchStateHolder holder = owner;
        Objects.requireNonNull(holder);
        boolean handled = false;
        // A disabled view returns false, so the event is left to other handlers.
        if (!view.isEnabled()) {
            return false;
        }

        int action = event.getAction();
        // On down, any earlier press pipeline is disposed before a new one starts. This keeps at
        // most one per holder.
        if (action == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
            Subscription previous = holder.disposable;
            if (previous != null) {
                previous.dispose();
                holder.disposable = null;
            }

            ClickObservable observable = new SourceObservable<>(new DispatchTask(view)).subscribeOn(RxSchedulers.BACKGROUND);
            // Each emitted value is published with pressed false. Only the last value, on success,
            // is published with pressed true.
            StateConsumer pressConsumer = new StateConsumer(holder, 1);
            observable = observable.doOnEach(pressConsumer, RxConsumers.EMPTY_CONSUMER, RxConsumers.EMPTY_ACTION, RxConsumers.EMPTY_ACTION);
            // Stored so the next down or observeState subscription can dispose it.
            holder.disposable = ((CallHandle) new LastValueSingle<>(observable)
                    .doOnSuccess(new StateConsumer(holder, 2))
                    .as(ScopeBinder.bind(new ViewScopeProvider(view, 3)))).subscribe();
            handled = true;
        } else if (action == MotionEvent.ACTION_UP) {
            view.setPressed(false);
            // A press shorter than 1000 ms counts as a click. Only clickable views get
            // performClick.
            if (event.getEventTime() - event.getDownTime() < 1000) {
                if (view.isClickable()) {
                    view.performClick();
                }
            }
            handled = true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
            handled = true;
        }

        return handled;
    }

}
