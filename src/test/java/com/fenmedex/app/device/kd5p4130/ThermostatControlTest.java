package com.fenmedex.app.device.kd5p4130;

import static testing.ControlScreens.powerSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thermostat control (area D) of the KD5P4130 (type 111) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd5p4130PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000111", (ActivityKD5P4130 screen) -> screen.binding.buttonPower);
    }
}
