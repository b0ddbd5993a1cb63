/*
 * Answers a dialog on the timer list screen. Kind 0 closes the screen without saving, and any
 * other kind saves the timers. The clicked button index is ignored, so an instance acts the same
 * for whichever button it is attached to.
 */
package app.thermostat.listener;

import android.content.DialogInterface;

import com.fenmedex.app.device.ActivityDeviceThermostatTimer;

public final class TimerDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityDeviceThermostatTimer activity;
    public final int kind;

    public TimerDialogClickListener(ActivityDeviceThermostatTimer activity, int kind) {
        this.kind = kind;

        switch (kind) {
            case 0:
                this.activity = activity;
                return;
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            default:
                // This is the same saveTimers call made by the save button in
                // TimerControlClickListener.
                activity.saveTimers();
        }
    }
}
