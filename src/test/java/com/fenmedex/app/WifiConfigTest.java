/*
 * Drives the new-device setup screens end to end against the cloud and Bluetooth shadows: smart
 * config with a router password, the search that either lists the waiting device or times out into
 * the warning and help screens, BluFi setup over a GATT link, and a Bluetooth list fed adverts
 * directly. setUp signs a new user in, joins HomeNet and turns Bluetooth LE on with scan and
 * connect granted, so each test starts from the config screen with that state. Two helpers build
 * the fake device: setupAdvert packs type, serial and a checksum into a parsed ScanRecord, and
 * deviceInSetupMode registers it as a scan result and answers GATT connections with the BluFi
 * service.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import com.fenmedex.app.activity.ActivityAppDeviceConfigWarning;
import com.fenmedex.app.activity.ActivityAppSearchingDevice;
import com.fenmedex.app.activity.ActivityDeviceConfigHelp;
import com.fenmedex.app.syveRel.ActivityWiFiSyveRel;
import com.fenmedex.app.syveRel.excetion.BleWiFiPasswordException;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import testing.BoundServices;
import testing.Cloud;
import testing.Screens;
import testing.Wifi;

/** Smart config of a new device, Bluetooth setup and the tips when no device answers. */
@RunWith(RobolectricTestRunner.class)
// The stand-in's one waiting device joins in the smart-config test and then announces itself for a
// few seconds: the search that finds no device runs before it.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WifiConfigTest {
    /**
     * Session id of the user setUp signs in; the binding test queries the cloud with it to read
     * the bound device back.
     */
    private String session;

    /**
     * Runs before each test, so every test gets a new user and session; the joined network is what
     * the Bluetooth setup test expects to find already in the SSID field as HomeNet.
     */
    @Before
    public void setUp() throws Exception {
        Cloud.start();
        Cloud.pointAppHere();
        session = Cloud.signIn(Cloud.newUser("secret1"), "secret1");
        Wifi.join("HomeNet");
        // Bluetooth on and allowed, as the setup screen's Bluetooth list asks for it.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The adapter must be enabled before any screen opens, since the config screen scans as
        // soon as it opens and the Bluetooth tests read results from that scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The waiting device takes the network from smart config and shows in the search; a tap binds it with the user's password. */
    @Test
    public void smartConfigTellsTheWaitingDeviceTheNetworkAndBindsIt() throws Exception {
        BoundServices.discoverService();
        ActivityAppConfigNewDevice config = open(new Intent(app(), ActivityAppConfigNewDevice.class));
        ((EditText) config.findViewById(R.id.edit_password)).setText("router-pw");
        click(config.findViewById(R.id.button_smart_config));
        ActivityAppSearchingDevice searching = open(next(ActivityAppSearchingDevice.class));
        RecyclerView found = searching.findViewById(R.id.recycler_view);
        // The device answers asynchronously, so the test polls the result list until a row
        // appears; row 0 must then carry serial 200000000076.
        waitFor("the device in the search", () -> found.getAdapter().getItemCount() > 0);
        assertTrue(text(Screens.item(found, 0)).contains("200000000076"));
        click(Screens.item(found, 0));
        // The starting intent is kept because the search screen's result handling below is matched
        // against it.
        Intent bind = next(ActivityAppDeviceAdd.class);
        ActivityAppDeviceAdd add = open(bind);
        ((EditText) add.findViewById(R.id.edit_device_name)).setText("Attic");
        ((EditText) add.findViewById(R.id.edit_device_passwd)).setText("mine42");
        click(add.findViewById(R.id.button_add));
        // Adding the device goes through the cloud, so the test waits for the follow-up
        // AlertDialog to be both the latest dialog and showing before pressing its positive
        // button.
        waitFor("the next-step question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The test hands the add screen's result code and intent to the search screen itself
        // through receiveResult, keyed by the intent that started the add screen; the addedSerials
        // check depends on this result reaching the search screen.
        shadowOf(searching).receiveResult(bind, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(searching.deviceAdapter.addedSerials.containsKey("200000000076"));
        // Reads the user's devices back from the cloud; Jackson's path yields a missing node
        // instead of throwing, so a failed bind shows up as empty text in the checks below.
        JsonNode device = Cloud.call(session, "db_agent2", "user_get_info", Cloud.params()).path("devices").path(0);
        assertEquals("200000000076", device.path("sn").asText());
        assertEquals("Attic", device.path("nickname").asText());
        assertEquals("mine42", device.path("passwd").asText());
    }

    @Test
    public void smartConfigSearchesAndLeadsToTipsWhenNoDeviceAnswers() throws Exception {
        ActivityAppConfigNewDevice config = open(new Intent(app(), ActivityAppConfigNewDevice.class));
        EditText ssid = config.findViewById(R.id.edit_ssid);
        ssid.setText("");
        // With the SSID emptied, tapping smart config must leave an error on the field instead of
        // starting a search.
        click(config.findViewById(R.id.button_smart_config));
        // getError returns a CharSequence, so String.valueOf turns it into text; a null error
        // becomes "null" and fails the check.
        assertEquals(config.getString(R.string.msg_error_cannot_be_empty), String.valueOf(ssid.getError()));
        ssid.setText("HomeNet");
        ((EditText) config.findViewById(R.id.edit_password)).setText("router-pw");
        click(config.findViewById(R.id.button_smart_config));
        Intent search = next(ActivityAppSearchingDevice.class);
        assertEquals("HomeNet", search.getStringExtra("apSsid"));
        assertEquals("router-pw", search.getStringExtra("password"));
        // The default of true means this passes only if the extra is present and set to false.
        assertFalse(search.getBooleanExtra("nomalMode", true));

        ActivityAppSearchingDevice searching = open(search);
        // Advances the main looper's clock by 81 seconds in one step, so the search's delayed work
        // runs and it gives up without the test waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(81));
        ActivityAppDeviceConfigWarning warning = open(next(ActivityAppDeviceConfigWarning.class));
        // The search screen closes itself as it hands over to the warning screen.
        assertEquals(true, searching.isFinishing());
        click(warning.findViewById(R.id.faqConfig));
        open(next(ActivityDeviceConfigHelp.class));
    }

    /** The device in setup mode shows in the Bluetooth list; Add sends it the network over BluFi and it tells whether it joined. */
    @Test
    public void bluetoothSetupHandsTheNetworkToTheDevice() throws Exception {
        // A JVM-wide system property, so the finally block clears it even when an assertion fails,
        // keeping it out of later tests in the same JVM.
        System.setProperty("blufi.networks", "HomeNet=router-pw");
        try {
            // Registered before the config screen opens, so the screen's first scan already
            // reports the device.
            BluetoothDevice device = deviceInSetupMode("200000000076", 76);
            ActivityAppConfigNewDevice config = open(new Intent(app(), ActivityAppConfigNewDevice.class));
            RecyclerView nearby = config.findViewById(R.id.recycler_view);
            // Row 0 of the list is not the device, so the wait needs more than one row and the
            // checks and the Add tap use row 1.
            waitFor("the device in the Bluetooth list", () -> nearby.getAdapter().getItemCount() > 1);
            assertTrue(text(Screens.item(nearby, 1)).contains("200000000076"));
            click(Screens.item(nearby, 1).findViewById(R.id.button_add));
            ActivityWiFiSyveRel setup = open(next(ActivityWiFiSyveRel.class));
            assertEquals("HomeNet", ((EditText) setup.findViewById(R.id.edit_ssid)).getText().toString());

            ((EditText) setup.findViewById(R.id.edit_password)).setText("wrong-pw");
            click(setup.findViewById(R.id.button_next));
            // The expected refusal text is taken from the exception's own message, so the dialog
            // check follows whatever that message is.
            String refused = new BleWiFiPasswordException().getMessage();
            waitFor("the device's refusal", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(refused));
            // Kept so the end of the test can check that this same dialog, not a newer one, is
            // still the latest and is hidden.
            AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
            click(refusal.getButton(DialogInterface.BUTTON_POSITIVE));

            ((EditText) setup.findViewById(R.id.edit_password)).setText("router-pw");
            click(setup.findViewById(R.id.button_next));
            List<BluetoothGatt> links = shadowOf(device).getBluetoothGatts();
            // One connection comes from the refused attempt and one from the retry; the wait needs
            // the second one closed, which marks the end of the exchange.
            waitFor("the device to join and close the link", () -> links.size() == 2 && shadowOf(links.get(1)).isClosed());
            // Runs pending main-thread work first, so any dialog posted after the link closed
            // would already be the latest.
            Screens.idle();
            assertEquals(refusal, ShadowDialog.getLatestDialog());
            assertFalse(refusal.isShowing());
        } finally {
            System.clearProperty("blufi.networks");
        }
    }

    /** A device whose first advert lacks its type and serial shows in the Bluetooth list from its next advert. */
    @Test
    public void bluetoothListTakesADeviceWhoseFirstAdvertLacksItsSerial() throws Exception {
        // Uses an address other than deviceInSetupMode's and queues no scan result, so only the
        // two adverts fed below reach the list.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("24:0A:C4:00:00:77");
        ActivityAppConfigNewDevice config = open(new Intent(app(), ActivityAppConfigNewDevice.class));
        RecyclerView nearby = config.findViewById(R.id.recycler_view);
        // Takes the callback the config screen registered when it began scanning, so the test can
        // deliver adverts itself in a chosen order.
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // serviceOnly is the first seven bytes of the prefix setupAdvert builds, with no
        // manufacturer data, so it carries neither type nor serial.
        ScanRecord serviceOnly = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xff, (byte) 0xff}));
        // The bare advert comes first with timestamp 0, then the full one with timestamp 1 for the
        // same device; the list must still show it, so an advert without a serial must not stop
        // later ones from being read.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, serviceOnly, -50, 0));
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, setupAdvert("200000000077", 76), -50, 1));
        waitFor("the device in the Bluetooth list", () -> nearby.getAdapter().getItemCount() > 1);
        assertTrue(text(Screens.item(nearby, 1)).contains("200000000077"));
    }

    /**
     * A device of the type in setup mode in range: it advertises the BluFi service with its type and
     * serial, and accepts a connection to that service.
     */
    private static BluetoothDevice deviceInSetupMode(String sn, int type) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("24:0A:C4:00:00:76");
        // Queued on the shadow scanner, so the result is reported when a screen starts a scan.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, setupAdvert(sn, type), -50, 0));
        // Runs when the app connects to the device: it exposes the 0000ffff service with a
        // writable ff01 and a notifying ff02 characteristic, then reports the connection so the
        // app can go on to discover services.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(
                    UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(device.getAddress());
        });
        return device;
    }

    /** The BluFi service advert with the type and serial in its manufacturer data (0xffff), checksummed. */
    private static ScanRecord setupAdvert(String sn, int type) {
        // Nine bytes: type low byte, type high byte, six serial bytes and a checksum slot; for
        // type 76 the first two are 76 and 0.
        byte[] data = {(byte) type, (byte) (type >> 8), 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            // Each serial byte is a pair of hex digits, so "200000000076" gives 0x20, 0, 0, 0, 0,
            // 0x76; a serial shorter than twelve characters throws StringIndexOutOfBoundsException
            // and non-hex text NumberFormatException.
            data[2 + i] = (byte) Integer.parseInt(sn.substring(2 * i, 2 * i + 2), 16);
        }
        for (int i = 0; i < 8; i++) {
            // Sums bytes 0 to 7 into the last byte; the compound assignment narrows to byte, so
            // the sum wraps modulo 256: for type 76 and serial 200000000076, 76 + 0x20 + 0x76 =
            // 226, stored as -30.
            data[8] += data[i];
        }
        // An eleven-byte prefix followed by the data: 7 + 4 + 9 = 20 bytes.
        byte[] advert = new byte[7 + 4 + data.length];
        // The length byte is 3 + data.length, 12 here, counting the three 0xff bytes after it and
        // the data.
        System.arraycopy(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xff, (byte) 0xff, (byte) (3 + data.length), (byte) 0xff,
                (byte) 0xff, (byte) 0xff}, 0, advert, 0, 11);
        System.arraycopy(data, 0, advert, 11, data.length);
        // Parses the raw bytes into a ScanRecord, so the app reads this advert through the same
        // accessors as a received one.
        return ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, advert));
    }
}
