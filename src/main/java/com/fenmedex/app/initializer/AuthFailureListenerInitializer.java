/*
 * App Startup initializer that runs after LogInitializer. When DebugFlags.isEnabled() is true, it
 * subscribes a ResponseConsumer to authentication-failure events from AppEventHub; otherwise it
 * does nothing.
 */
package com.fenmedex.app.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;

import com.orhanobut.logger.Logger;

import util.AppEventHub;

import com.fenmedex.app.ResponseConsumer;

import config.DebugFlags;



import app.event.AuthFailureEvent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AuthFailureListenerInitializer implements Initializer<Object> {

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(LogInitializer.class);
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        if (DebugFlags.isEnabled()) {
            Logger.i("初始化认证监听器");
            // throttleFirst passes the first event and drops any others within the next 1500 ms,
            // so events at 0, 500 and 1600 ms deliver only those at 0 and 1600.
            AppEventHub.instance.observe(AuthFailureEvent.class)
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe(new ResponseConsumer(this, context));
        }
        return null;
    }
}
