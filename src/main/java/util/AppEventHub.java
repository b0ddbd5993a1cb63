package util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app-wide event bus. Events are posted with {@code bus.onNext(event)}; each subscriber of
 * {@link #observe} gets the events of its class posted after it subscribed, and a subscriber of
 * {@link #observeSticky} also gets the last one posted before.
 */
public final class AppEventHub {

    public static final AppEventHub instance = new AppEventHub();

    public final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * The last event posted of each class, for sticky subscribers. Logout clears it.
     */
    public final Map<Class<?>, Object> entries = new ConcurrentHashMap<>();

    private AppEventHub() {
        // Subscribed first, so an event is stored before the other subscribers see it.
        bus.subscribe(event -> entries.put(event.getClass(), event));
    }

    public <T> Observable<T> observe(Class<T> eventClass) {
        return bus.ofType(eventClass);
    }

    public <T> Observable<T> observeSticky(Class<T> eventClass) {
        return Observable.defer(() -> {
            Object last = entries.get(eventClass);
            Observable<T> events = bus.ofType(eventClass);
            return last == null ? events : events.startWithItem(eventClass.cast(last));
        });
    }
}
