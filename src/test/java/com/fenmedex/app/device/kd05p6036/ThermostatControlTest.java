package com.fenmedex.app.device.kd05p6036;

import static testing.ControlScreens.powerSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thermostat control (area D) of the KD05P6036 (type 135) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd05p6036PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000135", (ActivityDeviceThermostatKD05P6036 screen) -> screen.binding.buttonPower,
                screen -> screen.powerOn.getValue());
    }
}
