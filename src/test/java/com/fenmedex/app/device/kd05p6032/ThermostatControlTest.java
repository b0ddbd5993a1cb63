/*
 * Tests the floor heating control screen against the cloud: power, the fan, mode, sleep, key-lock
 * and backlight buttons, the plus button and the period line. Each test signs in and opens the
 * control screen. It then waits on both the device status read through the cloud and the screen's
 * own state, so a pass means the command reached the device and the screen showed it.
 */
package com.fenmedex.app.device.kd05p6032;

import static org.junit.Assert.assertEquals;
import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.ControlScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;
import testing.DeviceList;
import testing.ParamScreens;

/** Thermostat control (area D) of the KD05P6032 floor heating (type 113) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd05p6032PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000113", (ActivityDeviceThermostatKD05P6032 screen) -> screen.binding.buttonPower,
                screen -> (Boolean) screen.power.getValue());
    }

    /** Each button sends its own command, and the screen marks what the device then holds. */
    @Test
    public void kd05p6032ButtonsSendTheirOwnCommands() throws Exception {
        String sn = "100000000113";
        String session = signedInWith(sn);
        // This status gives the starting values of the boolean flags; each toggle below is
        // expected to reach the opposite of its starting value.
        JSONObject before = DeviceList.status(session, sn);
        ActivityDeviceThermostatKD05P6032 screen = open(controlIntent(session, sn));
        click(screen.binding.buttonFanLow);
        waitForDevice(session, sn, "fan_speed", 2);
        waitFor("fan low marked", () -> screen.binding.buttonFanLow.isSelected());
        click(screen.binding.buttonSmart);
        waitForDevice(session, sn, "mode", 1);
        waitFor("smart marked", () -> screen.binding.buttonSmart.isSelected() && !screen.binding.buttonManual.isSelected());
        click(screen.binding.buttonSleep);
        // sleep_on must become the opposite of its earlier value, so false before means true after
        // one click.
        waitForDevice(session, sn, "sleep_on", !before.getBoolean("sleep_on"));
        click(screen.binding.buttonLock);
        waitForDevice(session, sn, "is_key_lock", !before.getBoolean("is_key_lock"));
        click(screen.binding.buttonBlightOff);
        waitForDevice(session, sn, "blight_off", !before.getBoolean("blight_off"));
        click(screen.binding.buttonManual);
        // Manual returns mode to 0 from the 1 that Smart set above.
        waitForDevice(session, sn, "mode", 0);
        // fan_speed must still be 2 after the mode and toggle clicks, so none of those buttons may
        // reset the fan.
        assertEquals(2, DeviceList.status(session, sn).getInt("fan_speed"));
    }

    /** + raises the set temperature by half a degree, which the device keeps and the screen shows. */
    @Test
    public void kd05p6032PlusStepsHalfADegree() throws Exception {
        String sn = "100000000113";
        String session = signedInWith(sn);
        // temp_status is read as a double so a half step, for example 21.0 to 21.5, can be
        // compared exactly.
        double set = DeviceList.status(session, sn).getDouble("temp_status");
        ActivityDeviceThermostatKD05P6032 screen = open(controlIntent(session, sn));
        click(screen.binding.buttonAdd);
        // Exact equality holds when the value is a multiple of 0.5, which doubles represent
        // exactly.
        ParamScreens.waitForDevice(session, sn, "half a degree more", s -> s.optDouble("temp_status") == set + 0.5);
        waitFor("the screen showing it",
                () -> screen.binding.valueText.getText().toString().equals(String.valueOf(set + 0.5)));
    }

    /** The current-period line follows the device's next_time, also back to a period it showed before. */
    @Test
    public void kd05p6032ShowsAPeriodAgainWhenItComesBack() throws Exception {
        String sn = "100000000113";
        String session = signedInWith(sn);
        ActivityDeviceThermostatKD05P6032 screen = open(controlIntent(session, sn));
        // Joins both lines so a change to either one counts as a new period.
        java.util.function.Supplier<String> shown =
                () -> screen.binding.primaryText.getText() + " " + screen.binding.secondaryText.getText();
        // 02:30 to 05:00 at 20.5 degrees, then 06:00 to 08:00 at 22, then the first again.
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("next_time", 0x0A0529));
        // Waits for the secondary line to fill before recording the first period's text.
        waitFor("the first period", () -> screen.binding.secondaryText.getText().length() > 0);
        String first = shown.get();
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("next_time", 0x100C2C));
        waitFor("the second period", () -> !first.equals(shown.get()));
        // Setting the first value again checks that the screen redraws a period it has already
        // shown, not only a new one.
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("next_time", 0x0A0529));
        waitFor("the first period again", () -> first.equals(shown.get()));
    }
}
