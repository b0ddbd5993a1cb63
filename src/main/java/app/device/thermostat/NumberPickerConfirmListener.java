/*
 * Confirm handler for the two protection pickers that RealTimePowerClickListener opens. It closes
 * the bottom sheet, reads the picker, turns the value into what is stored and sent, updates the
 * activity's config holder and saves one setting. Action 0 handles the over-voltage picker, and
 * any other action handles the over-power picker.
 */
package app.device.thermostat;

import android.view.View;
import android.widget.NumberPicker;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.app.utils.JsonUtils;
import app.dialog.BottomSheetColorDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class NumberPickerConfirmListener implements View.OnClickListener {
    public final ActivityDeviceThermostatKD05P0631RealTimePower activity;
    public final BottomSheetColorDialog dialog;
    public final NumberPickerBinding pickerDialog;
    public final int action;

    public NumberPickerConfirmListener(ActivityDeviceThermostatKD05P0631RealTimePower activity, BottomSheetColorDialog dialog, NumberPickerBinding pickerDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.pickerDialog = pickerDialog;
    }

    @Override
    public final void onClick(View paramView) {
        int i = this.action;
        // Starts true on each click and becomes false when the picked value is under the branch's
        // threshold, which swaps the sent value for 1.
        boolean bool = true;
        switch (i) {
            case 0: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                AppCompatDialog dialog = this.dialog;
                NumberPickerBinding pickerDialog = this.pickerDialog;

                dialog.dismiss();
                int value = ((NumberPicker) pickerDialog.numberPicker).getValue();
                // The raw value is stored even when 1 is sent. Picking 229 stores 229 but saves
                // over_vol 1, while 245 is both stored and sent as 245.
                activity.overVoltageConfig.setValue(value);
                if (value < 230) {
                    bool = false;
                }
                ObjectNode request = JsonUtils.newObjectNode().put("over_vol", bool ? value : 1);
                activity.saveSettings(request);
                return;
            }
            default: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                AppCompatDialog dialog = this.dialog;
                NumberPickerBinding pickerDialog = this.pickerDialog;

                dialog.dismiss();
                int value = ((NumberPicker) pickerDialog.numberPicker).getValue();
                if (value < 40) {
                    bool = false;
                }
                // A pick of 45 gives 4500, stored and sent as over_power, and a pick of 39 gives 1
                // for both. The opener divides the stored value by 100 again, so 4500 reopens the
                // picker at 45.
                value = bool ? value * 100 : 1;
                activity.overPowerConfig.setValue(value);
                ObjectNode request = JsonUtils.newObjectNode().put("over_power", bool ? value : 1);
                activity.saveSettings(request);
                return;
            }
        }
    }
}
