/*
 * Supplies the timer-detail option lists for this thermostat: four fan choices, no swing choices,
 * one temperature string per whole degree, and the ThermostatMode entries other than UNKNOWN.
 */
package com.fenmedex.app.device.KP01C5610;

import android.content.Context;

import presenter.DevicePresenter;

import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.timer.detail.FanOption;
import app.timer.detail.TimerModeOption;
import app.timer.detail.ModeSelectListener;

import app.choose.DeviceEntry;

public class ThermostatOptions extends DevicePresenter {

    public ThermostatOptions(DeviceEntry deviceEntry) {
        super(deviceEntry);
    }

    @Override
    public Optional<List<FanOption>> fanOptions(Context context, TimerModeOption modeOption) {
        // Lists codes 0 to 3 only; FanSpeed.NO (4) is not offered.
        return Optional.of(Arrays.asList(new FanOption(0, context.getString(R.string.text_power_level_automatic)), new FanOption(1, context.getString(R.string.text_low_wind)), new FanOption(2, context.getString(R.string.text_middle_wind)), new FanOption(3, context.getString(R.string.text_high_wind))));
    }

    @Override
    public Optional<List<ModeSelectListener>> swingOptions(Context context, TimerModeOption modeOption) {
        return Optional.empty();
    }

    @Override
    public Optional<List<String>> tempOptions(TimerModeOption option, final int min, final int max) {
        List<String> timeList = new ArrayList<>();
        for (int t = min; t <= max; t++) {
            timeList.add(String.valueOf(t));
        }
        return Optional.of(timeList);
    }

    @Override
    public Optional<List<TimerModeOption>> modeOptions(Context context) {
        // Dropping UNKNOWN leaves HOT, COLD and FAN in declaration order, each carrying its device
        // code and label.
        return Optional.of(Arrays.stream(ActivityDeviceThermostatKP01C5610.ThermostatMode.values()).filter(mode -> mode != ActivityDeviceThermostatKP01C5610.ThermostatMode.UNKNOWN).map(mode -> new TimerModeOption(mode.value, mode.label)).collect(Collectors.toList()));
    }

}
