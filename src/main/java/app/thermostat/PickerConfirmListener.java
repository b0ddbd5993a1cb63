/*
 * Confirms a number-picker bottom-sheet dialog. On click it reads the picker's current value, adds
 * a fixed offset, writes the sum into an observable target and dismisses the dialog. Kind only
 * changes the order of those two steps, and the four-argument constructor fixes kind at 1.
 */
package app.thermostat;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.ObservableValue;

import com.google.android.material.datepicker.NumberPickerBinding;

import app.dialog.BottomSheetColorDialog;

/**
 * Universal listener for picker confirm click.
 */
public final class PickerConfirmListener implements View.OnClickListener {

    public final BottomSheetColorDialog dialog;
    public final NumberPickerBinding pickerHolder;
    public final ObservableValue target;
    /**
     * Added to the picker's raw value before it is stored; for example, a picker value of 12 with
     * an offset of -9 stores 3.
     */
    public final int offset;
    public final int kind;

    public PickerConfirmListener(
            BottomSheetColorDialog dialog,
            NumberPickerBinding pickerHolder,
            ObservableValue target,
            int offset,
            int kind) {

        this.dialog = dialog;
        this.pickerHolder = pickerHolder;
        this.target = target;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Both branches do the same two steps: kind 1 updates the target before dismissing, and
        // any other kind dismisses first.
        switch (kind) {
            case 1:
                target.setValue(((NumberPicker) pickerHolder.numberPicker).getValue() + offset);
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                target.setValue(((NumberPicker) pickerHolder.numberPicker).getValue() + offset);
                break;
        }
    }

    /**
     * Takes its arguments in a different order and always uses kind 1, so the target is written
     * before the dismiss.
     */
    public PickerConfirmListener(NumberPickerBinding pickerHolder,
                                 int offset,
                                 ObservableValue target,
                                 BottomSheetColorDialog dialog) {
        this.kind = 1;
        this.dialog = dialog;
        this.pickerHolder = pickerHolder;
        this.target = target;
        this.offset = offset;
    }
}
