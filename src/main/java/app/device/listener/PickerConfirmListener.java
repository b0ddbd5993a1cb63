/*
 * Confirm-button handler of the number-picker dialogs: it closes the dialog, reads the picker's
 * current position and writes a converted value into the bound ObservableValue, whose subscribers
 * then update the screen and the settings JSON. Index chooses the conversion: the raw position, an
 * enum constant looked up by position, or an off-aware number. The dialog is dismissed before the
 * write, so any update triggered by setValue runs after the sheet starts closing.
 */
package app.device.listener;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.ObservableValue;

import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;

import app.dialog.BottomSheetColorDialog;

import java.util.Optional;

public final class PickerConfirmListener implements View.OnClickListener {
    public final NumberPickerBinding binding;
    public final BottomSheetColorDialog dialog;
    /**
     * Conversion selector: 0 raw, 1 enum position, and any other value the under-5-is-off rule.
     */
    public final int index;
    public final ObservableValue paramItem;

    public PickerConfirmListener(BottomSheetColorDialog dialog, NumberPickerBinding binding, ObservableValue paramItem, int index) {
        this.index = index;
        this.dialog = dialog;
        this.binding = binding;
        this.paramItem = paramItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.index) {
            case 0: {
                BottomSheetColorDialog bottomSheetColorDialog = this.dialog;
                NumberPickerBinding numberPickerBinding = this.binding;
                ObservableValue paramItem = this.paramItem;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                bottomSheetColorDialog.dismiss();
                // Stores the position unchanged, so the picker's range must already equal the
                // parameter's value range.
                paramItem.setValue(Integer.valueOf(((NumberPicker) numberPickerBinding.numberPicker).getValue()));
                return;
            }
            case 1: {
                BottomSheetColorDialog bottomSheetColorDialog = this.dialog;
                NumberPickerBinding numberPickerBinding = this.binding;
                ObservableValue paramItem = this.paramItem;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                bottomSheetColorDialog.dismiss();
                int value = ((NumberPicker) numberPickerBinding.numberPicker).getValue();
                ActivityKD5P4130ParamSetting.FanCloseDelay[] fanCloseDelayArrValues = ActivityKD5P4130ParamSetting.FanCloseDelay.values();
                // values() never holds null, so the Optional is always present; a position beyond
                // the last constant throws ArrayIndexOutOfBoundsException instead.
                paramItem.setValue(Optional.ofNullable(fanCloseDelayArrValues[value]));
                return;
            }
            default: {
                BottomSheetColorDialog bottomSheetColorDialog = this.dialog;
                NumberPickerBinding numberPickerBinding = this.binding;
                ObservableValue paramItem = this.paramItem;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                bottomSheetColorDialog.dismiss();
                int value = ((NumberPicker) numberPickerBinding.numberPicker).getValue();
                // picker values below 5 stand for "off"
                if (value < 5) {
                    // All off positions collapse to 1. For example, position 4 stores 1 while
                    // position 12 stores 12, and ParamSettingClickListener maps a stored 1 back to
                    // position 4 when reopening.
                    paramItem.setValue(1);
                    return;
                } else {
                    paramItem.setValue(Integer.valueOf(value));
                    return;
                }
            }
        }
    }
}
