/*
 * App Startup initializer that queues SettingsMigration.MIGRATION on the main looper instead of
 * running it inline. The migration therefore runs after the current main-thread work, including
 * this create call, has finished.
 */
package com.fenmedex.app.initializer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;

import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.List;

import settings.SettingsMigration;

public class SettingsUpgradeInitializer implements Initializer<Object> {

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(LogInitializer.class);
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(SettingsMigration.MIGRATION);
        // This log line is written before the migration has run.
        Logger.i("初始化配置文件迁移服务");
        return null;
    }
}
