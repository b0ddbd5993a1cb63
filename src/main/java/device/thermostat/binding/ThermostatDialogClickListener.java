/*
 * A click handler whose action code, fixed at construction, picks one of twelve branches on the
 * thermostat screen. Codes 0, 1 and 3 open other screens. Code 2 opens a shutdown-delay picker
 * sheet whose confirm button reuses this class with code 4. Code 4, codes 5–10 and the default
 * each send a one-field command through the activity. Every branch dismisses the dialog passed in.
 * Code 4 sends whatever the activity's updateTime holds, and code 2 resets that value to 0 before
 * the picker's change listener takes over.
 */
package device.thermostat.binding;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.base.DeviceActivity2;

import app.dialog.BottomSheetColorDialog;

import app.thermostat.listener.DismissClickListener;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.PickerFormatter;
import com.fenmedex.app.PickerValueChangeListener;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610Param;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import androidx.appcompat.app.AppCompatDialog;

import java.io.Serializable;
import java.util.Objects;

import util.ActivityHelper;

/* 温控器各弹窗中按钮的点击处理
 * */
public final class ThermostatDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any code other than 0–10, including 11, falls to the default
     * branch, which sends mode 2.
     */
    public final int action;
    public final ActivityDeviceThermostatKP01C5610 activity;
    /**
     * The sheet that holds the clicked button. Every branch closes it.
     */
    public final BottomSheetColorDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {

                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                // Fails fast with a NullPointerException if no activity was given, before any
                // intent or command is built.
                Objects.requireNonNull(activity);
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceInfo.class);
                intent.putExtra("device", activity.device);
                // The settings screen starts through the activity's result launcher, so its result
                // returns to the activity. The dialog closes after the launch.
                activity.settingsLauncher.launch(intent, null);
                popupDialog.dismiss();
                return;
            }
            case 1: {

                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(activity);

                Intent intent = new Intent();

                intent.setClass(activity, ActivityDeviceTimerV2.class);
                intent.putExtra("device", activity.device);
                // Passes the current minimum and maximum setpoints to the timer screen. The
                // Serializable cast selects that putExtra overload.
                intent.putExtra("temp_min", (Serializable) activity.tempSetMin.getValue());
                intent.putExtra("temp_max", (Serializable) activity.tempSetMax.getValue());
                // Unlike codes 0 and 3, this starts without a result launcher, so no result comes
                // back here.
                activity.startActivity(intent);
                popupDialog.dismiss();
                return;
            }
            case 2: {

                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(activity);
                // Builds the delay picker sheet from a binding rather than reusing the current
                // dialog.
                com.google.android.material.datepicker.NumberPickerBinding viewBinding = com.google.android.material.datepicker.NumberPickerBinding.inflate(LayoutInflater.from(activity));
                TextView textView = (TextView) viewBinding.textTitle;
                textView.setText(activity.getString(R.string.text_power_off_time));

                NumberPicker line2Picker = (NumberPicker) viewBinding.numberPicker;
                // Gives seven positions, 0 to 6, starting at 0. PickerFormatter supplies the label
                // shown for each position.
                line2Picker.setMaxValue(6);
                // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS. It stops the picker's inner text
                // field from taking focus.
                line2Picker.setDescendantFocusability(393216);
                ActivityHelper.setupPicker(line2Picker);
                line2Picker.setFormatter(new PickerFormatter(activity));
                line2Picker.setValue(0);

                TextView textView2 = (TextView) viewBinding.textValue;
                textView2.setText("");
                // Resets the stored delay, so confirming without moving the picker sends
                // delay_shutdown 0.
                activity.updateTime = 0L;
                line2Picker.setOnValueChangedListener(new PickerValueChangeListener(activity, viewBinding));

                BottomSheetColorDialog customDialog = new BottomSheetColorDialog(activity);
                customDialog.setContentView(viewBinding.getRoot());
                customDialog.show();

                ((Button) viewBinding.buttonCancel).setOnClickListener(new DismissClickListener(customDialog, 10));
                ((Button) viewBinding.buttonConfirm).setOnClickListener(new ThermostatDialogClickListener(activity, customDialog, 4));

                // The menu that opened the picker closes only after the new sheet is shown.
                popupDialog.dismiss();
                return;
            }
            case 3: {


                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(activity);
                // Here the menu closes before the launch, whereas codes 0 and 1 close it
                // afterwards.
                popupDialog.dismiss();
                Intent intent = new Intent(activity, ActivityDeviceThermostatKP01C5610Param.class);
                intent.putExtra("device", activity.device);
                // Only the maximum setpoint is passed along. The result returns through
                // activityResultLauncher.
                intent.putExtra("temp_max", (Serializable) activity.tempSetMax.getValue());

                activity.activityResultLauncher.launch(intent, null);
                return;
            }
            case 4: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(activity);

                ObjectNode command = JsonUtils.newObjectNode();
                // Sends the delay chosen in the picker, as stored in updateTime.
                command.put("delay_shutdown", activity.updateTime);
                activity.sendCommand(command, activity.clickSoundId);
                popupDialog.dismiss();
                return;
            }
            case 5: {
                // Codes 5 to 8 send fan_speed 0, 1, 2 and 3 through the DeviceActivity2 base type,
                // then close the sheet.
                DeviceActivity2 d_activity2 = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(d_activity2);

                ObjectNode command = JsonUtils.newObjectNode();
                command.put("fan_speed", 0);
                d_activity2.sendCommand(command, d_activity2.clickSoundId);
                popupDialog.dismiss();
                return;
            }
            case 6: {
                DeviceActivity2 d_activity2 = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(d_activity2);

                ObjectNode command = JsonUtils.newObjectNode();
                command.put("fan_speed", 1);
                d_activity2.sendCommand(command, d_activity2.clickSoundId);
                popupDialog.dismiss();
                return;
            }
            case 7: {
                DeviceActivity2 d_activity2 = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(d_activity2);

                ObjectNode command = JsonUtils.newObjectNode();
                command.put("fan_speed", 2);
                d_activity2.sendCommand(command, d_activity2.clickSoundId);
                popupDialog.dismiss();
                return;
            }
            case 8: {
                DeviceActivity2 d_activity2 = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(d_activity2);

                ObjectNode command = JsonUtils.newObjectNode();
                command.put("fan_speed", 3);
                d_activity2.sendCommand(command, d_activity2.clickSoundId);
                popupDialog.dismiss();
                return;
            }
            case 9: {
                DeviceActivity2 d_activity2 = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(d_activity2);

                ObjectNode command = JsonUtils.newObjectNode();
                // Mode codes: 9 sends mode 0 and 10 sends mode 1. Every other unmatched code sends
                // mode 2 in the default branch.
                command.put("mode", 0);
                d_activity2.sendCommand(command, d_activity2.clickSoundId);
                popupDialog.dismiss();
                return;
            }
            case 10: {
                DeviceActivity2 d_activity2 = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(d_activity2);

                ObjectNode command = JsonUtils.newObjectNode();
                command.put("mode", 1);
                d_activity2.sendCommand(command, d_activity2.clickSoundId);
                popupDialog.dismiss();
                return;
            }
            default:
                // Reached by code 11 from the mode sheet's aeration button, and by any code not
                // listed above.
                DeviceActivity2 d_activity2 = this.activity;
                AppCompatDialog popupDialog = dialog;
                int zero = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(d_activity2);

                ObjectNode command = JsonUtils.newObjectNode();
                command.put("mode", 2);
                d_activity2.sendCommand(command, d_activity2.clickSoundId);
                popupDialog.dismiss();
                return;
        }
    }

    public ThermostatDialogClickListener(ActivityDeviceThermostatKP01C5610 activity, BottomSheetColorDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
}
