/*
 * Tests the power, lock, device password, LAN and set-temperature behaviour of the KD5P5, KD5P8
 * and KD5P9 control screens, each signed in to the serial of its type. Helpers in ControlScreens
 * do the shared steps: signing in, building the control intent, switching power and stepping the
 * set temperature. The tests change the device's state directly with Cloud.call "set", always
 * sending p_w with the fields they change. The tests that turn on a system lock or the LAN beacons
 * undo it in a finally block, so later tests on the same serial start without them.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.powerSwitches;
import static testing.ControlScreens.signedInWith;
import static testing.ControlScreens.stepsSetTemperature;
import static testing.ControlScreens.switchPower;
import static testing.ControlScreens.waitForDevice;
import static testing.ParamScreens.dialog;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.choose.DeviceEntry;
import app.device.thermostat2.DeviceTypeRegistry;
import testing.Cloud;
import testing.DeviceList;

/** Thermostat control (area D) of the KD5P5 (type 46), KD5P8 (72) and KD5P9 (73) screens through the cloud and the LAN. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatControlTest {

    @Test
    public void kd5p5PowerButtonSwitchesTheThermostat() throws Exception {
        // powerSwitches takes the serial and a function from the opened screen to its power
        // button; the lambda's parameter type chooses which screen class is expected.
        powerSwitches("100000000046", (ActivityDeviceThermostatKD5P5 screen) -> screen.binding.powerButton);
    }

    @Test
    public void kd5p5SystemLockThreeLeavesOnlyThePowerButton() throws Exception {
        String sn = "100000000046";
        String session = signedInWith(sn);
        // The lock is set at the device before the screen is opened, so the screen starts from the
        // locked state.
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("sys_lock", 3));
        try {
            // The key lock state is read before the lock button is pressed, so the assertion below
            // can show that pressing it changed nothing.
            boolean locked = DeviceList.status(session, sn).getBoolean("is_key_lock");
            ActivityDeviceThermostatKD5P5 screen = open(controlIntent(session, sn));
            click(screen.binding.lockButton);
            // Under system lock 3 the lock button only shows this message, which is polled for
            // anywhere in the window.
            waitFor("the lock message", () -> text(screen.getWindow().getDecorView()).contains("功能已锁定，仅供开关机"));
            // The power button still works under the same lock; switchPower presses it and checks
            // the change at the device.
            switchPower(screen.binding.powerButton, session, sn);
            assertEquals(locked, DeviceList.status(session, sn).getBoolean("is_key_lock"));
        } finally {
            // Unlocks in finally, so a failed assertion does not leave the serial locked for the
            // next test.
            Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("sys_lock", 0));
        }
    }

    @Test
    public void aWrongDevicePasswordIsRefusedAndTold() throws Exception {
        String sn = "100000000046";
        String session = signedInWith(sn);
        DeviceEntry entry = DeviceList.entry(session, sn);
        // The password the account keeps is no longer the device's (it was changed on the device).
        entry.remark = "000000";
        // The power state is read first, so the assertion at the end can show that the refused
        // press did not switch the device.
        boolean closed = DeviceList.status(session, sn).getBoolean("k_close");
        // The screen is opened from the type registry with the edited entry, not with
        // controlIntent, so the wrong password in remark is what the screen holds.
        ActivityDeviceThermostatKD5P5 screen = open(DeviceTypeRegistry.getTypeById(46).getMainIntent(app())
                .putExtra("device", entry));
        click(screen.binding.powerButton);
        // The expected refusal is the app's own text for a device password error, looked up from
        // its resources.
        String refused = screen.getString(R.string.json_rpc_exception_dev_passwd_error);
        waitFor("the refusal", () -> text(screen.getWindow().getDecorView()).contains(refused));
        assertEquals(closed, DeviceList.status(session, sn).getBoolean("k_close"));
    }

    /** With the thermostat on the phone's network, the screen switches it over the LAN. */
    @Test
    public void kd5p5SwitchesOverTheLocalNetworkWhenTheThermostatIsOnIt() throws Exception {
        String sn = "100000000046";
        String session = signedInWith(sn);
        // Turns on the Cloud's LAN beacons before the screen opens, so the screen can find the
        // thermostat on the local network; finally turns them off again.
        Cloud.lanBeacons(true);
        try {
            ActivityDeviceThermostatKD5P5 screen = open(controlIntent(session, sn));
            // localMode becomes true once the screen has found the thermostat, and only then is
            // power switched.
            waitFor("the thermostat found on the network", () -> screen.localMode);
            switchPower(screen.binding.powerButton, session, sn);
            // The device's status records come from message_mgr's dev_status_record_get; the power
            // change must appear among them as a LAN set of k_close, and the records are shown in
            // the message if it does not.
            String records = Cloud.call(session, "message_mgr", "dev_status_record_get",
                    Cloud.params().put("sn", sn)).path("info").toString();
            assertTrue(records, records.contains("LAN set k_close"));
        } finally {
            Cloud.lanBeacons(false);
        }
    }

    @Test
    public void kd5p8PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000072", (ActivityDeviceThermostatKD5P8 screen) -> screen.binding.buttonPower);
    }

    @Test
    public void kd5p9PowerButtonSwitchesTheThermostat() throws Exception {
        powerSwitches("100000000073", (ActivityDeviceThermostatKD5P9 screen) -> screen.binding.buttonPower);
    }

    /**
     * + raises and − lowers the set temperature sw that the screen shows (not the room temperature); with the room
     * above the heating maximum only − can be pressed. This screen's − is the view buttonAdd and its + buttonReduce.
     */
    @Test
    public void kd5p8PlusAndMinusStepTheSetTemperature() throws Exception {
        String sn = "100000000072";
        String session = signedInWith(sn);
        // Switches the thermostat on first so the set temperature buttons are in use.
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("k_close", false));
        // stepsSetTemperature takes the + view, then the − view, then the text showing the value,
        // and checks the stepping against the device field sw.
        ActivityDeviceThermostatKD5P8 screen = stepsSetTemperature(session, sn, "sw",
                (ActivityDeviceThermostatKD5P8 s) -> s.binding.buttonReduce, s -> s.binding.buttonAdd,
                s -> s.binding.textTargetTemp);
        com.fasterxml.jackson.databind.node.ObjectNode heatingMaximum20 = Cloud.params().put("p_w", "135790");
        heatingMaximum20.putArray("bg_cfg").add(1).add(35).add(5).add(2).add(1).add(20).add(10);
        // The whole bg_cfg array of seven values is sent in one set.
        Cloud.call(session, sn, "set", heatingMaximum20);
        // buttonAdd is − on this screen, so this waits for − to be the only enabled button.
        waitFor("only − pressable", () -> screen.binding.buttonAdd.isEnabled() && !screen.binding.buttonReduce.isEnabled());
    }

    /** The mode sheet's All heating sets work mode 4, and the screen names the mode in the sheet's word. */
    @Test
    public void kd5p8ModeSheetAllHeatingIsShownInItsOwnWord() throws Exception {
        String sn = "100000000072";
        String session = signedInWith(sn);
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("k_close", false));
        ActivityDeviceThermostatKD5P8 screen = open(controlIntent(session, sn));
        click(screen.binding.buttonMode);
        // The All heating button sits in the dialog the mode button opened; its label is read
        // before the click so the screen can be checked for the same word.
        android.widget.Button allHeating = dialog().findViewById(R.id.buttonAllHeat);
        String word = allHeating.getText().toString();
        click(allHeating);
        // The device must report work mode 4 before the screen's text is checked.
        waitForDevice(session, sn, "work_mode", 4);
        waitFor("the screen naming " + word, () -> text(screen.getWindow().getDecorView()).contains(word));
    }

    @Test
    public void kd5p9PlusAndMinusStepTheSetTemperature() throws Exception {
        String sn = "100000000073";
        // On this screen buttonAdd is + and buttonReduce is −, the reverse of the KD5P8.
        stepsSetTemperature(signedInWith(sn), sn, "sw", (ActivityDeviceThermostatKD5P9 screen) -> screen.binding.buttonAdd,
                screen -> screen.binding.buttonReduce, screen -> screen.binding.textTargetTemp);
    }

    /** At the lowest set temperature (5) only + can be pressed, whatever the room temperature (24). */
    @Test
    public void kd5p9MinusStopsAtTheLowestSetTemperature() throws Exception {
        String sn = "100000000073";
        String session = signedInWith(sn);
        // Power, set temperature 5 and room temperature 24 go to the device in one set before the
        // screen opens.
        Cloud.call(session, sn, "set", Cloud.params().put("p_w", "135790").put("k_close", false).put("sw", 5)
                .put("temp_status", 24));
        ActivityDeviceThermostatKD5P9 screen = open(controlIntent(session, sn));
        // Waits for the screen to show 5 first, so the button check below is not made on a screen
        // still showing older values.
        waitFor("the screen showing 5", () -> screen.binding.textTargetTemp.getText().toString().equals("5"));
        waitFor("only + pressable", () -> screen.binding.buttonAdd.isEnabled() && !screen.binding.buttonReduce.isEnabled());
    }
}
