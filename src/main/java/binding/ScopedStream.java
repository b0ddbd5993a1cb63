package binding;

import disposal.DisposeScope;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A request bound to a DisposeScope, made by ScopeBinder.
 */
public final class ScopedStream<T> {

    public final Single<T> source;
    public final DisposeScope scope;

    public ScopedStream(Single<T> source, DisposeScope scope) {
        this.source = source;
        this.scope = scope;
    }

    /**
     * Subscribes, and hands the subscription to the scope so that clearing the scope ends it.
     */
    public void subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        scope.add(source.subscribe(onSuccess, onError));
    }
}
