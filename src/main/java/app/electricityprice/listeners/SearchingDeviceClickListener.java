/*
 * Handles the buttons on the device search screen, with the int field activity choosing the
 * branch. Value 0 is back: during a search it asks for confirmation, otherwise it closes the
 * screen. Value 1 retries after a failure. It clears pending handler work, posts a fresh
 * CountdownStartRunnable, switches the layouts back to the searching state, restarts wireless
 * configuration and resumes the three ring animations. Any other value opens ActivityAppHome and
 * finishes this screen.
 */
package app.electricityprice.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.app.activity.ActivityAppSearchingDevice;

import java.util.Objects;

public final class SearchingDeviceClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; it holds the int, while alertDialog holds the activity.
     */
    public final int activity;
    public final ActivityAppSearchingDevice alertDialog;

    public SearchingDeviceClickListener(ActivityAppSearchingDevice activityAppSearchingDevice, int i) {
        this.activity = i;
        this.alertDialog = activityAppSearchingDevice;
    }

    @Override
    public final void onClick(View view) {
        switch (this.activity) {
            case 0:
                ActivityAppSearchingDevice activityAppSearchingDevice = this.alertDialog;
                // The searching flag also keeps EsptouchTaskRunnable's loop running, which is why
                // leaving mid-search goes through the cancel dialog.
                if (activityAppSearchingDevice.searching) {
                    activityAppSearchingDevice.showCancelDialog();
                    return;
                } else {
                    activityAppSearchingDevice.finish();
                    return;
                }
            case 1:
                ActivityAppSearchingDevice activityAppSearchingDevice2 = this.alertDialog;
                // A null token removes every pending callback and message on this handler, so
                // earlier posted work cannot run next to the new countdown.
                activityAppSearchingDevice2.handler.removeCallbacksAndMessages(null);
                // The countdown is posted, so it starts on the handler's thread after this click
                // finishes.
                activityAppSearchingDevice2.handler.post(new CountdownStartRunnable(activityAppSearchingDevice2, 1));
                // 0 is View.VISIBLE and 8 is View.GONE: the searching views return and the failure
                // views drop out of the layout.
                activityAppSearchingDevice2.binding.layoutSearching.setVisibility(0);
                activityAppSearchingDevice2.binding.layoutFailed.setVisibility(8);
                activityAppSearchingDevice2.binding.textSearching.setVisibility(0);
                activityAppSearchingDevice2.binding.textSearchingHint.setVisibility(0);
                ((ImageView) activityAppSearchingDevice2.binding.imageFailed).setVisibility(8);
                // Wireless configuration restarts after the views are reset, so the screen already
                // shows the searching state.
                activityAppSearchingDevice2.startConfigWireless();
                activityAppSearchingDevice2.ringAnimationFirst.resume();
                activityAppSearchingDevice2.ringAnimationSecond.resume();
                activityAppSearchingDevice2.ringAnimationThird.resume();
                return;
            default:
                Activity activityAppSearchingDevice3 = this.alertDialog;
                int i = ActivityAppSearchingDevice.ZERO;
                Objects.requireNonNull(activityAppSearchingDevice3);
                Intent intent = new Intent();
                intent.setClass(activityAppSearchingDevice3, ActivityAppHome.class);
                activityAppSearchingDevice3.startActivity(intent);
                // Finishing removes the search screen, so back from home does not return to it.
                activityAppSearchingDevice3.finish();
                return;
        }
    }
}
