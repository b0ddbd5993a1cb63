/*
 * Confirms a value chosen in a NumberPicker inside a bottom-sheet dialog on the timer-detail
 * screen. The picker is read as pickerHolder.f, and its current index, or the temperatureValues
 * entry at that index, is passed to E on one of the activity's state holders; the dialog is
 * dismissed afterwards. Kind 0 targets temperature, 1 speed, 2 level, and any other kind the mode.
 * Choosing a speed resets the level holder to -1. Choosing a mode below 2 resets speed and level
 * to -1 and clears the temperature with an empty string.
 */
package app.thermostat.listener;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.m_2;

import com.fenmedex.app.device.ActivityDeviceThermostatTimerDetail;

import java.util.Objects;

public final class TimerDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceThermostatTimerDetail activity;
    public final app.dialog.BottomSheetColorDialog dialog;
    /**
     * Its f member is cast to NumberPicker in every branch below.
     */
    public final com.google.android.material.datepicker.c_2 pickerHolder;

    public TimerDetailClickListener(ActivityDeviceThermostatTimerDetail activity, com.google.android.material.datepicker.c_2 pickerHolder, app.dialog.BottomSheetColorDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.pickerHolder = pickerHolder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                com.google.android.material.datepicker.c_2 pickerHolder = this.pickerHolder;
                app.dialog.BottomSheetColorDialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                // The picker value is an index into temperatureValues; for example, index 2 passes
                // temperatureValues[2]. An index outside the array throws.
                int i = ((NumberPicker) pickerHolder.f).getValue();
                activity.temperatureState.E(activity.temperatureValues[i]);
                dialog.dismiss();
                break;
            }
            case 1: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                com.google.android.material.datepicker.c_2 pickerHolder = this.pickerHolder;
                app.dialog.BottomSheetColorDialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                int i = ((NumberPicker) pickerHolder.f).getValue();
                // Speed is passed as the raw picker index, not as a looked-up value.
                activity.speedState.E(i);
                // The level holder is reset to -1 only when it exists.
                if (activity.levelState != null) {
                    m_2 u = activity.levelState;
                    u.E(Integer.valueOf(-1));
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                com.google.android.material.datepicker.c_2 pickerHolder = this.pickerHolder;
                app.dialog.BottomSheetColorDialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                int i = ((NumberPicker) pickerHolder.f).getValue();
                activity.levelState.E(i);
                dialog.dismiss();
                break;
            }
            default: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                com.google.android.material.datepicker.c_2 pickerHolder = this.pickerHolder;
                app.dialog.BottomSheetColorDialog dialog = this.dialog;
                Objects.requireNonNull(activity);
                int i = ((NumberPicker) pickerHolder.f).getValue();
                // The mode is passed as the raw index before any of the resets below.
                activity.modeState.E(i);
                // 取值小于2时清空其他设置
                if (i < 2) {
                    // Each holder is reset only when it is non-null, and speed and level both go
                    // to -1.
                    if (activity.speedState != null) {
                        m_2 u = activity.speedState;
                        u.E(Integer.valueOf(-1));
                    }
                    if (activity.temperatureState != null) {
                        m_2 u = activity.temperatureState;
                        // Temperature is cleared differently: the holder's c member is cast to
                        // stream.ValueSubject, and an empty string is emitted on it instead of
                        // calling E.
                        stream.ValueSubject e = (stream.ValueSubject) u.c;
                        e.emit("");
                    }
                    if (activity.levelState != null) {
                        m_2 u = activity.levelState;
                        u.E(Integer.valueOf(-1));
                    }
                }
                // Dismissed last, after every state update for this choice.
                dialog.dismiss();
                break;
            }
        }
    }
}
