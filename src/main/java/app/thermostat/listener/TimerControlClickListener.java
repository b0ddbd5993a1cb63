/*
 * Handles three buttons of the thermostat timer list. Kind 0 goes back, kind 1 saves the timers,
 * and any other kind opens a new timer's detail unless the list already holds 20 entries.
 */
package app.thermostat.listener;

import android.view.View;

import com.fenmedex.app.device.ActivityDeviceThermostatTimer;
import com.fenmedex.uehome.R;
import app.dialog.SnackbarHelper;

public final class TimerControlClickListener implements View.OnClickListener {
    public final ActivityDeviceThermostatTimer activity;
    public final int kind;

    public TimerControlClickListener(ActivityDeviceThermostatTimer activity, int kind) {
        this.kind = kind;

        switch (kind) {
            case 0:
                this.activity = activity;
                return;
            case 1:
                this.activity = activity;
                return;
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.saveTimers();
                return;
            default:
                // The limit counts the adapter's entries: with 19 the detail opens, and with 20 or
                // more a snackbar is shown instead.
                if (activity.adapter.getData().size() >= 20) {
                    SnackbarHelper.show(activity, activity.getString(R.string.text_count_up_to_limit));
                } else {
                    // -1 is passed instead of a list position, as no existing timer is being
                    // edited.
                    activity.openTimerDetail(-1);
                }
        }
    }
}
