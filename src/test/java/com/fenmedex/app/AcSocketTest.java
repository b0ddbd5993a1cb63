package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.ControlScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BoundServices;
import testing.Cloud;
import testing.Devices;
import testing.ParamScreens;

/** The AC socket (type 27) and its IR remotes, driven through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AcSocketTest {
    private static final String SN = "100000000027";

    @Before
    public void discovery() {
        BoundServices.discoverService();
    }

    @Test
    public void socketPowerButtonSwitchesTheRelay() throws Exception {
        String session = Devices.signedInWith(SN);
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("relay_on", true));
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.controlIntent(session, SN, 27));
        waitFor("the relay shows on", () -> screen.binding.buttonSocketPower.isSelected());
        click(screen.binding.buttonSocketPower);
        waitForDevice(session, SN, "relay_on", false);
        waitFor("the screen shows it off", () -> !screen.binding.buttonSocketPower.isSelected());
    }

    @Test
    public void comfortShortcutStartsTheAirConditionerAtTheMiddleTemperature() throws Exception {
        String session = Devices.signedInWith(SN);
        Cloud.call(session, "ir_mgr", "set_AC_ir_lib", Cloud.params().put("sn", SN).put("pp", "Gree").put("xh", "GR-100"));
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("k_close", true).put("mode", 0));
        // The first visit fetches the model's limits and keeps them; the next visit applies them.
        ActivityDeviceAirConditionerSocketSelectControlType first = open(Devices.controlIntent(session, SN, 27));
        waitFor("the model's limits", () -> first.modeData != null);
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.controlIntent(session, SN, 27));
        waitFor("the model's temperatures", () -> screen.midTemp == 24);
        click(screen.binding.buttonComfort);
        // cool (0x10), 24 degrees (16 + 8), automatic fan, up-down swing (0x80)
        waitFor("the shortcut's mode", () -> {
            try {
                return Devices.status(session, SN).path("mode").asInt() == (0x10 | 8 | 0x80);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(Devices.status(session, SN).path("k_close").asBoolean());
    }

    @Test
    public void delayedShutdownIsSetForTheChosenMinutes() throws Exception {
        String session = Devices.signedInWith(SN);
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.controlIntent(session, SN, 27));
        click(screen.binding.buttonSocketDelayed);
        long now = System.currentTimeMillis() / 1000;
        ParamScreens.pickInPopup(30, R.id.buttonSave);
        waitFor("the shutdown time", () -> {
            try {
                return Devices.status(session, SN).path("relay_delay_shutdown").asLong() >= now + 30 * 60;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        long deadline = Devices.status(session, SN).path("relay_delay_shutdown").asLong();
        assertFalse(deadline > now + 31 * 60);
        waitFor("the screen shows a shutdown is set", () -> screen.binding.buttonSocketDelayed.isSelected());
    }

    @Test
    public void timerButtonOpensTheSocketsTimers() throws Exception {
        String session = Devices.signedInWith(SN);
        int sixEveryDay = 360 << 16 | 0xff00 | 1;
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD)
                .set("timer_set", Cloud.params().arrayNode().add(sixEveryDay)));
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.controlIntent(session, SN, 27));
        click(screen.binding.buttonSocketTime);
        ActivityDeviceTimer timers = open(next(ActivityDeviceTimer.class));
        waitFor("the socket's timer", () -> timers.timerList.size() == 1);
        assertEquals(sixEveryDay, (int) timers.timerList.get(0));
    }

    @Test
    public void relayPressWithAStalePasswordIsRefused() throws Exception {
        String session = Devices.signedInWith(SN);
        String relay = Devices.status(session, SN).path("relay_on").asText();
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.withDevice(
                app.device.thermostat2.DeviceTypeRegistry.getTypeById(27).getMainIntent(testing.Screens.app()),
                session, SN, 27, "000000"));
        click(screen.binding.buttonSocketPower);
        String refused = screen.getString(R.string.json_rpc_exception_dev_passwd_error);
        waitFor("the password refused", () -> testing.Screens.text(screen.getWindow().getDecorView()).contains(refused));
        assertEquals(relay, Devices.status(session, SN).path("relay_on").asText());
    }
}
