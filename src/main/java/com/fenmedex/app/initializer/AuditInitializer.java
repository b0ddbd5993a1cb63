/*
 * App Startup initializer that has no dependencies, does no work and returns null. LogInitializer
 * lists it as a dependency, so it runs before logging is set up.
 */
package com.fenmedex.app.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class AuditInitializer implements Initializer<Object> {

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // 不执行任何初始化操作
        return null;
    }
}
