package app.crash;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Sends an exception the app caught and handled to the crash service, so it is seen there like a
 * crash.
 */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void report(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
