/*
 * Robolectric tests for the AC socket's home screen and for the KP5C3 gateway socket and its
 * sub-devices, driven against a test cloud. Each test seeds device state with Cloud.call, opens a
 * screen, acts on it, and then waits until both the device status and the screen show the change.
 * The gateway tests look up a sub-device's index by type with ControlScreens.subdevice and use
 * that one index both for the list row and for the subdev_status array. Where a child screen has
 * to return a result, the parent is held as an ActivityController from ParamScreens.control so
 * that ParamScreens.returnResult or cover can hand the result back.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.ControlScreens.waitForDevice;
import static testing.Screens.click;
import static testing.Screens.item;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.BoundServices;
import testing.Cloud;
import testing.ControlScreens;
import testing.Devices;
import testing.ParamScreens;

/** The AC socket (type 27) and its IR remotes, and the KP5C3 gateway socket (type 67) with its sub-devices, driven through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AcSocketTest {
    private static final String SN = "100000000027";
    private static final String KP5C3 = "100000000067";
    /**
     * Sub-device types given to ControlScreens.subdevice, which yields the index the tests use in
     * the list and in subdev_status.
     */
    private static final int PATIO_DOOR = 0x03;
    private static final int SOCKET = 0x17;

    @Before
    public void discovery() {
        BoundServices.discoverService();
    }

    @Test
    public void socketPowerButtonSwitchesTheRelay() throws Exception {
        String session = Devices.signedInWith(SN);
        // The relay starts on, so one press must switch it off on the device and clear the
        // button's selected state.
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
        // The comfort shortcut needs a library model, and the air conditioner starts off with mode
        // 0 so every bit of the expected mode is set by the shortcut.
        Cloud.call(session, "ir_mgr", "set_AC_ir_lib", Cloud.params().put("sn", SN).put("pp", "Gree").put("xh", "GR-100"));
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("k_close", true).put("mode", 0));
        // The first visit fetches the model's limits and keeps them; the next visit applies them.
        ActivityDeviceAirConditionerSocketSelectControlType first = open(Devices.controlIntent(session, SN, 27));
        waitFor("the model's limits", () -> first.modeData != null);
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.controlIntent(session, SN, 27));
        // The second screen applies the limits the first one kept; 24 is the middle temperature
        // the cloud's model gives.
        waitFor("the model's temperatures", () -> screen.midTemp == 24);
        click(screen.binding.buttonComfort);
        // cool (0x10), 24 degrees (16 + 8), automatic fan, up-down swing (0x80)
        waitFor("the shortcut's mode", () -> {
            try {
                // The expected mode is 0x10 | 8 | 0x80, which is 152.
                return Devices.status(session, SN).path("mode").asInt() == (0x10 | 8 | 0x80);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The shortcut also turns the air conditioner on: k_close was set true above.
        assertFalse(Devices.status(session, SN).path("k_close").asBoolean());
    }

    @Test
    public void delayedShutdownIsSetForTheChosenMinutes() throws Exception {
        String session = Devices.signedInWith(SN);
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.controlIntent(session, SN, 27));
        click(screen.binding.buttonSocketDelayed);
        // Picks 30 minutes in the popup and saves it.
        ParamScreens.pickInPopup(30, R.id.buttonSave);
        // The socket counts the seconds left down from the moment the app set.
        waitFor("the shutdown time", () -> {
            try {
                long left = Devices.status(session, SN).path("relay_delay_shutdown").asLong();
                // For 30 minutes the value must lie in 1741 to 1800 seconds, which allows up to a
                // minute to pass between setting and reading.
                return left > 29 * 60 && left <= 30 * 60;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        waitFor("the screen shows a shutdown is set", () -> screen.binding.buttonSocketDelayed.isSelected());
    }

    @Test
    public void timerButtonOpensTheSocketsTimers() throws Exception {
        String session = Devices.signedInWith(SN);
        // 360 minutes (06:00) sits in bits 16 and up, bits 8-15 are all set for every day as the
        // name reads, and the low byte is 1, giving 23658241.
        int sixEveryDay = 360 << 16 | 0xff00 | 1;
        Cloud.call(session, SN, "set", Cloud.params().put("p_w", Devices.PASSWORD)
                .set("timer_set", Cloud.params().arrayNode().add(sixEveryDay)));
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.controlIntent(session, SN, 27));
        click(screen.binding.buttonSocketTime);
        ActivityDeviceTimer timers = open(next(ActivityDeviceTimer.class));
        waitFor("the socket's timer", () -> timers.timerList.size() == 1);
        // The timer screen must list the stored value unchanged.
        assertEquals(sixEveryDay, (int) timers.timerList.get(0));
    }

    @Test
    public void relayPressWithAStalePasswordIsRefused() throws Exception {
        String session = Devices.signedInWith(SN);
        // The relay state is read before the press so the test can show that the refused press
        // left it as it was.
        String relay = Devices.status(session, SN).path("relay_on").asText();
        // The device is opened from the type registry's main intent with "000000" as the device
        // password instead of the signed-in one.
        ActivityDeviceAirConditionerSocketSelectControlType screen = open(Devices.withDevice(
                app.device.thermostat2.DeviceTypeRegistry.getTypeById(27).getMainIntent(testing.Screens.app()),
                session, SN, 27, "000000"));
        click(screen.binding.buttonSocketPower);
        String refused = screen.getString(R.string.json_rpc_exception_dev_passwd_error);
        // The refusal is found by the password-error string anywhere in the screen's view tree.
        waitFor("the password refused", () -> testing.Screens.text(screen.getWindow().getDecorView()).contains(refused));
        assertEquals(relay, Devices.status(session, SN).path("relay_on").asText());
    }

    /** The AC remote's parameters open on a socket that reports no bg_cfg, and the chosen correction reaches it. */
    @Test
    public void parametersSendTheTemperatureCorrection() throws Exception {
        String session = Devices.signedInWith(SN);
        ActivityDeviceAirConditionerSocketSelectControlType home = open(Devices.controlIntent(session, SN, 27));
        click(home.binding.buttonACMore);
        // The remote is held as a controller so the parameter screen's result can be returned to
        // it after the parameters are saved.
        ActivityController<ActivityDeviceAirConditionerSocketKP5C1> remote =
                ParamScreens.control(next(ActivityDeviceAirConditionerSocketKP5C1.class));
        ParamScreens.menu(remote.get(), R.id.select_info_op);
        click(ParamScreens.popup().getContentView().findViewById(R.id.textParamSet));
        Intent intent = next(ActivityAppParameterSeting.class);
        ActivityAppParameterSeting params = open(intent);
        click(params.findViewById(R.id.layoutCorrectionTemp));
        View picker = ParamScreens.popup().getContentView();
        ((NumberPicker) picker.findViewById(R.id.numberPicker)).setValue(12);
        // imageComplete in the popup confirms the picked value; the one on the parameter screen
        // then saves all parameters.
        click(picker.findViewById(R.id.imageComplete));
        click(params.findViewById(R.id.imageComplete));
        ParamScreens.returnResult(remote, intent, params);
        // The picker's value 12 is expected to reach the device as bg_cfg "[3]".
        waitForDevice(session, SN, "bg_cfg", "[3]");
    }

    /** The gateway lists its sub-devices, and a socket's sheet switches the socket. */
    @Test
    public void gatewaySocketSheetSwitchesTheSocket() throws Exception {
        String session = ControlScreens.signedInWith(KP5C3);
        int socket = ControlScreens.subdevice(session, KP5C3, SOCKET);
        // The socket's state is read from the gateway's subdev_status at its index, where status 1
        // counts as on.
        boolean on = testing.DeviceList.status(session, KP5C3).getJSONArray("subdev_status").getJSONObject(socket).optInt("status") == 1;
        ActivityDeviceAirConditionerSocketKP5C3 gateway = open(ControlScreens.subdevIntent(session, KP5C3));
        waitFor("the sub-devices listed", () -> gateway.adapter.getData().size() > socket);
        click(item(gateway.findViewById(R.id.recyclerViewProtector), socket));
        // Selecting the row opens the socket's sheet, whose power button must match the state the
        // cloud reported.
        assertEquals(on, gateway.powerButton.isSelected());
        click(gateway.powerButton);
        // The wait ends only when the cloud's status for that index is the opposite of the
        // starting state.
        ParamScreens.waitForDevice(session, KP5C3, "the socket switched", status ->
                status.optJSONArray("subdev_status").optJSONObject(socket).optInt("status") == (on ? 0 : 1));
        waitFor("the sheet shows it", () -> gateway.powerButton.isSelected() != on);
    }

    /** A sub-device deleted from its long-press menu leaves the gateway and its list. */
    @Test
    public void deletedSubdeviceLeavesTheGateway() throws Exception {
        String session = ControlScreens.signedInWith(KP5C3);
        int socket = ControlScreens.subdevice(session, KP5C3, SOCKET);
        // The IEEE address is kept before deleting, because after removal the index no longer
        // points at the same sub-device.
        String address = testing.DeviceList.status(session, KP5C3).getJSONArray("subdev_status").getJSONObject(socket)
                .getString("IEEE_addr");
        ActivityDeviceAirConditionerSocketKP5C3 gateway = open(ControlScreens.subdevIntent(session, KP5C3));
        waitFor("the sub-devices listed", () -> gateway.adapter.getData().size() > socket);
        item(gateway.findViewById(R.id.recyclerViewProtector), socket).performLongClick();
        // The long press shows its menu asynchronously, so the main looper is idled before the
        // popup is read.
        testing.Screens.idle();
        click(ParamScreens.popup().getContentView().findViewById(R.id.buttonDeleteDev));
        // Success is checked by the address leaving subdev_status, since the indices of the other
        // sub-devices may shift.
        ParamScreens.waitForDevice(session, KP5C3, "the socket gone", status -> !status.optJSONArray("subdev_status")
                .toString().contains(address));
        waitFor("the list without it", () -> !testing.Screens.text(gateway.findViewById(R.id.recyclerViewProtector)).contains(address));
    }

    /** The gateway's search pairs a new sub-device, listed under the new devices and then on the gateway. */
    @Test
    public void searchPairsANewSubdevice() throws Exception {
        String session = ControlScreens.signedInWith(KP5C3);
        ActivityController<ActivityDeviceAirConditionerSocketKP5C3> gateway =
                ParamScreens.control(ControlScreens.subdevIntent(session, KP5C3));
        // Counting before the status arrives would give a wrong starting size, so the test waits
        // for subdev_status first.
        waitFor("the gateway's status", () -> gateway.get().statusJson.has("subdev_status"));
        int before = gateway.get().adapter.getData().size();
        ParamScreens.menu(gateway.get(), R.id.searchDevice);
        Intent searchIntent = next(ActivityDeviceAirConditionerSocketKP5C3SearchDevice.class);
        // cover opens the search screen over the gateway's controller, so the gateway can be
        // restarted from the same controller later.
        ActivityDeviceAirConditionerSocketKP5C3SearchDevice search = ParamScreens.cover(gateway, searchIntent);
        click(search.binding.textTime);
        String newDevices = search.getString(R.string.text_new_add_device);
        // The new sub-device must appear at the top of the search list, in the group named
        // text_new_add_device.
        ParamScreens.waitWithFrames("the new sub-device", () -> search.adapter.items.size() == before + 1
                && newDevices.equals(search.adapter.items.get(0).groupName));
        search.onBackPressed();
        // Restarting and resuming the gateway makes it show its list again with the paired
        // sub-device.
        gateway.restart().resume();
        ParamScreens.waitWithFrames("the gateway lists it", () -> gateway.get().adapter.getData().size() == before + 1);
    }

    /** A door's settings, opened from its sheet, show the door's and reach it. */
    @Test
    public void doorSettingsReachTheDoor() throws Exception {
        String session = ControlScreens.signedInWith(KP5C3);
        int door = ControlScreens.subdevice(session, KP5C3, PATIO_DOOR);
        // The door's wgy is set on and nkg off, so turning the inside switch on shows as nkg
        // becoming true.
        Cloud.call(session, KP5C3, "set", Cloud.params().put("p_w", Devices.PASSWORD).put("subdev_index", door)
                .put("wgy", true).put("nkg", false));
        ActivityController<ActivityDeviceAirConditionerSocketKP5C3> gateway =
                ParamScreens.control(ControlScreens.subdevIntent(session, KP5C3));
        waitFor("the sub-devices listed", () -> gateway.get().adapter.getData().size() > door);
        click(item(gateway.get().findViewById(R.id.recyclerViewProtector), door));
        click(gateway.get().childPopup.getContentView().findViewById(R.id.imageMore));
        Intent settingsIntent = next(ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.class);
        ActivityDeviceACSocketKP5C3SubSmartDoorSetParam settings = ParamScreens.cover(gateway, settingsIntent);
        // The settings screen loads the door's values asynchronously; switchInductionOut being
        // checked shows that they have arrived.
        waitFor("the door's settings", () -> settings.binding.switchInductionOut.isChecked());
        click(settings.binding.switchIn);
        click(settings.binding.textComplete);
        // The settings reach the door only after their result is returned to the gateway.
        ParamScreens.returnResult(gateway, settingsIntent, settings);
        ParamScreens.waitForDevice(session, KP5C3, "the inside switch on", status ->
                status.optJSONArray("subdev_status").optJSONObject(door).optBoolean("nkg"));
    }
}
