package app.dialog;

import android.view.View;

import app.reactive.android.MainThreadSchedulers;
import app.reactive.disposable.Subscription;
import app.reactive.observable.ClickObservable;
import app.reactive.schedulers.RxSchedulers;
import app.reactive.subject.EventSubject;

/**
 * Installs TouchFeedbackListener on the view and exposes its press events. Holds the one active
 * press pipeline.
 */
public class TouchStateHolder {

    public final EventSubject<PressEvent> touchSubject = new EventSubject<>();
    public Subscription disposable;

    /**
     * code is the value from the press pipeline. pressed is true only for the final value.
     */
    public static class PressEvent {
        public final int code;
        public final boolean pressed;

        public PressEvent(int code, boolean pressed) {
            this.code = code;
            this.pressed = pressed;
        }
    }


    public TouchStateHolder(View view) {
        view.setOnTouchListener(new TouchFeedbackListener(this));
    }

    /**
     * Events arrive on the main thread. Subscribing disposes any running press pipeline first.
     */
    public ClickObservable<TouchStateHolder.PressEvent> observeState() {
        return touchSubject.subscribeOn(RxSchedulers.BACKGROUND)
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe(new StateConsumer(this, 0));
    }
}
