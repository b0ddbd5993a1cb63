package com.fenmedex.app.initializer;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.c_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.s_2;
import androidx.startup.Initializer;

import b8.i_2;

import com.fenmedex.app.service.LocalDiscoverService;

import config.DebugFlags;

import java.util.Collections;
import java.util.List;

/**
 * While debug flags are on, starts LocalDiscoverService when the app comes to the foreground and
 * stops it when the app goes to the background.
 */
public class ServiceInitializer implements Initializer<Object>, c_2 {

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
            i_2.c("初始化%s", "LocalDiscoverService");
            this.context = context;
            // Registers this object for the callbacks below. Without this call, the service is
            // never started.
            s_2.j.g.a(this);
        }
        return null;
    }

    @Override
    public void g(k_2 owner) {
        i_2.c("切换到前台");
        // The started flag keeps repeated foreground callbacks from starting the service twice.
        if (!started) {
            i_2.c("开始启动LocalDiscoverService");
            context.startService(new Intent(context, LocalDiscoverService.class));
            started = true;
        }
    }

    @Override
    public void h(k_2 owner) {
        i_2.c("切换到后台");
        // Stops the service every time and clears started, so the next foreground callback starts
        // it again.
        context.stopService(new Intent(context, LocalDiscoverService.class));
        started = false;
    }

    @Override
    public void a(k_2 owner) {
        // The remaining callbacks forward to the b_2 defaults.
        androidx.lifecycle.b_2.d(this, owner);
    }

    @Override
    public void b(k_2 owner) {
        androidx.lifecycle.b_2.b(this, owner);
    }

    @Override
    public void c(k_2 owner) {
        androidx.lifecycle.b_2.a(this, owner);
    }

    @Override
    public void f(k_2 owner) {
        androidx.lifecycle.b_2.c(this, owner);
    }
}
