package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib, which no registry serves here):
 * knows the application and its activity in front, on which the update dialogs are shown. It watches the
 * activities from its first use on; the application comes from the process's ActivityThread.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<WeakReference<Activity>> resumed = new ArrayList<>();
    private Application application;

    private ActivityManager() {
    }

    public static ActivityManager get() {
        INSTANCE.registerSelf();
        return INSTANCE;
    }

    private synchronized void registerSelf() {
        if (application != null) {
            return;
        }
        try {
            application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to watch", e);
        }
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Application getApplication() {
        return application;
    }

    /** The activity most recently resumed that is not finishing, or null. */
    public synchronized Activity topActivity() {
        for (int i = resumed.size() - 1; i >= 0; i--) {
            Activity activity = resumed.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private synchronized void remove(Activity activity) {
        for (int i = resumed.size() - 1; i >= 0; i--) {
            Activity held = resumed.get(i).get();
            if (held == null || held == activity) {
                resumed.remove(i);
            }
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        remove(activity);
        resumed.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
