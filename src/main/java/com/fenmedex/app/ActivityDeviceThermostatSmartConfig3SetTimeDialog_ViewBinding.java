/*
 * Wires a dialog's four number pickers and its horizontal temperature picker into the activity,
 * and routes the cancel and complete image buttons to the activity's onClick. The pickers are
 * looked up by id and cast to NumberPicker or CustomHorizontalPicker. The two buttons are kept in
 * fields of this class rather than the activity, because unbind() has to detach their listeners
 * after the picker fields are cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.NumberPicker;

import binder.ClickHandler;
import binder.ViewBindUtils;

import butterknife.Unbinder;

import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;

public class ActivityDeviceThermostatSmartConfig3SetTimeDialog_ViewBinding implements Unbinder {
    public ActivityDeviceThermostatSmartConfig3SetTimeDialog target;

    /**
     * Held only so unbind() can remove the click listeners; the activity has no field for either
     * button.
     */
    public View cancelButton;
    public View completeButton;

    public ActivityDeviceThermostatSmartConfig3SetTimeDialog_ViewBinding(ActivityDeviceThermostatSmartConfig3SetTimeDialog target, View source) {
        this.target = target;

        target.mPickerStartHour = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.pickerStartHour, "field 'mPickerStartHour'"), R.id.pickerStartHour, "field 'mPickerStartHour'", NumberPicker.class);
        target.mPickerStartMinute = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.pickerStartMinute, "field 'mPickerStartMinute'"), R.id.pickerStartMinute, "field 'mPickerStartMinute'", NumberPicker.class);
        target.mPickerEndHour = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.pickerEndHour, "field 'mPickerEndHour'"), R.id.pickerEndHour, "field 'mPickerEndHour'", NumberPicker.class);
        target.mPickerEndMinute = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.pickerEndMinute, "field 'mPickerEndMinute'"), R.id.pickerEndMinute, "field 'mPickerEndMinute'", NumberPicker.class);
        target.mHorizontalPickerTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.horizontal_picker_temp, "field 'mHorizontalPickerTemp'"), R.id.horizontal_picker_temp, "field 'mHorizontalPickerTemp'", CustomHorizontalPicker.class);

        // Both buttons call the same target.onClick with the clicked view, so the activity must
        // tell cancel from complete by that view. The handler captures the constructor's target
        // parameter, not this.target, so clearing this.target alone would not stop it.
        cancelButton = ViewBindUtils.findRequiredView(source, R.id.imageButtonCancel, "method 'onClick'");
        cancelButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        completeButton = ViewBindUtils.findRequiredView(source, R.id.imageButtonComplete, "method 'onClick'");
        completeButton.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityDeviceThermostatSmartConfig3SetTimeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPickerStartHour = null;
        target.mPickerStartMinute = null;
        target.mPickerEndHour = null;
        target.mPickerEndMinute = null;
        target.mHorizontalPickerTemp = null;

        // Removing the listener matters because each handler still holds the activity through the
        // captured target; only after that is the button reference dropped.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        completeButton.setOnClickListener(null);
        completeButton = null;
    }
}
