/*
 * Writes the value of a NumberPicker into ElectricityFeesFragment when a dialog's button is
 * clicked: mode 0 sets viewTypeSubject, and any other mode sets yearSubject.
 */
package app.device;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.Objects;

public final class ElectricityPickerDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ElectricityFeesFragment fragment;
    public final NumberPicker picker;

    public ElectricityPickerDialogListener(ElectricityFeesFragment fragment, NumberPicker numberPicker, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.picker = numberPicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored, so this listener acts the same on whichever button
        // it is attached to.
        switch (this.mode) {
            case 0:
                ElectricityFeesFragment fees = this.fragment;
                NumberPicker numberPicker = this.picker;
                int none = ElectricityFeesFragment.ZERO;
                // Throws NullPointerException if no fragment was given, before the picker is read.
                Objects.requireNonNull(fees);
                fees.viewTypeSubject.setValue(Integer.valueOf(numberPicker.getValue()));
                return;
            default:
                ElectricityFeesFragment fees2 = this.fragment;
                NumberPicker numberPicker2 = this.picker;
                int none2 = ElectricityFeesFragment.ZERO;
                Objects.requireNonNull(fees2);
                fees2.yearSubject.setValue(Integer.valueOf(numberPicker2.getValue()));
                return;
        }
    }
}
