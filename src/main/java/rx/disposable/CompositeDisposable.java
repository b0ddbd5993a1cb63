/*
 * Groups ApiResponse items so they can all be disposed with a single call. add, delete and dispose
 * first check the volatile disposed flag without a lock and check it again inside
 * synchronized(this), so racing callers see one consistent state. Once disposed, the container
 * stays empty: add disposes each new item at once and returns false, and delete returns false.
 * dispose takes the set out under the lock and disposes its items outside the lock. It collects
 * every failure and rethrows it after all items have been processed.
 */
package rx.disposable;

import logging.Logger;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import internal.CancellableDisposable;
import util.ObjectSet;

public final class CompositeDisposable implements ApiResponse, DisposableContainer {
    /**
     * Created lazily on the first successful add, and set to null again when the container is
     * disposed.
     */
    public ObjectSet<ApiResponse> disposables;
    /**
     * Volatile so that the unlocked fast-path checks see a dispose made on another thread.
     */
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    @Override
    public boolean add(ApiResponse disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    ObjectSet<ApiResponse> set = this.disposables;
                    if (set == null) {
                        set = new ObjectSet<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Only reached once the container is disposed; the item is disposed immediately instead of
        // being kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(ApiResponse disposable) {
        if (delete(disposable)) {
            // The argument is disposed only if it was present. Any ApiResponse is accepted
            // here.
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(ApiResponse disposable) {
        // A null argument throws even when the container is already disposed, because this check
        // runs before the disposed test.
        Objects.requireNonNull(disposable, "disposable is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            ObjectSet<ApiResponse> set = this.disposables;
            boolean remove = false;
            if (set != null) {
                Object[] slots = set.slots;
                int mask = set.mask;
                // Open addressing: the search starts at the mixed hash masked by set.mask. On a
                // mismatch it steps forward by one slot, wrapping around through the mask, until
                // it finds a match or reaches a null slot, which ends the probe chain. Removal
                // goes through shiftDelete at the matched slot.
                int index = ObjectSet.mix(disposable.hashCode()) & mask;
                Object entry = slots[index];

                // Open addressing: probe the following slots until an empty one is reached
                if (entry != null) {
                    if (entry.equals(disposable)) {
                        set.shiftDelete(index, slots, mask);
                        remove = true;
                    } else {
                        index = index + 1 & mask;
                        while ((entry = slots[index]) != null) {
                            if (entry.equals(disposable)) {
                                set.shiftDelete(index, slots, mask);
                                remove = true;
                                break;
                            }
                            index = index + 1 & mask;
                        }
                    }
                }
            }
            // False when nothing was ever added or the item was not found.
            return remove;
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        ObjectSet<ApiResponse> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            // The set is detached under the lock, so concurrent add and delete calls see the
            // container as disposed. The items are then disposed outside the lock, so their
            // dispose code runs without holding this monitor.
            this.disposables = null;
        }
        List<Throwable> errors = null;
        if (set != null) {
            Object[] slots = set.slots;
            int length = slots.length;
            for (int i = 0; i < length; ++i) {
                Object object = slots[i];
                // Skips empty slots in the backing array.
                if (!(object instanceof ApiResponse)) continue;
                try {
                    ApiResponse disposable = (ApiResponse) object;
                    disposable.dispose();
                } catch (Throwable throwable) {
                    // Each failure is logged and collected, and the loop continues so that every
                    // remaining item still gets disposed.
                    Logger.onError(throwable);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(throwable);
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    // A single failure is rethrown on its own, while two or more are wrapped
                    // together in a CompositeException.
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
