package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;
import com.google.android.material.datepicker.NumberPickerBinding;

import app.binding2.DialogTimePickerBinding;
import app.binding2.DialogWeekConfigBinding;
import app.dialog.BottomSheetColorDialog;

/**
 * The OK button of a picker dialog: it writes the picked value back to its screen and closes the
 * dialog. Each constructor fixes caseId from the types it is given, so the casts in onClick always
 * match.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final int caseId;
    public final Object target;
    public final Object picker;
    public final android.app.Dialog dialog;

    public DialogClickListener2(ActivityDeviceThermostatKD5P602TimerDetail target, TimePicker picker, BottomSheetColorDialog dialog) {
        this(0, target, picker, dialog);
    }

    public DialogClickListener2(ActivityDeviceThermostatKD5P602TimerDetail target, ListView picker, BottomSheetColorDialog dialog) {
        this(1, target, picker, dialog);
    }

    public DialogClickListener2(ActivityDeviceTimerV2Detail target, DialogTimePickerBinding picker, BottomSheetColorDialog dialog) {
        this(2, target, picker, dialog);
    }

    public DialogClickListener2(ActivityDeviceTimerV2Detail target, DialogWeekConfigBinding picker, BottomSheetColorDialog dialog) {
        this(3, target, picker, dialog);
    }

    public DialogClickListener2(ActivityDeviceTimerV2Detail target, NumberPickerBinding picker, BottomSheetColorDialog dialog) {
        this(4, target, picker, dialog);
    }

    /**
     * The device header of the device centre's long-press menu: it closes the menu and opens the
     * device's info screen.
     */
    public DialogClickListener2(app.device.DeviceCenterFragment target, androidx.appcompat.app.AlertDialog dialog, app.choose.DeviceEntry device) {
        this(5, target, device, dialog);
    }

    /**
     * OK of the KD05P0631 manual power entry: the typed watts become the device's "power_conf".
     * An entry that is not a whole number keeps the dialog open with an error on the field.
     */
    public DialogClickListener2(com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower target, layout.DualPickerBinding input, androidx.appcompat.app.AlertDialog dialog) {
        this(6, target, input, dialog);
    }

    private DialogClickListener2(int caseId, Object target, Object picker, android.app.Dialog dialog) {
        this.caseId = caseId;
        this.target = target;
        this.picker = picker;
        this.dialog = dialog;
    }

    /**
     * A time is stored as minutes of the day (7:30 is 450), a week as a mask whose bit i is list
     * row i (Sunday first), and a power level as the picker's value.
     */
    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                ((ActivityDeviceThermostatKD5P602TimerDetail) target).timeField.setValue(minutesOfDay((TimePicker) picker));
                break;
            case 1:
                ((ActivityDeviceThermostatKD5P602TimerDetail) target).weekField.setValue(weekMask((ListView) picker));
                break;
            case 2:
                ((ActivityDeviceTimerV2Detail) target).time.setValue(minutesOfDay((TimePicker) ((DialogTimePickerBinding) picker).toolbar));
                break;
            case 3:
                ((ActivityDeviceTimerV2Detail) target).week.setValue(weekMask((ListView) ((DialogWeekConfigBinding) picker).quaternaryView));
                break;
            case 6: {
                com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower activity = (com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower) target;
                android.widget.EditText editText = ((layout.DualPickerBinding) picker).editText;
                String text = editText.getText().toString().trim();
                if (!text.matches("\\d{1,9}")) {
                    editText.setError(activity.getString(com.fenmedex.uehome.R.string.msg_error_cannot_be_empty));
                    return;
                }
                int watts = Integer.parseInt(text);
                activity.powerConfig.setValue(watts);
                activity.saveSettings(com.fenmedex.app.utils.JsonUtils.newObjectNode().put("power_conf", watts));
                break;
            }
            case 5:
                dialog.dismiss();
                ((app.device.DeviceCenterFragment) target).openDeviceInfo((app.choose.DeviceEntry) picker);
                return;
            default:
                ((ActivityDeviceTimerV2Detail) target).power.setValue(((NumberPicker) ((NumberPickerBinding) picker).numberPicker).getValue());
                break;
        }
        dialog.dismiss();
    }

    private static int minutesOfDay(TimePicker timePicker) {
        return timePicker.getCurrentHour() * 60 + timePicker.getCurrentMinute();
    }

    private static int weekMask(ListView listView) {
        int mask = 0;
        for (int i = 0; i < listView.getCount(); i++) {
            if (listView.isItemChecked(i)) {
                mask |= 1 << i;
            }
        }
        return mask;
    }
}
