/*
 * Touch listener that TouchStateHolder installs on its view, turning a press into a stream of
 * codes while keeping normal clicks. On ACTION_DOWN it drops any earlier stream and subscribes to
 * a new one from DispatchTask on an io thread. That stream pushes each code, then the last one,
 * into the holder's subject through StateConsumer. ACTION_UP clears the pressed look and clicks
 * only after presses shorter than one second. ACTION_CANCEL only clears the pressed look.
 */
package app.dialog;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

import app.base.DispatchTask;
import autodispose2.android.ViewScopeProvider;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDispose;

/**
 * 长按事件
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    public final TouchStateHolder owner;

    public TouchFeedbackListener(TouchStateHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TouchStateHolder holder = owner;
        Objects.requireNonNull(holder);
        boolean handled = false;
        // A disabled view returns false at once, so no stream starts and the pressed state is
        // untouched.
        if (!view.isEnabled()) {
            return false;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
            // Disposing the old stream before starting a new one keeps at most one press stream
            // per holder.
            Disposable previous = holder.disposable;
            if (previous != null) {
                previous.dispose();
                holder.disposable = null;
            }

            // emitWhilePressed is used as the source, and subscribeOn makes its emissions run on
            // an io thread rather than the UI thread.
            Observable observable = Observable.create(new DispatchTask(view)::emitWhilePressed).subscribeOn(Schedulers.io());
            StateConsumer pressConsumer = new StateConsumer(holder, 1);
            observable = observable.doOnNext(pressConsumer);
            // lastOrError turns the stream into a Single of its final code, which errors if
            // nothing was emitted. AutoDispose disposes it when the view is detached from its
            // window.
            holder.disposable = ((SingleSubscribeProxy) observable.lastOrError()
                    .doOnSuccess(new StateConsumer(holder, 2))
                    .to(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))).subscribe();
            handled = true;
        } else if (action == MotionEvent.ACTION_UP) {
            view.setPressed(false);
            // Example: down at 1000 ms and up at 1800 ms is 800 ms, under 1000, so a clickable
            // view gets performClick. A 1500 ms hold gets no click.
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

        // Any other action, such as ACTION_MOVE, returns false.
        return handled;
    }

}
