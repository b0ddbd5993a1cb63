/*
 * Drives the device-details screen and the firmware-upgrade screen under Robolectric, checking
 * both what they show and the upgrade state the cloud reports. setUp starts a fresh cloud, creates
 * a user, binds SN under the name Hall, points the app at that cloud and signs in, so every test
 * begins with SN bound and the app signed in. The binding session it keeps is what intent,
 * upgradeState and the DeviceEntry extras use. Tests open a screen with a DeviceEntry under the
 * "device" extra, wait for content that loads after opening, click, then check the next started
 * screen's intent or query the cloud's upgrade_check.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.ActivityDeviceChangeSSID;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.choose.DeviceEntry;
import testing.Cloud;
import testing.Devices;

/** A device's details and its firmware upgrade. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    /**
     * Serial bound in setUp and the default device for intent and upgradeState.
     */
    private static final String SN = "100000000029";
    /**
     * Account created in setUp; tests that bind a second device bind it to this same account.
     */
    private String phone;
    /**
     * Session returned by binding SN; used for every cloud call and for building DeviceEntry
     * extras, including those for devices bound later.
     */
    private String session;

    @Before
    public void setUp() throws Exception {
        // Order matters: the cloud is started before the user exists, and the app is pointed at it
        // before signing in, so the sign-in goes to this cloud.
        Cloud.start();
        phone = Cloud.newUser("secret1");
        session = Cloud.bind(phone, "secret1", SN, "Hall");
        Cloud.pointAppHere();
        Cloud.signIn(phone, "secret1");
    }

    private Intent intent(Class<?> screen) throws Exception {
        // The device screens read their device from the "device" extra, so each one opened here
        // gets the entry for SN.
        return new Intent(app(), screen).putExtra("device", Devices.entry(session, SN));
    }

    private JsonNode upgradeState() throws Exception {
        return upgradeState(SN);
    }

    /**
     * Calls upgrade_check for one serial and returns that serial's node from the reply; tests read
     * upgrade_status from it, expecting 1 before an upgrade starts and 0 once the device is up to
     * date.
     */
    private JsonNode upgradeState(String sn) throws Exception {
        com.fasterxml.jackson.databind.node.ObjectNode params = Cloud.params();
        params.putArray("devices").add(sn);
        return Cloud.call(session, "dev_upgrade", "upgrade_check", params).path(sn);
    }

    /** The row of the device-info list that shows the given text, scrolled into view, or null. */
    private static View row(ActivityDeviceInfo screen, String shown) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position in turn brings rows far down the list into the attached
            // children that the inner loop searches.
            list.scrollToPosition(i);
            // The returned text is not used here.
            text(list);
            for (int j = 0; j < list.getChildCount(); j++) {
                // Matching is by substring, so the first attached row whose text contains the
                // given text is returned.
                if (text(list.getChildAt(j)).contains(shown)) {
                    return list.getChildAt(j);
                }
            }
        }
        // Null when no row ever shows the text, which lets waitFor callers poll until it appears.
        return null;
    }

    @Test
    public void detailsShowTheDeviceAndLeadToUpgradeAndWifi() throws Exception {
        // The details are read straight from the cloud first, so the test knows which firmware
        // text the screen must show; path(0) takes the first entry of the info array.
        com.fasterxml.jackson.databind.node.ObjectNode params = Cloud.params();
        params.putArray("devices").add(SN);
        JsonNode info = Cloud.call(session, "device_stats", "dev_detail_info", params).path("info").path(0);
        ActivityDeviceInfo screen = open(intent(ActivityDeviceInfo.class));
        // The rows load after the screen opens, so the firmware row, found by its version text, is
        // awaited before anything is checked.
        waitFor("the firmware row", () -> row(screen, info.path("fw").asText()) != null);
        assertNotNull(row(screen, SN));
        assertTrue(text(row(screen, screen.getString(R.string.text_device_name))).contains("Hall"));
        // Clicking the firmware row must start the upgrade screen and the SSID row the Wi-Fi
        // change screen, each given the same device.
        click(row(screen, info.path("fw").asText()));
        assertEquals(SN, ((DeviceEntry) next(ActivityDeviceUpgrade.class).getParcelableExtra("device")).name);
        click(row(screen, screen.getString(R.string.text_wireless_ssid)));
        assertEquals(SN, ((DeviceEntry) next(ActivityDeviceChangeSSID.class).getParcelableExtra("device")).name);
    }

    /** Six quick taps on the first value of a KD05P0631 add the advanced-parameter row, which opens its parameters. */
    @Test
    public void sixTapsOnTheSerialOpenTheAdvancedParameters() throws Exception {
        String sn = "100000000104";
        // A second device is bound to the account from setUp, so the session from setUp also
        // serves it.
        Cloud.bind(phone, "secret1", sn, "Floor");
        ActivityDeviceInfo screen = open(new Intent(app(), ActivityDeviceInfo.class)
                .putExtra("device", Devices.entry(session, sn)));
        String wifi = screen.getString(R.string.text_wireless_ssid);
        // The SSID row appearing is taken as the sign that the detail rows have loaded.
        waitFor("the details", () -> row(screen, wifi) != null);
        // The taps go to the value view inside the serial row, not to the row itself.
        View serial = row(screen, sn).findViewById(R.id.textValue);
        for (int i = 0; i < 6; i++) {
            click(serial);
        }
        // The advanced-parameter row is looked up only after the six taps, since it is added by
        // them.
        click(row(screen, screen.getString(R.string.text_advanced_parameter)));
        assertEquals(sn, ((DeviceEntry) next(com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param.class)
                .getParcelableExtra("device")).name);
    }

    @Test
    public void upgradeStartsOnTheDevice() throws Exception {
        // Before the screen opens, the cloud must report status 1 for SN.
        assertEquals(1, upgradeState().path("upgrade_status").asInt());
        ActivityDeviceUpgrade screen = open(intent(ActivityDeviceUpgrade.class));
        View upgrade = screen.findViewById(R.id.button_upgrade);
        // The upgrade button is shown after the screen opens, so the test waits for it.
        waitFor("the offered upgrade", () -> upgrade.getVisibility() == View.VISIBLE);
        click(upgrade);
        // The cloud is polled until the status leaves 1; the call's checked exceptions are
        // rethrown as AssertionError because the condition cannot throw them.
        waitFor("the device upgrading", () -> {
            try {
                return upgradeState().path("upgrade_status").asInt() != 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Besides the cloud change, the screen must disable the button.
        waitFor("the upgrading view", () -> !upgrade.isEnabled());
    }

    @Test
    public void deviceUpToDateIsOfferedNoUpgrade() throws Exception {
        // The upgrade is started directly through the cloud with the device password, and the test
        // waits for status 0, so the screen opens on a device with nothing to offer.
        com.fasterxml.jackson.databind.node.ObjectNode params = Cloud.params();
        params.putArray("devices").add(SN);
        params.putArray("p_w").add(Devices.PASSWORD);
        Cloud.call(session, "dev_upgrade", "upgrade_start", params);
        waitFor("the device up to date", () -> {
            try {
                return upgradeState().path("upgrade_status").asInt() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ActivityDeviceUpgrade screen = open(intent(ActivityDeviceUpgrade.class));
        // The version layout becoming visible marks that loading finished; the upgrade button must
        // then be GONE, not INVISIBLE.
        waitFor("the version shown", () -> screen.findViewById(R.id.layout_version).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.button_upgrade).getVisibility());
    }

    @Test
    public void staleDevicePasswordStopsTheUpgradeAndAsksForIt() throws Exception {
        // A CopyOnWriteArrayList, so the subscriber can add events while waitFor reads the list.
        java.util.List<event.InvalidPasswordEvent> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        util.AppEventHub.instance.observe(event.InvalidPasswordEvent.class).subscribe(asked::add);
        String sn = "100000000111";
        Cloud.bind(phone, "secret1", sn, "Attic");
        DeviceEntry device = Devices.entry(session, sn);
        // The remark carries the device password handed to the screen, here one that differs from
        // the password the device was bound with.
        device.remark = "000000";
        ActivityDeviceUpgrade screen = open(new Intent(app(), ActivityDeviceUpgrade.class).putExtra("device", device));
        View upgrade = screen.findViewById(R.id.button_upgrade);
        waitFor("the offered upgrade", () -> upgrade.getVisibility() == View.VISIBLE);
        click(upgrade);
        // The app must publish an InvalidPasswordEvent for this serial, and the cloud status must
        // stay 1, so no upgrade started.
        waitFor("the request for the device password", () -> !asked.isEmpty());
        assertEquals(sn, asked.get(0).sn);
        assertEquals(1, upgradeState(sn).path("upgrade_status").asInt());
    }
}
