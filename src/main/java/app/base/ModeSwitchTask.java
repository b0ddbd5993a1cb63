/*
 * Each switch is posted through runOnUiThread, by the discovery receivers or by
 * DiscoverServiceConnection, so the mode fields change on the UI thread.
 */
package app.base;

import com.orhanobut.logger.Logger;

// Switches a device activity between network mode (0) and local mode (other values)
public final class ModeSwitchTask implements Runnable {
    public final int mode;
    public final DeviceActivity target;

    public ModeSwitchTask(DeviceActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        DeviceActivity activity = target;
        switch (mode) {
            case 0:
                Logger.i("%s \u5207\u6362\u5230\u7f51\u7edc\u6a21\u5f0f", activity.deviceId);
                activity.localMode = false;
                // Both branches reset seq to 0, so the next request carries 1, and any reply is
                // accepted until it is sent.
                activity.seq = 0;
                break;
            default:
                Logger.i("%s \u5207\u6362\u5230\u672c\u5730\u6a21\u5f0f", activity.deviceId);
                activity.localMode = true;
                activity.seq = 0;
                break;
        }
    }
}
