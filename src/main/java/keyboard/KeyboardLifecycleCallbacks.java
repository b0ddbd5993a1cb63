/*
 * Activity lifecycle callback tied to one activity. When that activity is destroyed, it runs the
 * unregistrar to take the keyboard layout listener off the content view, and then removes itself
 * from the application's callbacks. Every other lifecycle event is ignored.
 */
package keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Unregisters the keyboard listener of one activity when that activity is destroyed, and then
 * itself.
 */
public final class KeyboardLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final KeyboardListenerUnregistrar unregistrar;

    public KeyboardLifecycleCallbacks(Activity activity, KeyboardListenerUnregistrar unregistrar) {
        this.activity = activity;
        this.unregistrar = unregistrar;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // Callbacks registered on the Application hear about every activity, so only the watched
        // one leads to cleanup; the self-removal afterwards stops the application keeping this
        // object, and through it the activity.
        if (destroyed == activity) {
            unregistrar.unregister();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
