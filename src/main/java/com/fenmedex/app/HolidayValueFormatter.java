/*
 * Formats NumberPicker values for the thermostat holiday config screen. Type 0 puts the value into
 * the day string and type 1 into the hour string; every other type passes it to getString as the
 * format argument of the temperature string.
 */
package com.fenmedex.app;

import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

public final class HolidayValueFormatter implements NumberPicker.Formatter {

    public final int type;
    public final ActivityDeviceThermostatHolidayConfig activity;

    @Override
    public final String format(int value) {
        switch (type) {
            case 0: {
                return String.format(activity.getString(R.string.text_day), value);
            }
            case 1: {
                return String.format(activity.getString(R.string.text_hour), value);
            }
            default: {
                return activity.getString(R.string.text_transform_int_temperature, value);
            }
        }
    }

    public HolidayValueFormatter(ActivityDeviceThermostatHolidayConfig activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
