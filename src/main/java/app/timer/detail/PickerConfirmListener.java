/*
 * Commits the value chosen in a bottom-sheet number picker back to the timer detail screen.
 * TimerDetailClickListener builds one for each picker dialog and gives it the same options list
 * that drives the picker's formatter and change listener, so the picker value is an index into
 * that list. onClick stores the indexed entry, wrapped in Optional, into the activity field chosen
 * by type, then closes the dialog.
 */
package app.timer.detail;

import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import app.dialog.BottomSheetColorDialog;

import java.util.List;
import java.util.Optional;

public final class PickerConfirmListener implements View.OnClickListener {

    /**
     * Selects the target: 0 mode, 1 fan, 2 swing, anything else temperature. The list elements
     * must be of the matching type, or the cast in onClick fails.
     */
    public final int type;
    public final ActivityDeviceTimerV2Detail activity;
    public final NumberPickerBinding binding;
    public final List options;
    public final BottomSheetColorDialog dialog;

    public PickerConfirmListener(final ActivityDeviceTimerV2Detail activity, final NumberPickerBinding binding,
                                 final List options, final BottomSheetColorDialog dialog, final int type) {
        this.type = type;
        this.activity = activity;
        this.binding = binding;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final NumberPickerBinding binding = this.binding;
                final List options = this.options;
                final BottomSheetColorDialog dialog = this.dialog;
                // The click listener passes options.size() - 1 to setupPicker along with this
                // list, so the value is read as a list index; for example, value 2 selects the
                // third entry.
                final int i = ((NumberPicker) binding.numberPicker).getValue();
                activity.mode.setValue(Optional.of((TimerModeOption) options.get(i)));
                // a new mode invalidates the chosen fan speed
                if (activity.fan != null) {
                    // Clearing the fan instead of keeping the old one means the save handler omits
                    // the fan field until a new fan is picked.
                    activity.fan.setValue(Optional.empty());
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final NumberPickerBinding binding = this.binding;
                final List options = this.options;
                final BottomSheetColorDialog dialog = this.dialog;
                final int i = ((NumberPicker) binding.numberPicker).getValue();
                activity.fan.setValue(Optional.of((FanOption) options.get(i)));
                dialog.dismiss();
                break;
            }
            case 2: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final NumberPickerBinding binding = this.binding;
                final List options = this.options;
                final BottomSheetColorDialog dialog = this.dialog;
                final int i = ((NumberPicker) binding.numberPicker).getValue();
                activity.swing.setValue(Optional.of((ModeSelectListener) options.get(i)));
                dialog.dismiss();
                break;
            }
            default: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final NumberPickerBinding binding = this.binding;
                final List options = this.options;
                final BottomSheetColorDialog dialog = this.dialog;
                final int i = ((NumberPicker) binding.numberPicker).getValue();
                // Temperatures stay as the option strings, so a choice such as "26.5" is later
                // saved as temp 26 and temp_s "26.5".
                activity.temperature.setValue(Optional.of((String) options.get(i)));
                dialog.dismiss();
                break;
            }
        }
    }
}
