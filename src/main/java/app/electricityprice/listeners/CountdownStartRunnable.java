/*
 * Starts the search countdown on ActivityAppSearchingDevice. It builds a new SearchCountDownTimer
 * of 80,000 ms total that ticks every 1,000 ms (80 ticks), stores it in countDownTimer so the
 * activity can reach it, and starts it. SearchingDeviceClickListener posts it to the activity's
 * handler.
 */
package app.electricityprice.listeners;

import com.fenmedex.app.activity.ActivityAppSearchingDevice;

import java.util.Objects;

public final class CountdownStartRunnable implements Runnable {
    public final int activity;
    public final ActivityAppSearchingDevice alertDialog;

    public CountdownStartRunnable(ActivityAppSearchingDevice activityAppSearchingDevice, int i) {
        // The int goes to the field named activity, which picks the switch branch; the activity
        // itself goes to alertDialog.
        this.activity = i;
        this.alertDialog = activityAppSearchingDevice;
    }

    @Override
    public final void run() {
        // Case 0 and every other value run the same steps, so the int passed in does not change
        // the result.
        switch (this.activity) {
            case 0:
                ActivityAppSearchingDevice activityAppSearchingDevice = this.alertDialog;
                int i = ActivityAppSearchingDevice.ZERO;
                Objects.requireNonNull(activityAppSearchingDevice);
                (activityAppSearchingDevice.countDownTimer = activityAppSearchingDevice.new SearchCountDownTimer(80000L, 1000L)).start();
                return;
            default:
                ActivityAppSearchingDevice activityAppSearchingDevice2 = this.alertDialog;
                int i2 = ActivityAppSearchingDevice.ZERO;
                Objects.requireNonNull(activityAppSearchingDevice2);
                (activityAppSearchingDevice2.countDownTimer = activityAppSearchingDevice2.new SearchCountDownTimer(80000L, 1000L)).start();
                return;
        }
    }
}
