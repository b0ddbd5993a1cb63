/*
 * Tests a group with one KD5P4130. A fresh user binds the device, a group is added with it and
 * switched off through the cloud, and the app is pointed at the cloud, signed in and opens the
 * group from the home list. Clicking power must turn the member on and select the button. Clicking
 * mode must move the member to mode 1 and label the button with that mode's label.
 */
package com.fenmedex.app.device.kd5p4130;

import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import com.fenmedex.app.activity.ActivityAppHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;
import testing.Groups;
import testing.Home;

/** A KD5P4130 group, opened from its row in the device list, switched and set to another mode as one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceGroupsTest {

    @Test
    public void powerAndModeButtonsSetTheGroup() throws Exception {
        Cloud.start();
        String phone = Cloud.newUser("secret1");
        String session = Cloud.bind(phone, "secret1", "100000000111", "Lounge");
        // k_close is set to true through the group before the app opens, so the screen starts off
        // and the power click is a change.
        Groups.control(session, Groups.add(session, "Ground floor", 111, "100000000111"), "k_close", true);
        Cloud.pointAppHere();
        Cloud.signIn(phone, "secret1");
        ActivityAppHome home = Home.open("Ground floor");
        click(Home.row(home, "Ground floor"));
        ActivityDeviceGroupThermostatKD5P4130 screen = open(next(ActivityDeviceGroupThermostatKD5P4130.class));
        waitFor("the group shown off", () -> screen.info.has("k_close") && !screen.binding.buttonPower.isSelected());
        click(screen.binding.buttonPower);
        waitFor("the member switched on",
                () -> !Groups.status(session, "100000000111").path("k_close").asBoolean(true));
        waitFor("the group shown on", () -> screen.binding.buttonPower.isSelected());
        click(screen.binding.buttonMode);
        waitFor("the member in the next mode", () -> Groups.status(session, "100000000111").path("mode").asInt() == 1);
        waitFor("the mode shown on the mode button", () -> screen.binding.buttonMode.getText().toString()
                .equals(ActivityKD5P4130.ThermostatMode.fromCode(1).label));
    }
}
