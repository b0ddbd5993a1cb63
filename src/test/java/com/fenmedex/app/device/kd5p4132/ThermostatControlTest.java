package com.fenmedex.app.device.kd5p4132;

import static testing.ControlScreens.powerSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thermostat control (area D) of the KD5P4132 (type 139) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd5p4132PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000139", (ActivityKD5P4132 screen) -> screen.binding.buttonPower,
                screen -> (Boolean) screen.powerState.getValue());
    }
}
