/*
 * Tests the home list's long-press menu for renaming a device and for changing its password,
 * driving ActivityAppDeviceModify and checking the outcome both in the cloud's user_get_info reply
 * and on the home screen. Each test makes a user with SN bound as Hall through Home, opens the
 * home screen, picks a menu item and opens the intent the list started. The modify screen's result
 * is handed back to the home activity by hand with receiveResult, using the same request intent.
 * Password tests reset the password in a finally block, so a failed assertion still leaves the
 * device as it was.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.choose.DeviceEntry;

import testing.Cloud;
import testing.Home;

/** Renaming a device and changing its password from the device list's long-press menu (area B). */
@RunWith(RobolectricTestRunner.class)
public class DeviceModifyTest {
    private static final String SN = "100000000104";

    @Test
    public void renameChangesTheNicknameInTheCloudAndTheList() throws Exception {
        // userWith returns the new user's session, which is later used to read the device from the
        // cloud.
        String session = Home.userWith(SN, "Hall");
        ActivityAppHome home = Home.open("Hall");
        Home.pick(home, "Hall", R.id.btn_change_dev_name);
        // The intent is kept because receiveResult must be given the same request intent.
        Intent intent = next(ActivityAppDeviceModify.class);
        ActivityAppDeviceModify modify = open(intent);
        EditText name = modify.findViewById(R.id.inputLayoutDeviceName);
        // The field opens filled with the device's current name.
        assertEquals("Hall", name.getText().toString());
        name.setText("Kitchen");
        click(modify.findViewById(R.id.modifyExistDeviceBtn));
        // The screen finishing marks that the cloud answered.
        waitFor("the rename reply", modify::isFinishing);
        assertEquals("Kitchen", device(session).path("nickname").asText());
        // Delivers the modify screen's result code and intent to the home screen, then runs the
        // main looper for 300 ms so work the home screen posts on that result can run before the
        // list is checked.
        shadowOf(home).receiveResult(intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor("the new name in the list", () -> Home.shows(home, "Kitchen"));
    }

    @Test
    public void passwordChangeSetsTheDevicesNewPassword() throws Exception {
        String session = Home.userWith(SN, "Hall");
        try {
            ActivityAppHome home = Home.open("Hall");
            Home.pick(home, "Hall", R.id.btn_change_dev_passwd);
            Intent intent = next(ActivityAppDeviceModify.class);
            ActivityAppDeviceModify modify = open(intent);
            // 135790 is the password SN is bound with; the new password and its confirmation
            // match.
            type(modify, "135790", "246810", "246810");
            waitFor("the password reply", modify::isFinishing);
            assertEquals("246810", device(session).path("passwd").asText());
            // The list hands the new password on to the device's control screen.
            shadowOf(home).receiveResult(intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
            click(Home.row(home, "Hall"));
            // The DeviceEntry handed to the control screen must carry the new password in its
            // remark.
            assertEquals("246810", ((DeviceEntry) shadowOf(app()).getNextStartedActivity().getParcelableExtra("device")).remark);
        } finally {
            restorePassword(session);
        }
    }

    @Test
    public void passwordChangeRefusesAWrongOldPasswordOrAMismatchedConfirmation() throws Exception {
        String session = Home.userWith(SN, "Hall");
        try {
            ActivityAppDeviceModify modify = passwordChange();
            // A confirmation that does not match is caught on the screen itself: the error sits on
            // the confirmation field and nothing is sent.
            type(modify, "135790", "246810", "246811");
            assertEquals(modify.getString(R.string.msg_error_password_confirm),
                    String.valueOf(((EditText) modify.findViewById(R.id.existDeviceReNewPasswd)).getError()));
            // The second call reuses the same screen, overwriting the fields; a wrong old password
            // with matching new fields goes to the cloud.
            type(modify, "999999", "246810", "246810");
            String refused = modify.getString(R.string.json_rpc_exception_dev_passwd_error);
            // The cloud's refusal text must appear while the screen stays open, and the stored
            // password must be unchanged.
            waitFor("the refusal", () -> text(modify.getWindow().getDecorView()).contains(refused));
            assertFalse(modify.isFinishing());
            assertEquals("135790", device(session).path("passwd").asText());
        } finally {
            restorePassword(session);
        }
    }

    /** The password change the list's long-press menu opens for the device "Hall". */
    private static ActivityAppDeviceModify passwordChange() throws Exception {
        Home.pick(Home.open("Hall"), "Hall", R.id.btn_change_dev_passwd);
        return open(next(ActivityAppDeviceModify.class));
    }

    /**
     * Fills the old, new and confirmation fields in that order, then presses submit.
     */
    private static void type(ActivityAppDeviceModify modify, String old, String password, String again) {
        ((EditText) modify.findViewById(R.id.existDeviceOldPasswd)).setText(old);
        ((EditText) modify.findViewById(R.id.existDeviceNewPasswd)).setText(password);
        ((EditText) modify.findViewById(R.id.existDeviceReNewPasswd)).setText(again);
        click(modify.findViewById(R.id.modifyExistDeviceBtn));
    }

    private static JsonNode device(String session) throws Exception {
        // Takes the first device in user_get_info; these users have only SN bound, so index 0 is
        // SN.
        return Cloud.call(session, "db_agent2", "user_get_info", Cloud.params()).path("devices").path(0);
    }

    /** Other tests bind the device with its first password. */
    private static void restorePassword(String session) throws Exception {
        // The current password is read first because device_pwd_change needs the old one, and that
        // differs depending on how far the test got.
        String now = device(session).path("passwd").asText();
        Cloud.call(session, "db_agent2", "device_pwd_change",
                Cloud.params().put("sn", SN).put("passwd_o", now).put("passwd_n", "135790"));
    }
}
