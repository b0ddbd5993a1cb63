/*
 * Robolectric tests that drive the AC socket's control screen and the KP5C3 gateway's screens
 * through the menu and popup entries a user would tap, then check the outcome on screen and in the
 * test cloud through Cloud, ControlScreens and DeviceList. Each test signs in with a fixed device
 * serial and sets device state with Cloud.call where it needs to. It opens a screen with open and
 * follows the intent that screen started with next. When a child screen returns a result, the test
 * hands it back to the parent with receiveResult so the parent acts on it. Checks on the device
 * and on lists that fill later are wrapped in waitFor or waitForDevice, which wait until the
 * condition holds.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.item;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import testing.Cloud;
import testing.ControlScreens;
import testing.DeviceList;
import testing.ParamScreens;

/** The AC socket's alarm messages and alarm thresholds, reached from its menu; the KP5C3 gateway's sub-device messages and alarm phones. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    /**
     * Serial of the gateway; the two gateway tests each sign in with it in their own session
     * instead of the one from setUp.
     */
    private static final String KP5C3 = "100000000067";
    /**
     * Socket session, made again before every test; the gateway tests do not use it.
     */
    private String session;

    @Before
    public void setUp() throws Exception {
        session = ControlScreens.signedInWith("100000000027");
    }

    /** The socket's alarm messages are listed, and clearing them clears the device's alarm. */
    @Test
    public void alarmMessagesAreListedAndCleared() throws Exception {
        // h_s is set to 0 before 3 so that the value changes whatever the device held before; the
        // test later waits for the listed message naming h_s=3.
        Cloud.call(session, "100000000027", "set", Cloud.params().put("h_s", 0).put("p_w", "135790"));
        Cloud.call(session, "100000000027", "set", Cloud.params().put("h_s", 3).put("p_w", "135790"));
        ActivityDeviceAirConditionerSocketSelectControlType socket = open(ControlScreens.controlIntent(session, "100000000027"));
        // The info item opens a popup window rather than an activity, so the alarm entry is looked
        // up in the latest popup's content view.
        socket.onOptionsItemSelected(new RoboMenuItem(R.id.select_info_op));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.textAlarmMsg));
        // The started intent is kept so that the message screen's result can be delivered against
        // it once the screen finishes.
        Intent intent = next(ActivityAppAlarmMsg.class);
        ActivityAppAlarmMsg screen = open(intent);
        waitFor("the alarm in the list", () -> text(screen.findViewById(R.id.listMsg)).contains("Alarm raised (h_s=3)"));
        // The empty-list notice must be hidden once a message is listed.
        assertEquals(View.GONE, screen.findViewById(R.id.textNoNews).getVisibility());
        // Delete first asks for confirmation in an AlertDialog; only its positive button goes on
        // to clear the messages.
        click(screen.findViewById(R.id.buttonDel));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work queued by the confirmation run, so that the screen has finished before
        // isFinishing is read.
        testing.Screens.idle();
        assertTrue(screen.isFinishing());
        // Robolectric does not pass results back by itself, so the message screen's result code
        // and data are handed to the socket here; waitForDevice then waits until the device
        // reports h_s as 0.
        shadowOf(socket).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ControlScreens.waitForDevice(session, "100000000027", "h_s", 0);
    }

    /** The socket's alarm thresholds, as the device reports them, are set from its menu; the socket sends them to the device. */
    @Test
    public void alarmThresholdsReachTheDevice() throws Exception {
        // The thresholds are read from the device's status before the screen opens and kept as a
        // string, so the expected values come from the device; index 1 of temp_moni is the value
        // shown as the low threshold.
        String reported = DeviceList.status(session, "100000000027").getJSONArray("temp_moni").toString();
        ActivityDeviceAirConditionerSocketSelectControlType socket = open(ControlScreens.controlIntent(session, "100000000027"));
        socket.onOptionsItemSelected(new RoboMenuItem(R.id.select_info_op));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.textTempMonitor));
        Intent monitorIntent = next(ActivityAppTemperatureMonitor.class);
        ActivityAppTemperatureMonitor monitor = open(monitorIntent);
        int low = new org.json.JSONArray(reported).getInt(1);
        assertTrue(text(monitor.findViewById(R.id.textLowTemp)).contains(low + "℃"));
        click(monitor.findViewById(R.id.layoutLowTemp));
        NumberPicker picker = monitor.findViewById(R.id.numberPicker);
        assertEquals(low, picker.getValue());
        // NumberPicker.setValue does not call the change listener, so the screen's
        // valueChangeListener is called by hand with the old and new values, as a scroll would.
        picker.setValue(12);
        monitor.valueChangeListener.onValueChange(picker, low, 12);
        click(monitor.findViewById(R.id.imageButtonComplete));
        assertTrue(monitor.isFinishing());
        shadowOf(socket).receiveResult(monitorIntent, shadowOf(monitor).getResultCode(), shadowOf(monitor).getResultIntent());
        // The expected array is the reported one with only index 1 replaced, e.g. a reported [a,
        // 5, b] must come back as [a, 12, b]; put changes a fresh copy parsed from the string.
        ControlScreens.waitForDevice(session, "100000000027", "temp_moni", new org.json.JSONArray(reported).put(1, 12));
    }

    /** The messages received are kept and listed once on each visit. */
    @Test
    public void alarmMessagesAreListedOnceOnEachVisit() throws Exception {
        Cloud.call(session, "100000000027", "set", Cloud.params().put("h_s", 0).put("p_w", "135790"));
        Cloud.call(session, "100000000027", "set", Cloud.params().put("h_s", 2).put("p_w", "135790"));
        ActivityDeviceAirConditionerSocketSelectControlType socket = open(ControlScreens.controlIntent(session, "100000000027"));
        socket.onOptionsItemSelected(new RoboMenuItem(R.id.select_info_op));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.textAlarmMsg));
        Intent intent = next(ActivityAppAlarmMsg.class);
        ActivityAppAlarmMsg first = open(intent);
        waitFor("the alarm in the list", () -> text(first.findViewById(R.id.listMsg)).contains("Alarm raised (h_s=2)"));
        // The row count from the first visit is the baseline: opening the same intent again must
        // list the same number of rows, so kept messages are neither lost nor added twice.
        int rows = ((ListView) first.findViewById(R.id.listMsg)).getAdapter().getCount();
        // The first instance is finished before a second one opens from the same intent.
        first.finish();
        ActivityAppAlarmMsg again = open(intent);
        waitFor("the alarm listed again", () -> text(again.findViewById(R.id.listMsg)).contains("Alarm raised (h_s=2)"));
        assertEquals(rows, ((ListView) again.findViewById(R.id.listMsg)).getAdapter().getCount());
    }

    /** A gateway door's messages are listed on its message screen and cleared there. */
    @Test
    public void doorMessagesAreListedAndCleared() throws Exception {
        String gatewaySession = ControlScreens.signedInWith(KP5C3);
        // door is used as a position in the gateway's sub-device list, both in its adapter and in
        // its recycler view.
        int door = ControlScreens.subdevice(gatewaySession, KP5C3, 0x03);
        ActivityDeviceAirConditionerSocketKP5C3 gateway = open(ControlScreens.subdevIntent(gatewaySession, KP5C3));
        // The sub-device list fills later, so the test waits until the adapter holds more than
        // door entries, which means position door exists.
        waitFor("the sub-devices listed", () -> gateway.adapter.getData().size() > door);
        click(item(gateway.findViewById(R.id.recyclerViewProtector), door));
        click(gateway.childToggleButton);
        // Opening the door and waiting for 100% in its value text produces the message the message
        // screen must list as "Door opened 100%".
        waitFor("the door opened", () -> "100%".contentEquals(gateway.childValueText.getText()));
        click(gateway.childUnreadIcon);
        ActivityDeviceAirConditionerSocketKP5C3SubDevMessage messages =
                open(next(ActivityDeviceAirConditionerSocketKP5C3SubDevMessage.class));
        assertTrue(text(messages.binding.alarmRecycle).contains("Door opened 100%"));
        click(messages.binding.buttonClean);
        // Clean must empty both the shown list and what loadMessages reads back for the door's
        // iEEEAddr, so the messages are removed from storage and not only from the view.
        assertEquals(0, messages.adapter.items.size());
        assertEquals(0, messages.loadMessages(messages.iEEEAddr, -1).size());
    }

    /** A number added on the gateway's alarm phones reaches the gateway and is listed. */
    @Test
    public void alarmPhoneIsAddedToTheGateway() throws Exception {
        String gatewaySession = ControlScreens.signedInWith(KP5C3);
        // The gateway's sim_info count before the add is the baseline: the screen's list must then
        // grow by one, and the new number is read back at index before, right after the existing
        // ones, e.g. index 2 when two numbers were stored.
        int before = Cloud.call(gatewaySession, KP5C3, "get", Cloud.params().put("p_w", "135790").put("sim_info_index", -1))
                .path("sim_info").size();
        ActivityDeviceAirConditionerSocketKP5C3 gateway = open(ControlScreens.subdevIntent(gatewaySession, KP5C3));
        ParamScreens.menu(gateway, R.id.warnPhone);
        ActivityAlarmPhone phones = open(next(ActivityAlarmPhone.class));
        click(phones.binding.imageButton);
        android.app.Dialog dialog = ParamScreens.dialog();
        // The number and checkBox1 are set through the activity's fields while the add dialog is
        // open; the dialog's positive button then submits them.
        phones.phoneInput.setText("13912345678");
        phones.checkBox1.setChecked(true);
        ParamScreens.positive(dialog);
        waitFor("the number listed", () -> phones.binding.recyclerView.getAdapter().getItemCount() == before + 1
                && text(phones.binding.recyclerView).contains("13912345678"));
        assertEquals("13912345678", Cloud.call(gatewaySession, KP5C3, "get", Cloud.params().put("p_w", "135790")
                .put("sim_info_index", before)).path("sim_info").path(0).path("num").asText());
    }
}
