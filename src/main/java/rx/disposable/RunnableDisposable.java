/*
 * Runs a stored Runnable at most once when disposed: getAndSet(null) clears the reference
 * atomically, so only the first of several or concurrent dispose calls runs it. A null reference
 * means disposed.
 */
package rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements ApiResponse {

    public RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    public void dispose() {
        Runnable r;
        if (get() != null && (r = getAndSet(null)) != null) {
            r.run();
        }
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
