/*
 * Runs LocalDiscoverService only while the app is in the foreground, and only when
 * DebugFlags.isEnabled() is true. create stores the context and registers this object as an
 * observer of the process lifecycle. After that, onStart starts the service and onStop stops it.
 * The started flag keeps repeated onStart calls from issuing a second startService, and onStop
 * clears it so the next return to the foreground starts the service again.
 */
package com.fenmedex.app.initializer;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.Initializer;

import com.orhanobut.logger.Logger;

import com.fenmedex.app.service.LocalDiscoverService;

import config.DebugFlags;

import java.util.Collections;
import java.util.List;

public class ServiceInitializer implements Initializer<Object>, DefaultLifecycleObserver {

    /**
     * Set only when the debug flag is on. The callbacks that use it run only after the observer is
     * registered in that same branch, so they never see it null.
     */
    public Context context;
    public boolean started = false;

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(LogInitializer.class);
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        if (DebugFlags.isEnabled()) {
            Logger.i("初始化%s", "LocalDiscoverService");
            this.context = context;
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
        return null;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Logger.i("切换到前台");
        if (!started) {
            Logger.i("开始启动LocalDiscoverService");
            context.startService(new Intent(context, LocalDiscoverService.class));
            started = true;
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Logger.i("切换到后台");
        // The service is stopped on every move to the background, whether or not this object
        // started it.
        context.stopService(new Intent(context, LocalDiscoverService.class));
        started = false;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The remaining callbacks forward to the DefaultLifecycleObserver defaults.
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }
}
