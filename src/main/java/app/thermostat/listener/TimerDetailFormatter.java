/*
 * Supplies the text shown for each NumberPicker index on the timer-detail screen, with mode
 * choosing the table. Mode 0 appends ℃ to the matching temperatureValues entry. Modes 1 and 2
 * return the speedNames or levelNames entry, and any other mode defers to formatMode. The picker's
 * index range must stay inside the chosen array, or format throws.
 */
package app.thermostat.listener;

import android.widget.NumberPicker;

import com.fenmedex.app.device.ActivityDeviceThermostatTimerDetail;

import java.util.Locale;
import java.util.Objects;

public final class TimerDetailFormatter implements NumberPicker.Formatter {
    public final int mode;
    public final ActivityDeviceThermostatTimerDetail activity;

    public TimerDetailFormatter(ActivityDeviceThermostatTimerDetail activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public String format(int value) {
        switch (mode) {
            case 0: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                Objects.requireNonNull(activity);
                // %s prints the entry as String.valueOf would, so an entry of 22.5 is shown as
                // "22.5℃".
                return String.format(Locale.getDefault(), "%s℃", activity.temperatureValues[value]);
            }
            case 1: {
                // The picker index is used directly as the array position, with no offset.
                return activity.speedNames[value];
            }
            case 2: {
                return activity.levelNames[value];
            }
            default: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                Objects.requireNonNull(activity);
                return activity.formatMode(value);
            }
        }
    }
}
