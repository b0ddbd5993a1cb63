package com.fenmedex.app.device.kd05p6032;

import static testing.ControlScreens.powerSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thermostat control (area D) of the KD05P6032 floor heating (type 113) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd05p6032PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000113", (ActivityDeviceThermostatKD05P6032 screen) -> screen.binding.buttonPower,
                screen -> (Boolean) screen.power.getValue());
    }
}
