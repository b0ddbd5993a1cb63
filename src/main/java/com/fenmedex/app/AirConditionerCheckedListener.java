/*
 * Sends a sub-device configuration command when a switch in
 * ActivityDeviceAirConditionerSocketKP5C3 is toggled. Each listener is bound to one activity, one
 * device config and one list position. A toggle is forwarded only for the SmartDoorDetector,
 * SmartInfraredDetector and SmartWeatherDetector source types, and only while the activity's
 * enableSwitch reports being pressed. The compoundButton passed to the callback is not the one
 * checked.
 */
package com.fenmedex.app;

import android.widget.CompoundButton;

import com.fenmedex.app.adapter.SafetyDeviceType;

import app.choose.DeviceConfig;

public final class AirConditionerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityDeviceAirConditionerSocketKP5C3 activity;
    public final DeviceConfig deviceConfig;
    public final int position;

    public AirConditionerCheckedListener(ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3, DeviceConfig deviceConfig, int i) {
        this.activity = activityDeviceAirConditionerSocketKP5C3;
        this.deviceConfig = deviceConfig;
        this.position = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3 = this.activity;
        DeviceConfig deviceConfig = this.deviceConfig;
        int i = this.position;
        int i2 = ActivityDeviceAirConditionerSocketKP5C3.DEFAULT_VALUE;
        SafetyDeviceType state = deviceConfig.source;
        // only react to user presses, not to programmatic changes
        if ((state == SafetyDeviceType.SmartDoorDetector || state == SafetyDeviceType.SmartInfraredDetector || state == SafetyDeviceType.SmartWeatherDetector) && activityDeviceAirConditionerSocketKP5C3.enableSwitch.isPressed()) {
            // Checked sends 15 and unchecked sends 0, with the stored position as the first
            // argument.
            activityDeviceAirConditionerSocketKP5C3.sendSubDeviceConf(i, z ? 15 : 0);
        }
    }
}
