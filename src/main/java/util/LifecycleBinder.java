package util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Ties a stream's subscription to a lifecycle: it is disposed when the owner reaches the given
 * event.
 */
public final class LifecycleBinder {

    private LifecycleBinder() {
    }

    public static <T> AutoDisposeConverter<T> bindUntil(LifecycleOwner owner, Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, event));
    }
}
