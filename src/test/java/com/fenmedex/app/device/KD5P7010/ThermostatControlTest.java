package com.fenmedex.app.device.KD5P7010;

import static testing.ControlScreens.powerSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thermostat control (area D) of the KD5P7010 (type 131) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd5p7010PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000131", (ActivityDeviceThermostatKD5P7010 screen) -> screen.binding.buttonPower);
    }
}
