package androidx.appcompat.widget;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A value that screens read, set and watch. asObservable gives the current value first and then
 * every value set after it.
 */
public class ObservableValue<T> {

    private final BehaviorSubject<T> subject;

    public ObservableValue(T initial) {
        subject = BehaviorSubject.createDefault(initial);
    }

    public T getValue() {
        return subject.getValue();
    }

    public void setValue(T value) {
        subject.onNext(value);
    }

    public Observable<T> asObservable() {
        return subject.hide();
    }
}
