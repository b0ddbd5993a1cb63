/*
 * Turns a NumberPicker's new value into the text of a bound label, in one of four ways chosen by
 * the constructor that built the listener. Action 0 asks the device type registry for a mode name.
 * Action 1 asks the timer detail screen to describe a power value. Action 2 turns the step into a
 * clock time and stores its epoch seconds on the thermostat screen. Action 3 uses a supplied
 * Formatter. holder is cast back to the type its constructor received, so action and holder must
 * stay paired.
 */
package com.fenmedex.app;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;

import app.device.thermostat2.DeviceTypeRegistry;

import java.util.Calendar;
import java.util.Locale;

public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    /**
     * Only the constructors set this, to a value from 0 to 3; it picks the branch in onValueChange
     * and fixes the type of holder.
     */
    public final int action;

    public final com.google.android.material.datepicker.NumberPickerBinding target;

    public final Object holder;

    public PickerValueChangeListener(com.google.android.material.datepicker.NumberPickerBinding target, NumberPicker.Formatter formatter) {
        this.action = 3;
        this.target = target;
        this.holder = formatter;
    }

    public PickerValueChangeListener(ActivityDeviceInfo activityDeviceInfo, com.google.android.material.datepicker.NumberPickerBinding target) {
        this.action = 0;
        this.holder = activityDeviceInfo;
        this.target = target;
    }

    public PickerValueChangeListener(ActivityDeviceTimerV2Detail activityDeviceTimerV2Detail, com.google.android.material.datepicker.NumberPickerBinding target) {
        this.action = 1;
        this.holder = activityDeviceTimerV2Detail;
        this.target = target;
    }

    public PickerValueChangeListener(ActivityDeviceThermostatKP01C5610 holder, com.google.android.material.datepicker.NumberPickerBinding target) {
        this.action = 2;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (this.action) {
            case 0: {
                ActivityDeviceInfo activity = (ActivityDeviceInfo) this.holder;
                ((TextView) this.target.textValue).setText(DeviceTypeRegistry.getTypeById(activity.device.type).getModeName(activity, newVal));
                return;
            }
            case 1: {
                ActivityDeviceTimerV2Detail activity = (ActivityDeviceTimerV2Detail) this.holder;
                ((TextView) this.target.textValue).setText(activity.describePower(newVal));
                return;
            }
            case 2: {
                ActivityDeviceThermostatKP01C5610 activity = (ActivityDeviceThermostatKP01C5610) this.holder;
                if (newVal == 0) {
                    activity.updateTime = 0L;
                    ((TextView) this.target.textValue).setText("");
                } else {
                    // First step is one hour, every further step adds two hours
                    int hours = newVal == 1 ? 1 : (newVal - 1) * 2;
                    // Example: at 10:30 with step 3, hours is (3 - 1) * 2 = 4, so the label reads
                    // 14:30 and updateTime holds that moment in seconds since the epoch. Adding
                    // hours past midnight rolls the calendar into the next day.
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    calendar.add(11, hours);
                    int hour = calendar.get(11);
                    int minute = calendar.get(12);
                    ((TextView) this.target.textValue)
                            .setText(String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(hour),
                            Integer.valueOf(minute)));
                    activity.updateTime = calendar.getTimeInMillis() / 1000L;
                }
                return;
            }
            // Reached only by action 3, which only the Formatter constructor sets.
            default: {
                NumberPicker.Formatter formatter = (NumberPicker.Formatter) this.holder;
                ((TextView) this.target.textValue).setText(formatter.format(newVal));
                return;
            }
        }
    }
}
