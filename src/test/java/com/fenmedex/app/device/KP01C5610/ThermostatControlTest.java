package com.fenmedex.app.device.KP01C5610;

import static testing.ControlScreens.powerSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thermostat control (area D) of the KP01C5610 (no device type opens it: the list's extra of a fan-coil device) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kp01c5610PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches(ActivityDeviceThermostatKP01C5610.class, "100000000072", screen -> screen.binding.buttonPower);
    }
}
