package binding;

import disposal.DisposeScope;
import io.reactivex.rxjava3.core.Single;

/**
 * Ties a request to a DisposeScope: what is subscribed through it ends when the scope is cleared.
 */
public final class ScopeBinder {

    public final DisposeScope scope;

    public ScopeBinder(DisposeScope scope) {
        this.scope = scope;
    }

    public <T> ScopedStream<T> apply(Single<T> source) {
        return new ScopedStream<>(source, scope);
    }
}
