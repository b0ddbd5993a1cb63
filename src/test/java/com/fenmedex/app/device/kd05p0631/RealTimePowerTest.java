/*
 * Tests the real-time power screen. The first test prepares the device with a cloud set call,
 * reads its status, reaches the screen through the control menu and checks the shown power and
 * voltage before sending an over-voltage limit. The second test opens the screen directly with an
 * intent carrying the device entry and an auto_set extra of 1, then types a power. Both end by
 * polling the device status for the expected key and value.
 */
package com.fenmedex.app.device.kd05p0631;

import static org.junit.Assert.assertTrue;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.clickDialogButton;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Cloud;
import testing.ControlScreens;
import testing.DeviceList;
import testing.ParamScreens;

/** The KD05P0631's real-time power and its over-voltage protection. */
@RunWith(RobolectricTestRunner.class)
public class RealTimePowerTest {
    private static final String KD05P0631 = "100000000104";

    /** The menu's real-time power shows the power and voltage the device measures and sends the over-voltage limit picked. */
    @Test
    public void overVoltageLimitReachesTheDevice() throws Exception {
        String session = ControlScreens.signedInWith(KD05P0631);
        // Turns the device on and sets over_vol to 1 first, so that picking 245 later is a change
        // the status can show.
        Cloud.call(session, KD05P0631, "set", Cloud.params().put("k_close", false).put("over_vol", 1).put("p_w", "135790"));
        // The status is read before the screen opens, so key_P and key_V below are the readings
        // the screen is expected to display.
        JSONObject status = DeviceList.status(session, KD05P0631);
        ParamScreens.menu(open(ControlScreens.controlIntent(session, KD05P0631)), R.id.select_info_op);
        click(ParamScreens.dialog().findViewById(R.id.text_item2));
        ActivityDeviceThermostatKD05P0631RealTimePower screen = open(next(ActivityDeviceThermostatKD05P0631RealTimePower.class));
        // Measured automatically (auto_set 0): the measured power is among the readings shown.
        assertTrue(screen.findViewById(R.id.text_manual_P).isShown());
        // The power must appear as the integer directly followed by W, for example a key_P of 1200
        // as 1200W. The voltage is checked the same way with V.
        assertTrue(text(screen.findViewById(R.id.text_manual_P)).contains(status.optInt("key_P") + "W"));
        assertTrue(text(screen.findViewById(R.id.text_auto_V)).contains(status.optInt("key_V") + "V"));
        click(screen.findViewById(R.id.layout_manual_P));
        click(screen.findViewById(R.id.layout_mode));
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPicker picker = sheet.findViewById(R.id.number_picker);
        // The picker is set directly rather than scrolled, and 245 is the same value the device
        // status must then reach.
        picker.setValue(245);
        click(sheet.findViewById(R.id.button_confirm));
        ControlScreens.waitForDevice(session, KD05P0631, "over_vol", 245);
    }

    /** The manual power row takes a typed power, which the device keeps with manual entry on. */
    @Test
    public void typedPowerReachesTheDevice() throws Exception {
        String session = ControlScreens.signedInWith(KD05P0631);
        ActivityDeviceThermostatKD05P0631RealTimePower screen = open(new Intent(app(),
                ActivityDeviceThermostatKD05P0631RealTimePower.class).putExtra("device", DeviceList.entry(session, KD05P0631))
                .putExtra("auto_set", 1));
        click(screen.findViewById(R.id.layout_auto_v));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("1500");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Both keys are polled: the typed 1500 must land in power_conf, and auto_set must read 1.
        ControlScreens.waitForDevice(session, KD05P0631, "power_conf", 1500);
        ControlScreens.waitForDevice(session, KD05P0631, "auto_set", 1);
    }
}
