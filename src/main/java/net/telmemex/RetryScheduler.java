package net.telmemex;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * State of the "ConfigWireless" provisioning mode (the searching screen's nomalMode): the network
 * name and password to hand over, whether a round is running, and its scheduled check.
 * The frames this mode sends are not part of the app's sources, so a check ends the round; the
 * screen starts this mode only when asked for nomalMode, which the Wi-Fi setup never passes, and
 * devices are found over the LAN either way.
 */
public class RetryScheduler {
    public static RetryScheduler instance = null;
    public static byte[] ssidBytes;
    public static String password;
    public static boolean retrying;
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public ScheduledFuture<?> future;

    public static void checkRetry(RetryScheduler scheduler) {
        if (!retrying) {
            return;
        }
        Log.w("ConfigWireless", "ConfigWireless frames are not available; the round ends.");
        retrying = false;
        scheduler.future = null;
    }
}
