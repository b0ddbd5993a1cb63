package disposal;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds the subscriptions a screen starts, so that it can end them all at once.
 */
public final class DisposeScope {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Disposes every subscription held so far; the scope can take new ones afterwards.
     */
    public void clear() {
        disposables.clear();
    }
}
