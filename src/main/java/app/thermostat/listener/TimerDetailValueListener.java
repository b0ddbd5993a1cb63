/*
 * Refreshes a caption as the user scrolls a NumberPicker on the timer-detail screen, so the text
 * follows the value before it is confirmed. The caption is holder.g, cast to TextView. mode
 * chooses the same tables as TimerDetailFormatter: 0 shows a temperatureValues entry followed by
 * ℃, 1 and 2 show a speedNames or levelNames entry, and any other mode uses formatMode. newVal is
 * the index into that table.
 */
package app.thermostat.listener;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmedex.app.device.ActivityDeviceThermostatTimerDetail;

import java.util.Objects;

public final class TimerDetailValueListener implements NumberPicker.OnValueChangeListener {
    public final int mode;
    public final ActivityDeviceThermostatTimerDetail activity;
    /**
     * Its g member is cast to TextView and receives the caption text in every branch.
     */
    public final com.google.android.material.datepicker.c_2 holder;

    public TimerDetailValueListener(ActivityDeviceThermostatTimerDetail activity, com.google.android.material.datepicker.c_2 holder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (mode) {
            case 0: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                com.google.android.material.datepicker.c_2 holder = this.holder;
                // newVal picks the entry, so newVal 3 shows temperatureValues[3] followed by ℃.
                // This branch formats without an explicit Locale.
                Objects.requireNonNull(activity);
                ((TextView) holder.g).setText(String.format("%s℃", activity.temperatureValues[newVal]));
                break;
            }
            case 1: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                com.google.android.material.datepicker.c_2 holder = this.holder;
                Objects.requireNonNull(activity);
                TextView textView = (TextView) holder.g;
                // oldVal is ignored; only the new index decides the text.
                textView.setText(activity.speedNames[newVal]);
                break;
            }
            case 2: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                com.google.android.material.datepicker.c_2 holder = this.holder;
                Objects.requireNonNull(activity);
                TextView textView = (TextView) holder.g;
                textView.setText(activity.levelNames[newVal]);
                break;
            }
            default: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                com.google.android.material.datepicker.c_2 holder = this.holder;
                Objects.requireNonNull(activity);
                TextView textView = (TextView) holder.g;
                // formatMode receives the same index the formatter uses, so the caption matches
                // the row the picker displays.
                textView.setText(activity.formatMode(newVal));
                break;
            }
        }
    }
}
