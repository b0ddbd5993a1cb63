/*
 * Drives the KD5P4130 control screen against the cloud through the shared ControlScreens helpers.
 * These sign in a fresh user bound to the device, open the screen as the device list does, and
 * poll the cloud status until it matches. One test checks that the power button flips k_close. The
 * other steps temp_set and then sets fan speed 2 from the fan sheet.
 */
package com.fenmedex.app.device.kd5p4130;

import static org.junit.Assert.assertTrue;
import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.ControlScreens.stepsSetTemperature;
import static testing.ControlScreens.waitForDevice;
import static testing.ParamScreens.dialog;
import static testing.Screens.click;
import static testing.Screens.waitFor;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thermostat control (area D) of the KD5P4130 (type 111) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd5p4130PowerButtonSwitchesTheThermostat() throws Exception {
        // With no third argument, the helper reads the shown power state from
        // buttonPower.isSelected().
        powerSwitches("100000000111", (ActivityKD5P4130 screen) -> screen.binding.buttonPower);
    }

    /** + and − step temp_set; the fan sheet sets a fan speed and marks the one the device holds. */
    @Test
    public void kd5p4130StepsTheSetTemperatureAndTheFanSheetShowsTheDevice() throws Exception {
        String sn = "100000000111";
        String session = signedInWith(sn);
        // With temp_set at 20, the helper waits for 20 on the device and the subtitle, then clicks
        // + and waits for 21, then clicks − and waits for 20 again. It returns the open screen for
        // the fan steps.
        ActivityKD5P4130 screen = stepsSetTemperature(session, sn, "temp_set", (ActivityKD5P4130 s) -> s.binding.buttonAdd,
                s -> s.binding.buttonReduce, s -> s.binding.subtitleText);
        click(screen.binding.buttonFan);
        click(dialog().findViewById(R.id.buttonTwo));
        waitForDevice(session, sn, "fan_speed", 2);
        // The screen's statusValue follows the device only after the cloud reports the change, so
        // the test polls for it instead of reading it once.
        waitFor("the new fan speed held", () -> Integer.valueOf(2).equals(screen.statusValue.getValue()));
        // The sheet is reopened only after the screen holds 2, so the selection check reflects the
        // device's value rather than the earlier tap.
        click(screen.binding.buttonFan);
        assertTrue(dialog().findViewById(R.id.buttonTwo).isSelected());
    }
}
