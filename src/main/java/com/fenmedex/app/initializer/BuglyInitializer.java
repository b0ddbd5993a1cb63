package com.fenmedex.app.initializer;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;

import b8.i_2;

import config.DebugFlags;

import java.util.Collections;
import java.util.List;

import l8.d_2;

import m8.a_2;

import o8.c_2;

import app.crashlog.h0_2;

public class BuglyInitializer implements Initializer<Object> {

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(LogInitializer.class);
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        i_2.c("初始化Bugly");
        a_2.a_3 strategy = new a_2.a_3();
        // Each field of the strategy is written while holding the strategy's own lock.
        synchronized (strategy) {
            strategy.a = "SampleApp";
        }
        boolean debug = DebugFlags.isEnabled();
        synchronized (strategy) {
            strategy.g = debug;
        }
        // Registration has to happen first, because the development-device setting below depends
        // on the state it leaves.
        a_2.a(context, "YOUR_BUGLY_APP_ID", false, strategy);
        // When d_2.a is false, only a warning is logged and the device flag is left unchanged.
        if (!d_2.a) {
            Log.w("CrashReport", "Can not set 'isDevelopmentDevice' because bugly is disable.");
        } else if (context == null) {
            h0_2.h("Context should not be null.");
        } else {
            h0_2.g("This is not a development device.");
            // Marks this device as a non-development device.
            c_2.e(context).O = false;
        }
        return null;
    }
}
