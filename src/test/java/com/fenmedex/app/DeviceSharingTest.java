/*
 * Covers both ends of device sharing: the owner's share screen producing an auth code and QR code
 * for SN, and a second user redeeming it by scanning or by typing the code on
 * ActivityAddShareDeviceQRCode, which leads to ActivityAddSharedDevices where OK accepts the
 * device. Each test first makes an owner with SN bound through Home.userWith, and a later call
 * with no device makes the guest whose session the checks use. The owner's session is therefore
 * taken before the guest is made. Results are checked by cloud calls under the right session:
 * get_auth_code_detail for the owner and user_get_info for the guest.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import testing.Cloud;
import testing.Home;

/** Sharing a device from the list's menu and accepting a share by scanning its QR code or typing its code (area L). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSharingTest {
    private static final String SN = "100000000029";

    @Test
    public void shareFromTheMenuShowsACodeForTheDevice() throws Exception {
        String owner = Home.userWith(SN, "Hall");
        ActivityAppHome home = Home.open("Hall");
        Home.pick(home, "Hall", R.id.btn_share_device);
        ActivityDiscoverShareDevice share = open(next(ActivityDiscoverShareDevice.class));
        TextView code = share.findViewById(R.id.QRC_code);
        // The code text fills in after the screen opens; it is then resolved through the cloud to
        // confirm that it names SN.
        waitFor("the share code", () -> code.getText().length() > 0);
        JsonNode detail = Cloud.call(owner, "device_auth_mgr", "get_auth_code_detail",
                Cloud.params().put("auth_code", code.getText().toString()));
        assertEquals(SN, detail.path("detail").path(0).path("sn").asText());
    }

    @Test
    public void scanningTheSharedQrCodeAddsTheDevice() throws Exception {
        Home.userWith(SN, "Hall");
        // Opens the share screen directly with the serial array it reads under "devices", without
        // going through the menu.
        ActivityDiscoverShareDevice share = open(new Intent(app(), ActivityDiscoverShareDevice.class)
                .putExtra("devices", new String[]{SN}));
        ImageView qrCode = share.findViewById(R.id.shared_QRCode);
        waitFor("the QR code", () -> qrCode.getDrawable() != null);
        // Decodes the rendered QR bitmap with the QR library's decoder, so the guest receives
        // exactly the text the code holds.
        String scanned = QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) qrCode.getDrawable()).getBitmap());

        String guest = Home.userWith();
        ActivityAddShareDeviceQRCode scanner = open(new Intent(app(), ActivityAddShareDeviceQRCode.class));
        // The decoded text is passed straight to the scan callback, in place of a camera scan.
        scanner.onScanQRCodeSuccess(scanned);
        accept(open(next(ActivityAddSharedDevices.class)));
        // Once the device is accepted, the scanner must be finishing too.
        assertTrue(scanner.isFinishing());
        assertEquals(SN, devices(guest).path(0).path("sn").asText());
    }

    @Test
    public void typingTheShareCodeAddsTheDeviceWhichOpensFromTheList() throws Exception {
        String owner = Home.userWith(SN, "Hall");
        // The code is requested under the owner's session before the guest is made.
        String code = code(owner);
        String guest = Home.userWith();
        ActivityAddShareDeviceQRCode scanner = open(new Intent(app(), ActivityAddShareDeviceQRCode.class));
        click(scanner.findViewById(R.id.handsInputShareCode));
        // The manual-entry dialog is the latest dialog shown after the click.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputCodeEditText)).setText(code);
        click(dialog.findViewById(R.id.inputCommitButton));
        accept(open(next(ActivityAddSharedDevices.class)));
        assertEquals(SN, devices(guest).path(0).path("sn").asText());
        // The shared device appears in the guest's list under the owner's name Hall, and clicking
        // it must start the thermostat control screen.
        ActivityAppHome home = Home.open("Hall");
        click(Home.row(home, "Hall"));
        next(com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3.class);
    }

    @Test
    public void anUnknownCodeOrScanAddsNothing() throws Exception {
        String guest = Home.userWith();
        ActivityAddShareDeviceQRCode scanner = open(new Intent(app(), ActivityAddShareDeviceQRCode.class));
        // A scan that is not a share code must show the refusal text on the scanner.
        scanner.onScanQRCodeSuccess("not a share code");
        waitFor("the scan refused", () -> text(scanner.getWindow().getDecorView()).contains("无法识别"));
        // A code the cloud does not know, given directly to the accept screen, must bring up the
        // cloud's not-found message.
        ActivityAddSharedDevices added = open(new Intent(app(), ActivityAddSharedDevices.class).putExtra("code", "00000000"));
        String unknown = added.getString(R.string.json_rpc_exception_obj_not_found);
        waitFor("the refusal", () -> text(added.getWindow().getDecorView()).contains(unknown));
        // Neither path may add any device for the guest.
        assertEquals(0, devices(guest).size());
    }

    /** Waits for the shared device in the list and presses OK, which closes the screen once the cloud took it. */
    private static void accept(ActivityAddSharedDevices added) throws Exception {
        waitFor("the shared device", () -> text(added.findViewById(R.id.list_view)).contains("Hall"));
        click(added.findViewById(R.id.button_ok));
        // The screen finishing is the sign that the accept call succeeded.
        waitFor("the accept reply", added::isFinishing);
    }

    private static String code(String session) throws Exception {
        // Requests a share code covering SN alone.
        ObjectNode params = Cloud.params();
        params.putArray("devices").add(SN);
        return Cloud.call(session, "device_auth_mgr", "get_auth_code", params).path("auth_code").asText();
    }

    private static JsonNode devices(String session) throws Exception {
        // Returns the whole devices array, so callers can check both its entries and its size.
        return Cloud.call(session, "db_agent2", "user_get_info", Cloud.params()).path("devices");
    }
}
