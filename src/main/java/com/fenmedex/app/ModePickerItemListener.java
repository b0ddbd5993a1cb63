/*
 * Opens the temperature-mode picker when a device-info item is clicked, but only while the
 * activity's refreshPending flag is set; otherwise the click does nothing. It inflates a number
 * picker into a bottom-sheet dialog, limits it to 1 through 4 and starts it at the stored value.
 * It then wires in the formatter, the value-change listener, and the cancel and confirm buttons.
 */
package com.fenmedex.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.dialog.BottomSheetColorDialog;
import util.ActivityHelper;
import com.google.android.material.datepicker.NumberPickerBinding;

public final class ModePickerItemListener implements ActivityDeviceInfo.ItemClickListener {
    /**
     * Supplies the ActivityDeviceInfo that owns the dialog and its flags.
     */
    public final DeviceTempModeParams holder;
    /**
     * Starting value for the picker. NumberPicker clamps values outside 1 to 4 to the nearest end
     * because wrapping is off at setValue time.
     */
    public final int value;

    public ModePickerItemListener(DeviceTempModeParams deviceTempModeParams, int i) {
        this.holder = deviceTempModeParams;
        this.value = i;
    }

    @Override
    public final void onItemClick(View view, int i) {
        DeviceTempModeParams deviceTempModeParams = holder;
        int i2 = value;
        ActivityDeviceInfo activityDeviceInfo = deviceTempModeParams.deviceInfo;
        if (activityDeviceInfo.refreshPending) {
            NumberPickerBinding b2 = NumberPickerBinding.inflate(LayoutInflater.from(activityDeviceInfo));
            BottomSheetColorDialog actionSheetDialog = new BottomSheetColorDialog(activityDeviceInfo);
            // The dialog is shown with the binding before the picker fields are set; the settings
            // that follow still apply to the visible views.
            DialogShower.showDialog(b2, actionSheetDialog);
            ((TextView) b2.textTitle).setText("温控模式");
            ((NumberPicker) b2.numberPicker).setMinValue(1);
            ((NumberPicker) b2.numberPicker).setMaxValue(4);
            ((NumberPicker) b2.numberPicker).setValue(i2);
            ((NumberPicker) b2.numberPicker).setFormatter(new PickerFormatter(activityDeviceInfo));
            ((NumberPicker) b2.numberPicker).setDescendantFocusability(393216);
            ActivityHelper.setupPicker((NumberPicker) b2.numberPicker);
            ((NumberPicker) b2.numberPicker).setOnValueChangedListener(new PickerValueChangeListener(activityDeviceInfo, b2));
            // Cancel is bound through ButtonBinder4 mode 6. The confirm listener set next also
            // receives the clicked position i, so it knows which item to update.
            ButtonBinder4.bindClickListener(actionSheetDialog, 6, (Button) b2.buttonCancel);
            ((Button) b2.buttonConfirm).setOnClickListener(new MultiActionClickListener(activityDeviceInfo, actionSheetDialog, b2, i));
        }
    }
}
