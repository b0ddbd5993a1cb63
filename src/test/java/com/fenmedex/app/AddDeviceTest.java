/*
 * Robolectric tests for adding a device to the account: by serial, name and password, by a scanned
 * QR code, and through AP-mode hotspot provisioning. Before each test a fresh test cloud is
 * started, a new user gets device 100000000046 named Hall, and the app is pointed at that cloud
 * and signed in. Each test fills the add screen with fill, waits for the screen to finish, and
 * reads the result back from the account with nickname. The provisioning test joins the device's
 * hotspot, binds APConfigService by hand, and follows the chain from the hotspot step to the add
 * screen and then home.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.idle;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.app.utils.JSONRpc.exception.DeviceInvalidPasswordException;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Cloud;
import testing.Home;
import testing.ParamScreens;
import testing.Wifi;

/** Adding a device by its serial or its QR code, and AP-mode provisioning. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private String phone;
    private String session;

    @Before
    public void setUp() throws Exception {
        Cloud.start();
        phone = Cloud.newUser("secret1");
        // The session comes from binding 100000000046 as Hall; nickname uses it to read the
        // account, and the refused-device test relies on this binding already existing.
        session = Cloud.bind(phone, "secret1", "100000000046", "Hall");
        Cloud.pointAppHere();
        Cloud.signIn(phone, "secret1");
    }

    /** The nickname the user's account holds for the device, or null when it is not bound. */
    private String nickname(String sn) throws Exception {
        // If the reply has no devices, path gives a missing node and the loop runs zero times, so
        // the method returns null.
        for (JsonNode device : Cloud.call(session, "db_agent2", "user_get_info", Cloud.params()).path("devices")) {
            if (sn.equals(device.path("sn").asText())) {
                return device.path("nickname").asText();
            }
        }
        return null;
    }

    private static void fill(ActivityAppDeviceAdd screen, String sn, String name, String password) {
        // A null serial leaves the field as the screen filled it, as after a scan or provisioning.
        if (sn != null) {
            ((EditText) screen.findViewById(R.id.edit_device_sn)).setText(sn);
        }
        ((EditText) screen.findViewById(R.id.edit_device_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edit_device_passwd)).setText(password);
        click(screen.findViewById(R.id.button_add));
    }

    @Test
    public void serialNamePasswordBindTheDevice() throws Exception {
        ActivityAppDeviceAdd screen = open(new Intent(app(), ActivityAppDeviceAdd.class));
        fill(screen, "100000000027", "Den", "135790");
        // The add screen finishes only after the bind reply, so isFinishing marks that the bind is
        // done.
        waitFor("the bind reply", screen::isFinishing);
        assertEquals("Den", nickname("100000000027"));
    }

    /** From the device list: the device just added opens in its control screen. */
    @Test
    public void addedDeviceOpensInItsControlScreen() throws Exception {
        // The process's event hub still holds the devices the other tests added (the list replays the last).
        util.AppEventHub.instance.entries.clear();
        ActivityAppHome home = Home.open("Hall");
        ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.select_add_op, 0);
        // The add-device item is in the popup the toolbar menu opens, found as the app's latest
        // popup window.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.textAddDevice));
        ActivityAppDeviceAdd screen = open(next(ActivityAppDeviceAdd.class));
        fill(screen, "100000000029", "Study", "135790");
        waitFor("the bind reply", screen::isFinishing);
        // The control screen is started after the add screen closes, so the test waits until some
        // activity has been started before taking it.
        ParamScreens.waitWithFrames("the control screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent control = next(com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3.class);
        // The device list passes the new entry with its serial as name.
        assertEquals("100000000029", ((app.choose.DeviceEntry) control.getParcelableExtra("device")).name);
    }

    @Test
    public void badSerialWrongPasswordAndBoundDeviceAreRefused() throws Exception {
        ActivityAppDeviceAdd screen = open(new Intent(app(), ActivityAppDeviceAdd.class));
        EditText sn = screen.findViewById(R.id.edit_device_sn);
        // An 11-digit serial fails the local check and shows text_enter_12_number, so no request
        // is made.
        fill(screen, "10000000002", "Den", "135790");
        assertEquals(screen.getString(R.string.text_enter_12_number), String.valueOf(sn.getError()));
        // A two-character password is refused locally as too short.
        fill(screen, "100000000027", "Den", "12");
        assertEquals(screen.getString(R.string.msg_error_password_too_short),
                String.valueOf(((EditText) screen.findViewById(R.id.edit_device_passwd)).getError()));

        String refused = new DeviceInvalidPasswordException().getLocalizedMessage();
        // "000000" reaches the cloud and is refused there; the screen stays open and the device is
        // not added.
        fill(screen, "100000000027", "Den", "000000");
        waitFor("the refusal", () -> text(screen.getWindow().getDecorView()).contains(refused));
        assertFalse(screen.isFinishing());
        assertEquals(null, nickname("100000000027"));

        // The serial bound in setUp is offered again; the already-added dialog shows and the
        // nickname stays Hall.
        fill(screen, "100000000046", "Again", "135790");
        String back = screen.getString(R.string.text_confirm_and_return_device_list);
        waitFor("the already-added dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(back)));
        assertEquals("Hall", nickname("100000000046"));
    }

    @Test
    public void scannedSerialOpensTheAddScreenWithIt() throws Exception {
        // Camera permission is granted first so the scanner screen can open.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityAddShareDeviceQRCode scanner = open(new Intent(app(), ActivityAddShareDeviceQRCode.class));
        // The scan result is given to the screen directly, which starts the add screen with the
        // serial filled in.
        scanner.onScanQRCodeSuccess("100000000027");
        Intent add = next(ActivityAppDeviceAdd.class);
        ActivityAppDeviceAdd screen = open(add);
        assertEquals("100000000027", ((EditText) screen.findViewById(R.id.edit_device_sn)).getText().toString());
        fill(screen, null, "Den", "135790");
        waitFor("the bind reply", screen::isFinishing);
        assertEquals("Den", nickname("100000000027"));
    }

    private static ActivityAPConnectHotspot openHotspotStep() throws Exception {
        // The router's name and password and the device serial travel as extras to the hotspot
        // step.
        return open(new Intent(app(), ActivityAPConnectHotspot.class).putExtra("ssid", "HomeNet")
                .putExtra("password", "router-pw").putExtra("sn", "200000000076"));
    }

    @Test
    public void hotspotStepNeedsTheDevicesHotspot() throws Exception {
        Wifi.join("HomeNet");
        ActivityAPConnectHotspot screen = openHotspotStep();
        // The expected hotspot name ends with the serial's last six digits, 000076.
        assertEquals("iEN_000076", text(screen.findViewById(R.id.text_hotspot)).trim());
        click(screen.findViewById(R.id.button_next));
        String tip = screen.getString(R.string.text_hotspot_is_not_connected, "HomeNet");
        assertTrue(text(screen.getWindow().getDecorView()).contains(tip));
        assertFalse(screen.isFinishing());
        // Without the hotspot joined, the step shows a tip naming HomeNet and starts no activity.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void hotspotProvisioningLeadsToBindingWithTheUsersPassword() throws Exception {
        Wifi.join("iEN_000076");
        ActivityAPConnectHotspot hotspot = openHotspotStep();
        click(hotspot.findViewById(R.id.button_next));
        Intent config = next(ActivityAPConfigDevice.class);
        // The router password is passed on to the config step as ssid_password.
        assertEquals("router-pw", config.getStringExtra("ssid_password"));
        Intent bind = new Intent(app(), com.fenmedex.app.service.APConfigService.class);
        com.fenmedex.app.service.APConfigService service =
                org.robolectric.Robolectric.setupService(com.fenmedex.app.service.APConfigService.class);
        // Robolectric does not bind services by itself, so the screen's bind request for
        // APConfigService is answered with this service's binder.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        ActivityAPConfigDevice screen = open(config);
        waitFor("the device found after provisioning", screen::isFinishing);
        Intent add = next(ActivityAppDeviceAdd.class);
        // The add screen receives the provisioned serial as dev_id and the is_config_add flag, so
        // fill passes a null serial.
        assertEquals("200000000076", add.getStringExtra("dev_id"));
        assertTrue(add.getBooleanExtra("is_config_add", false));
        ActivityAppDeviceAdd addScreen = open(add);
        fill(addScreen, null, "Attic", "mine42");
        waitFor("the bind reply", addScreen::isFinishing);
        next(ActivityAppHome.class);
        assertEquals("Attic", nickname("200000000076"));
        // The service was set up by hand, so it is also destroyed by hand.
        service.onDestroy();
    }
}
