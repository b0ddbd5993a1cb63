package app.thermostat.listener;

import com.fenmedex.app.device.ActivityDeviceChangeSSID;
import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when an SSID request ends. Kind 0 only ends the request state; other kinds also call
 * ActivityHelper.hideKeyboard on the activity.
 */
public final class SsidScanTask implements Action {
    public final int kind;
    public final ActivityDeviceChangeSSID activity;

    public SsidScanTask(ActivityDeviceChangeSSID activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                activity.hideLoading();
                break;
            }
            default: {
                ActivityDeviceChangeSSID activity = this.activity;
                activity.hideLoading();
                util.ActivityHelper.hideKeyboard(activity);
                break;
            }
        }
    }
}
