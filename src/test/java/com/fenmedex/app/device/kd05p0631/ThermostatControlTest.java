/*
 * Tests the power button of the control screen. One test passes the shared powerSwitches check the
 * screen's button and its power value. The other sets sys_lock to 7 through the cloud and expects
 * the button to be refused, with the lock message shown and k_close unchanged. The lock is reset
 * to 0 in a finally block so the serial is not left locked for later tests.
 */
package com.fenmedex.app.device.kd05p0631;

import static org.junit.Assert.assertEquals;
import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.Screens.click;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;
import testing.DeviceList;

/** Thermostat control (area D) of the KD05P0631 (type 104) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {
    private static final String SN = "100000000104";

    @Test
    public void kd05p0631PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches(SN, (ActivityDeviceThermostatKD05P0631 screen) -> screen.binding.buttonPower,
                screen -> (Boolean) screen.power.getValue());
    }

    @Test
    public void aFullySystemLockedDeviceRefusesThePowerButton() throws Exception {
        String session = signedInWith(SN);
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", "135790").put("sys_lock", 7));
        try {
            // k_close is read before the click so it can be compared afterwards.
            boolean closed = DeviceList.status(session, SN).getBoolean("k_close");
            ActivityDeviceThermostatKD05P0631 screen = open(controlIntent(session, SN));
            // Waits until hStatus holds 7, so the click happens only after the screen has received
            // the lock.
            waitFor("the screen holding the lock", () -> Integer.valueOf(7).equals(screen.hStatus.getValue()));
            click(screen.binding.buttonPower);
            String locked = screen.getString(R.string.text_function_locked);
            waitFor("the lock message", () -> text(screen.getWindow().getDecorView()).contains(locked));
            // The fixed pause gives any command time to reach the device before k_close is
            // compared with its earlier value.
            Thread.sleep(500);
            assertEquals(closed, DeviceList.status(session, SN).getBoolean("k_close"));
        } finally {
            Cloud.call(session, SN, "set", Cloud.params().put("p_w", "135790").put("sys_lock", 0));
        }
    }
}
