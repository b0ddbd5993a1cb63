/*
 * App Startup initializer that configures Bugly crash reporting once logging is ready, so the
 * Logger call at its start is printed.
 */
package com.fenmedex.app.initializer;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.Initializer;

import com.orhanobut.logger.Logger;

import config.DebugFlags;

import java.util.Collections;
import java.util.List;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyInitializer implements Initializer<Object> {

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(LogInitializer.class);
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        Logger.i("初始化Bugly");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppVersion("SampleApp");
        boolean debug = DebugFlags.isEnabled();
        // Native crash monitoring follows the debug flag, but initCrashReport runs either way.
        strategy.setEnableNativeCrashMonitor(debug);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        // Crash reports from this device are marked as coming from a non-development device.
        CrashReport.setIsDevelopmentDevice(context, false);
        return null;
    }
}
