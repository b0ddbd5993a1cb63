package com.fenmedex.app.device;

import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.ControlScreens.stepsSetTemperature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Thermostat control (area D) of the KD5P1V3 (type 29), KD5P1V4 (no device type opens it: the list's
 * extra of a KD5P1 device), KD5P601 (76), KD5P601 simple (84) and KD5P602 (93) screens through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd5p1v3PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000029", (ActivityDeviceThermostatKD5P1V3 screen) -> screen.binding.buttonPower);
    }

    @Test
    public void kd5p1v4PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches(ActivityDeviceThermostatKD5P1V4.class, "100000000029", screen -> screen.binding.buttonPower);
    }

    @Test
    public void kd5p601PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000076", (ActivityDeviceThermostatKD5P601 screen) -> screen.binding.buttonPower);
    }

    @Test
    public void kd5p601SimplePowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000084", (ActivityDeviceThermostatKD5P601Simple screen) -> screen.binding.buttonPower);
    }

    @Test
    public void kd5p602PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000093", (ActivityDeviceThermostatKD5P602 screen) -> screen.binding.powerButton);
    }

    /** + and − (debounced taps) step the set temperature temp_status up and down by one. */
    @Test
    public void kd5p602PlusAndMinusStepTheSetTemperature() throws Exception {
        String sn = "100000000093";
        stepsSetTemperature(signedInWith(sn), sn, "temp_status",
                (ActivityDeviceThermostatKD5P602 screen) -> screen.binding.addButton,
                screen -> screen.binding.reduceButton, screen -> screen.binding.textTargetTemp);
    }
}
