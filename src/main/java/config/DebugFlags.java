package config;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

/**
 * Tells the startup initializers whether the process-wide parts (the auth-failure listener, the
 * discovery service, native crash monitoring) belong in this process: true in the app's main
 * process, false in a secondary process (named "package:suffix").
 */
public final class DebugFlags {

    private DebugFlags() {
    }

    public static boolean isEnabled() {
        String processName = processName();
        return processName == null || !processName.contains(":");
    }

    private static String processName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
