/*
 * Keeps a picker dialog's value text in step with the wheel: on each change it looks up newVal in
 * the same options list the picker uses and writes that entry's text to the binding's textValue.
 */
package app.timer.detail;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.datepicker.NumberPickerBinding;

import java.util.List;

public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {

    public final int type;
    public final NumberPickerBinding binding;
    public final List options;

    public PickerValueChangeListener(final NumberPickerBinding binding, final List options, final int type) {
        this.type = type;
        this.binding = binding;
        this.options = options;
    }

    @Override
    public final void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        // Uses the same type codes and text as PickerLabelFormatter (0 mode, 1 fan, 2 swing,
        // otherwise a temperature string with ℃), so the heading matches the highlighted row. The
        // default branch sits before case 0, but Java still routes 0 to its own case.
        switch (type) {
            case 1: {
                ((TextView) this.binding.textValue).setText(((FanOption) this.options.get(newVal)).label);
                break;
            }
            case 2: {
                ((TextView) this.binding.textValue).setText(((ModeSelectListener) this.options.get(newVal)).label);
                break;
            }
            default: {
                ((TextView) this.binding.textValue).setText(String.format("%s℃", this.options.get(newVal)));
                break;
            }
            case 0: {
                ((TextView) this.binding.textValue).setText(((TimerModeOption) this.options.get(newVal)).label);
                break;
            }
        }
    }
}
