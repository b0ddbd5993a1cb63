/*
 * Ties a view to a stream of press events. The constructor installs a TouchFeedbackListener, which
 * pushes PressEvent objects into touchSubject, and observeState delivers them on the main thread.
 * disposable holds the current press stream. The listener and StateConsumer dispose it before a
 * new press or a new subscription.
 */
package app.dialog;

import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class TouchStateHolder {

    /**
     * A PublishSubject does not replay, so subscribers see only events sent after they subscribe.
     */
    public final PublishSubject<PressEvent> touchSubject = PublishSubject.create();
    public Disposable disposable;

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
     * Events reach subscribers on the main thread through observeOn. Each subscription also
     * disposes any press stream still running.
     */
    public Observable<TouchStateHolder.PressEvent> observeState() {
        return touchSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new StateConsumer(this, 0));
    }
}
