/*
 * Checks that a device's Wi-Fi can be changed from its info screen, through a cloud that each test
 * starts fresh. setUp creates a user, binds the device to it and signs the app in, and leaves the
 * session in a field that deviceSsid and Devices.entry both use. One test picks a network from the
 * popup list and checks that the cloud then reports it as the device's SSID. The other leaves the
 * network empty, then uses a device password the device refuses, and checks that both attempts
 * leave the screen open and the SSID unchanged.
 */
package com.fenmedex.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.idle;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceInvalidPasswordException;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.choose.DeviceEntry;
import testing.Cloud;
import testing.Devices;

/** Moving a device to another Wi-Fi network from its info screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangeWifiTest {
    /**
     * Serial of the device that setUp binds and that every test and deviceSsid query.
     */
    private static final String SN = "100000000076";
    /**
     * Session returned by Cloud.bind and set again before each test; the cloud calls made to read
     * device state use it.
     */
    private String session;

    /**
     * Order matters: the device is bound to the new user first, then the app is pointed at this
     * cloud and signed in, so the screens' own calls reach the same cloud and find the bound
     * device.
     */
    @Before
    public void setUp() throws Exception {
        Cloud.start();
        String phone = Cloud.newUser("secret1");
        session = Cloud.bind(phone, "secret1", SN, "Hall");
        Cloud.pointAppHere();
        Cloud.signIn(phone, "secret1");
    }

    /**
     * Reads the SSID the cloud holds by asking dev_detail_info about this one serial and following
     * info[0].ssid in the reply.
     */
    private String deviceSsid() throws Exception {
        ObjectNode params = Cloud.params();
        params.putArray("devices").add(SN);
        return Cloud.call(session, "device_stats", "dev_detail_info", params).path("info").path(0).path("ssid").asText();
    }

    /**
     * The screen receives the device as the "device" extra.
     */
    private ActivityDeviceChangeSSID openScreen(DeviceEntry device) throws Exception {
        return open(new Intent(app(), ActivityDeviceChangeSSID.class).putExtra("device", device));
    }

    @Test
    public void pickedNetworkIsSetOnTheDevice() throws Exception {
        ActivityDeviceChangeSSID screen = openScreen(Devices.entry(session, SN));
        // The arrow is only useful once the screen's ssidList holds the networks the device
        // reported, so the test waits for that first.
        waitFor("the networks the device sees", () -> !screen.ssidList.isEmpty());
        click(screen.findViewById(R.id.image_button_arrow));
        // The arrow's dropdown is the newest popup window, and its content view is the ListView of
        // networks.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ListView networks = (ListView) popup.getContentView();
        String shown = text(networks);
        assertEquals(true, shown.contains("Neighbour"));
        // The position in ssidList is used as the row position, so this relies on the rows
        // following ssidList's order and on the row being laid out as a child.
        int pick = screen.ssidList.indexOf("Neighbour");
        networks.performItemClick(networks.getChildAt(pick), pick, pick);
        // Runs the pending main-thread work, so the item click's dismissal and field update have
        // happened before the asserts.
        idle();
        assertFalse(popup.isShowing());
        EditText ssid = screen.findViewById(R.id.edit_ssid);
        assertEquals("Neighbour", ssid.getText().toString());
        ((EditText) screen.findViewById(R.id.edit_pwd)).setText("wifi-pw");
        click(screen.findViewById(R.id.button_ok));
        // The screen finishing is how the test knows the change reply arrived.
        waitFor("the change reply", screen::isFinishing);
        // The cloud's own view of the device now names the picked network.
        assertEquals("Neighbour", deviceSsid());
    }

    @Test
    public void emptyNetworkOrStaleDevicePasswordChangesNothing() throws Exception {
        // Snapshot of the SSID before anything is tried, compared at the end.
        String before = deviceSsid();
        DeviceEntry device = Devices.entry(session, SN);
        // The entry's remark is overwritten with a value that the device then refuses; the later
        // wait expects the invalid-password message.
        device.remark = "000000";
        ActivityDeviceChangeSSID screen = openScreen(device);
        // First OK with the SSID field still empty: the screen flags the field instead of sending
        // anything.
        click(screen.findViewById(R.id.button_ok));
        // getError returns a CharSequence, so it is turned into a String to compare with the
        // resource text. A missing error becomes "null" and fails the assert.
        assertEquals(screen.getString(R.string.msg_error_cannot_be_empty),
                String.valueOf(((EditText) screen.findViewById(R.id.edit_ssid)).getError()));
        ((EditText) screen.findViewById(R.id.edit_ssid)).setText("Neighbour");
        // Second OK, now with an SSID, which goes to the device with the stale password.
        click(screen.findViewById(R.id.button_ok));
        // The expected text is taken from the exception's own localized message, so the test
        // follows that message if it changes.
        String refused = new DeviceInvalidPasswordException().getLocalizedMessage();
        waitFor("the refusal", () -> text(screen.getWindow().getDecorView()).contains(refused));
        // A refused change keeps the screen open, and the cloud still reports the old SSID.
        assertFalse(screen.isFinishing());
        assertEquals(before, deviceSsid());
    }
}
