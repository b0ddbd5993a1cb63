package com.fenmedex.app;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import com.google.android.material.datepicker.NumberPickerBinding;

/**
 * Shows the power level the picker is scrolled to in the dialog's header, in the words of
 * describePower.
 */
public final class PowerPickerChangeListener implements NumberPicker.OnValueChangeListener {

    public final ActivityDeviceTimerV2Detail activity;
    public final NumberPickerBinding binding;

    public PowerPickerChangeListener(ActivityDeviceTimerV2Detail activity, NumberPickerBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        ((TextView) binding.textValue).setText(activity.describePower(newVal));
    }
}
