/*
 * Tests the KD05P6036 control screen: the shared power check through powerSwitches, and that the
 * menu's real-time power item starts the real-time power screen from the kd05p0631 package, which
 * this type shares.
 */
package com.fenmedex.app.device.kd05p6036;

import static org.robolectric.Shadows.shadowOf;
import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Thermostat control (area D) of the KD05P6036 (type 135) screen through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd05p6036PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000135", (ActivityDeviceThermostatKD05P6036 screen) -> screen.binding.buttonPower,
                screen -> screen.powerOn.getValue());
    }

    /** The screen's menu sheet opens, and its real-time power item opens that page. */
    @Test
    public void kd05p6036MenuOpensTheRealTimePower() throws Exception {
        String sn = "100000000135";
        ActivityDeviceThermostatKD05P6036 screen = open(controlIntent(signedInWith(sn), sn));
        // The menu item is clicked through the Robolectric shadow, after which the menu sheet is
        // the latest dialog.
        shadowOf(screen).clickMenuItem(R.id.select_info_op);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_item2));
        next(ActivityDeviceThermostatKD05P0631RealTimePower.class);
    }
}
