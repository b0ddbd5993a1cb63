package app.device.listener;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.m_2;

import com.google.android.material.datepicker.c_2;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;

import app.dialog.BottomSheetColorDialog;

import java.util.Optional;

/**
 * Confirm button of a number-picker sheet. It dismisses the sheet first, then passes the picked
 * value to paramItem, converted according to index.
 */
public final class PickerConfirmListener implements View.OnClickListener {
    public final c_2 binding;
    public final BottomSheetColorDialog dialog;
    public final int index;
    public final m_2 paramItem;

    public PickerConfirmListener(BottomSheetColorDialog dialog, c_2 binding, m_2 paramItem, int index) {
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
                c_2 numberPickerBinding = this.binding;
                m_2 paramItem = this.paramItem;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                bottomSheetColorDialog.dismiss();
                // Branch 0 passes the raw picker value unchanged.
                paramItem.E(Integer.valueOf(((NumberPicker) numberPickerBinding.f).getValue()));
                return;
            }
            case 1: {
                BottomSheetColorDialog bottomSheetColorDialog = this.dialog;
                c_2 numberPickerBinding = this.binding;
                m_2 paramItem = this.paramItem;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                bottomSheetColorDialog.dismiss();
                int value = ((NumberPicker) numberPickerBinding.f).getValue();
                ActivityKD5P4130ParamSetting.FanCloseDelay[] fanCloseDelayArrValues = ActivityKD5P4130ParamSetting.FanCloseDelay.values();
                // Branch 1 maps the picked position to the FanCloseDelay at that index. A position
                // outside values() throws.
                paramItem.E(Optional.ofNullable(fanCloseDelayArrValues[value]));
                return;
            }
            default: {
                BottomSheetColorDialog bottomSheetColorDialog = this.dialog;
                c_2 numberPickerBinding = this.binding;
                m_2 paramItem = this.paramItem;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                bottomSheetColorDialog.dismiss();
                int value = ((NumberPicker) numberPickerBinding.f).getValue();
                // picker values below 5 stand for "off"
                if (value < 5) {
                    // Every "off" pick collapses to 1. For example, picker 4 gives 1 and picker 7
                    // gives 7.
                    paramItem.E(1);
                    return;
                } else {
                    paramItem.E(Integer.valueOf(value));
                    return;
                }
            }
        }
    }
}
