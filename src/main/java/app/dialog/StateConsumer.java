/*
 * One RxJava Consumer that plays three roles for a TouchStateHolder, chosen by the action number
 * given to the constructor. Action 0 handles a new subscription to the holder's state stream.
 * Action 1 turns each emitted code into a PressEvent with pressed false. Any other action makes
 * one with pressed true. TouchStateHolder and TouchFeedbackListener create it with actions 0, 1
 * and 2.
 */
package app.dialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class StateConsumer implements Consumer {
    public final int action;
    public final TouchStateHolder owner;

    @Override
    public final void accept(Object value) {
        switch (this.action) {
            // Runs when something subscribes to observeState. It disposes the press stream the
            // holder still holds and clears the field. The subscription passed in is not kept.
            case 0: {
                TouchStateHolder owner = this.owner;
                Disposable subscription = (Disposable) value;
                Disposable previous = owner.disposable;
                if (previous != null) {
                    previous.dispose();
                    owner.disposable = null;
                }

                return;
            }
            // Used with doOnNext, so every code emitted while the press lasts reaches subscribers
            // with pressed false.
            case 1: {
                TouchStateHolder owner = this.owner;
                Integer code = (Integer) value;
                PublishSubject<TouchStateHolder.PressEvent> subject = owner.touchSubject;
                subject.onNext(new TouchStateHolder.PressEvent(code, false));
                return;
            }
            // Used with doOnSuccess on the final code, so the last event of a press arrives with
            // pressed true.
            default: {
                TouchStateHolder owner = this.owner;
                Integer code = (Integer) value;
                PublishSubject<TouchStateHolder.PressEvent> subject = owner.touchSubject;
                subject.onNext(new TouchStateHolder.PressEvent(code, true));
                return;
            }
        }
    }

    public StateConsumer(TouchStateHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

}
