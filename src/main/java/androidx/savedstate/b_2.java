/*
 * Connects a lifecycle owner (held in a) to the object held in b, so that saved state can be
 * restored into it and written back out. a(...) must run while the owner's lifecycle is still
 * INITIALIZED and only once, since it sets b.c. b(...) can then write the combined state into an
 * outgoing Bundle under the same fixed key that a(...) reads.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.g_2;

import java.util.Iterator;
import java.util.Map;

public final class b_2 {
    public final c_2 a;
    public final a_2 b;

    public b_2(c_2 owner) {
        a = owner;
        b = new a_2();
    }

    /**
     * Throws if the lifecycle has moved past INITIALIZED or if b.c is already set. A null
     * savedState leaves b.b unchanged but still marks the object as restored.
     */
    public void a(Bundle savedState) {
        final g_2 lifecycle = a.b();
        if (lifecycle.b() != g_2.c_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        lifecycle.a(new Recreator(a));
        a_2 registry = b;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public void b(Bundle outBundle) {
        a_2 registry = b;
        Bundle components = new Bundle();
        Bundle restored = registry.b;
        if (restored != null) {
            // Restored entries are copied first and provider entries are written after them, so a
            // provider's fresh Bundle replaces the restored one under the same key. Restored keys
            // with no registered provider are carried over unchanged.
            components.putAll(restored);
        }
        // Collect the state of every registered provider under its key
        Iterator iterator = registry.a.b();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a_2.b_2) entry.getValue()).a());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
