/*
 * Formats number picker values for the thermostat settings screen, with the style picked by mode.
 * Mode 0 shows 0 as "close" and any other value as tenfold seconds. Mode 1 shows values below 5 as
 * "close" and others as plain numbers. Any other mode shows 0 as summer and anything else as
 * winter. These rules match how PickerConfirmListener kind 0 stores the same picker values.
 */
package com.fenmedex.app;

import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import java.util.Objects;

public final class TemperatureFormatter implements NumberPicker.Formatter {
    public final int mode;
    public final ActivityDeviceThermostatKD5P8ParamSetting activity;

    public TemperatureFormatter(ActivityDeviceThermostatKD5P8ParamSetting activityDeviceThermostatKD5P8ParamSetting, int i) {
        this.mode = i;
        this.activity = activityDeviceThermostatKD5P8ParamSetting;
    }

    @Override
    public final String format(int value) {
        switch (mode) {
            case 0:
                ActivityDeviceThermostatKD5P8ParamSetting activityDeviceThermostatKD5P8ParamSetting = activity;
                // The plural form is chosen from the tenfold count, so value 3 formats as 30
                // seconds.
                return value == 0 ? activityDeviceThermostatKD5P8ParamSetting.getString(R.string.text_close) : activityDeviceThermostatKD5P8ParamSetting.getResources().getQuantityString(R.plurals.text_second, value * 10, value * 10);
            case 1:
                ActivityDeviceThermostatKD5P8ParamSetting activityDeviceThermostatKD5P8ParamSetting2 = activity;
                Objects.requireNonNull(activityDeviceThermostatKD5P8ParamSetting2);
                // Values 0 through 4 all show as "close".
                if (value < 5) {
                    return activityDeviceThermostatKD5P8ParamSetting2.getString(R.string.text_close);
                }
                return String.valueOf(value);
            default:
                ActivityDeviceThermostatKD5P8ParamSetting activityDeviceThermostatKD5P8ParamSetting3 = activity;
                return activityDeviceThermostatKD5P8ParamSetting3.getString(value == 0 ? R.string.text_summer : R.string.text_winter);
        }
    }
}
