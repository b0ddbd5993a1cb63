package app.electricityprice.listeners;

import com.espressif.iot.esptouch.EsptouchTask;
import com.fenmedex.app.activity.ActivityAppSearchingDevice;

/**
 * Runs off the main thread and repeats SmartConfig passes while searching stays true. Each pass
 * builds a new task because a task can run only once.
 */
public final class EsptouchTaskRunnable implements Runnable {
    public final String bssid;
    public final String password;
    public final String ssid;
    public final ActivityAppSearchingDevice activity;

    public EsptouchTaskRunnable(ActivityAppSearchingDevice activity, String ssid, String bssid, String password) {
        this.activity = activity;
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
    }

    @Override
    public final void run() {
        ActivityAppSearchingDevice activity = this.activity;
        String ssid = this.ssid;
        String bssid = this.bssid;
        String password = this.password;

        // searching is checked only between passes. A pass ends through its rounds, timeouts,
        // success or an interrupt.
        while (activity.searching) {
            EsptouchTask task = activity.esptouchTask = new EsptouchTask(ssid, bssid, password, activity.getApplicationContext());
            // No limit on the number of devices: the pass ends through its rounds, timeouts or an
            // interrupt. The sends and sleeps block, so this must not run on the main thread.
            task.executeForResults(Integer.MAX_VALUE);
        }
    }
}
