package com.fenmedex.app.device.kd05p6101;

import static testing.ControlScreens.powerSwitches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thermostat control (area D) of the KD05P6101 (type 134) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd05p6101PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000134", (ActivityKD05P6101 screen) -> screen.binding.buttonPower,
                screen -> screen.power.getValue());
    }
}
