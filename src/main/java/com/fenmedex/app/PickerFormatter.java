/*
 * Turns a NumberPicker's integer value into display text for one of ten screens. Each constructor
 * stores its screen as owner and fixes kind from 0 to 9. format switches on kind and casts owner
 * back to that screen's type. Kinds 0, 1, 3, 4 and 6 build the label from string resources, and
 * the rest ask the owner or a device-type lookup for it.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.widget.NumberPicker;

import app.device.ElectricityBarChartFragment;
import app.device.ElectricityFeesFragment;
import app.device.TimerBarChartFragment;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;
import com.fenmedex.uehome.R;
import app.device.thermostat2.DeviceTypeRegistry;
import app.base.BaseActivity;

import java.util.Objects;

public final class PickerFormatter implements NumberPicker.Formatter {

    /**
     * Set once by the constructor overload and never changed; the default branch of format serves
     * kind 9.
     */
    public final int kind;
    public final Object owner;

    public PickerFormatter(ActivityAppParameterSeting activityAppParameterSeting) {
        this.kind = 0;
        this.owner = activityAppParameterSeting;
    }

    public PickerFormatter(ActivityDeviceGroupSetTimer activityDeviceGroupSetTimer) {
        this.kind = 1;
        this.owner = activityDeviceGroupSetTimer;
    }

    public PickerFormatter(ActivityDeviceInfo activityDeviceInfo) {
        this.kind = 2;
        this.owner = activityDeviceInfo;
    }

    public PickerFormatter(ActivityDeviceThermostatKD5P5Argument activityDeviceThermostatKD5P5Argument) {
        this.kind = 3;
        this.owner = activityDeviceThermostatKD5P5Argument;
    }

    public PickerFormatter(ActivityDeviceTimer activityDeviceTimer) {
        this.kind = 4;
        this.owner = activityDeviceTimer;
    }

    public PickerFormatter(ActivityDeviceTimerV2Detail activityDeviceTimerV2Detail) {
        this.kind = 5;
        this.owner = activityDeviceTimerV2Detail;
    }

    public PickerFormatter(ActivityDeviceThermostatKP01C5610 activityDeviceThermostatKP01C5610) {
        this.kind = 6;
        this.owner = activityDeviceThermostatKP01C5610;
    }

    public PickerFormatter(ElectricityBarChartFragment electricityBarChartFragment) {
        this.kind = 7;
        this.owner = electricityBarChartFragment;
    }

    public PickerFormatter(ElectricityFeesFragment electricityFeesFragment) {
        this.kind = 8;
        this.owner = electricityFeesFragment;
    }

    public PickerFormatter(TimerBarChartFragment timerBarChartFragment) {
        this.kind = 9;
        this.owner = timerBarChartFragment;
    }

    @Override
    public final String format(int value) {
        int kind = this.kind;
        // Used by kinds 1 and 4 for any value other than 0.
        int closePowerText = R.string.text_close_power;
        switch (kind) {
            case 0:
                BaseActivity parameterActivity = (ActivityAppParameterSeting) this.owner;
                int zero = ActivityAppParameterSeting.ZERO;
                // Value 0 is close, 1 low, 2 mid and 3 high; any other value keeps the close text
                // read here as its starting value.
                String levelText = parameterActivity.getResources().getString(R.string.text_close);
                if (value != 0) {
                    if (value != 1) {
                        if (value != 2) {
                            if (value == 3) {
                                levelText = parameterActivity.getResources().getString(R.string.text_high);
                            }
                        } else {
                            levelText = parameterActivity.getResources().getString(R.string.text_mid);
                        }
                    } else {
                        levelText = parameterActivity.getResources().getString(R.string.text_low);
                    }
                } else {
                    levelText = parameterActivity.getResources().getString(R.string.text_close);
                }
                return levelText;
            case 1:
                Activity groupTimerActivity = (ActivityDeviceGroupSetTimer) this.owner;
                int zero2 = ActivityDeviceGroupSetTimer.ZERO;
                // 0 reads as open power; any other value, e.g. 1, reads as close power.
                return groupTimerActivity.getString(value == 0 ? R.string.text_open_power : closePowerText);
            case 2:
                ActivityDeviceInfo deviceInfo = (ActivityDeviceInfo) this.owner;
                // The label comes from the type entry looked up by this device's type id, given
                // the activity and the raw value.
                return DeviceTypeRegistry.getTypeById(deviceInfo.device.type).getModeName(deviceInfo, value);
            case 3:
                Activity argumentActivity = (ActivityDeviceThermostatKD5P5Argument) this.owner;
                int zero3 = ActivityDeviceThermostatKD5P5Argument.ZERO;
                Objects.requireNonNull(argumentActivity);
                // Only parity matters: even values such as 0 or 2 give the heat text and odd
                // values give refrigeration.
                return value % 2 == 0 ? argumentActivity.getString(R.string.text_hot) : argumentActivity.getString(R.string.text_refrigeration);
            case 4:
                Activity timerActivity = (ActivityDeviceTimer) this.owner;
                int zero4 = ActivityDeviceTimer.ZERO;
                // Same open/close rule as kind 1.
                return timerActivity.getString(value == 0 ? R.string.text_open_power : closePowerText);
            case 5:
                ActivityDeviceTimerV2Detail timerDetail = (ActivityDeviceTimerV2Detail) this.owner;
                int zero5 = ActivityDeviceTimerV2Detail.ZERO;
                return timerDetail.describePower(value);
            case 6:
                ActivityDeviceThermostatKP01C5610 thermostat = (ActivityDeviceThermostatKP01C5610) this.owner;
                int zero6 = ActivityDeviceThermostatKP01C5610.ZERO;
                String delayText;
                // 0 cancels the delay; any other value becomes a number of hours.
                if (value == 0) {
                    delayText = thermostat.getString(R.string.text_cancel_delay);
                } else {
                    // values above 1 step in two-hour increments
                    if (value != 1) {
                        // A value n above 1 becomes (n − 1) × 2 hours, so 2 gives 2, 3 gives 4 and
                        // 4 gives 6; 1 stays 1 hour.
                        value--;
                        value *= 2;
                    }
                    // For picker values of 1 or more, value here is 1 or at least 2, so the plural
                    // quantity matches the number shown.
                    delayText = thermostat.getResources().getQuantityString(R.plurals.text_hour, value < 2 ? 1 : value, Integer.valueOf(value));
                }
                return delayText;
            case 7:
                ElectricityBarChartFragment barChartFragment = (ElectricityBarChartFragment) this.owner;
                int zero7 = ElectricityBarChartFragment.ZERO;
                // Kinds 7 to 9 delegate the label to a method on the owning fragment.
                return barChartFragment.viewModeLabel(value);
            case 8:
                ElectricityFeesFragment feesFragment = (ElectricityFeesFragment) this.owner;
                int zero8 = ElectricityFeesFragment.ZERO;
                return feesFragment.getViewTypeLabel(value);
            default:
                TimerBarChartFragment timerChartFragment = (TimerBarChartFragment) this.owner;
                int zero9 = TimerBarChartFragment.ZERO;
                // Reached by kind 9, the last value a constructor sets.
                return timerChartFragment.viewTypeLabel(value);
        }
    }
}
