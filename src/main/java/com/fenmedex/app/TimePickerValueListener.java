/*
 * Copies each new NumberPicker value into one of four time fields on the dialog, chosen by field:
 * 0 start hour, 1 start minute, 2 end hour, and any other number end minute. The new value is
 * stored as given, with no range check.
 */
package com.fenmedex.app;

import android.widget.NumberPicker;

public final class TimePickerValueListener implements NumberPicker.OnValueChangeListener {

    public final int field;
    public final ActivityDeviceThermostatSmartConfig3SetTimeDialog dialog;

    public TimePickerValueListener(ActivityDeviceThermostatSmartConfig3SetTimeDialog dialog, int field) {
        this.field = field;
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (this.field) {
            case 0:
                this.dialog.startHour = newVal;
                break;
            case 1:
                this.dialog.startMinute = newVal;
                break;
            case 2:
                this.dialog.endHour = newVal;
                break;
            default:
                this.dialog.endMinute = newVal;
                break;
        }
    }
}
