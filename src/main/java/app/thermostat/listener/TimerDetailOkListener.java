/*
 * Handles the OK button of the timer detail pickers by reading the picker's value, storing it in
 * the activity field chosen by the action number and dismissing the dialog. Action 0 writes
 * temperature, 1 writes power and any other value writes mode.
 */
package app.thermostat.listener;

import android.view.View;
import android.widget.NumberPicker;

import app.dialog.BottomSheetColorDialog;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;

import androidx.appcompat.app.AppCompatDialog;

public final class TimerDetailOkListener implements View.OnClickListener {

    public final int action;
    public final ActivityDeviceThermostatKD5P602TimerDetail activity;
    public final NumberPicker picker;
    public final BottomSheetColorDialog dialog;

    public TimerDetailOkListener(ActivityDeviceThermostatKD5P602TimerDetail activity, NumberPicker picker, BottomSheetColorDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;
                final NumberPicker np = picker;
                final AppCompatDialog popupDialog = dialog;

                int value = np.getValue();
                a.tempField.setValue(value);
                popupDialog.dismiss();
                break;
            }
            case 1: {
                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;
                final NumberPicker np = picker;
                final AppCompatDialog popupDialog = dialog;

                int value = np.getValue();
                a.powerField.setValue(value);

                // Choosing off (0) also sets mode and temperature to -1, so the save step leaves
                // them out of the timer JSON and the pickers reopen at their lowest value.
                if (value < 1) {
                    // The null checks cover activities without a mode or temperature field,
                    // matching the same checks in the save step.
                    if (a.modeField != null) {
                        a.modeField.setValue(-1);
                    }
                    if (a.tempField != null) {
                        a.tempField.setValue(-1);
                    }
                }
                popupDialog.dismiss();

                break;
            }

            default: {
                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;
                final NumberPicker np = picker;
                final AppCompatDialog popupDialog = dialog;

                int value = np.getValue();
                // The value stored here is the modeArray index chosen in the mode picker.
                a.modeField.setValue(value);
                popupDialog.dismiss();
                break;
            }
        }
    }
}
