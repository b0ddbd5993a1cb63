/*
 * Robolectric tests of how the control screen handles a refused device password. A second user
 * bound to the same serial changes the device password away from the one the first user's session
 * holds. The first user's power press is then refused, and the screen shows the password_error
 * dialog fragment. answerWithTheNewPassword types the new password into that dialog and waits
 * until the cloud's device record for the first user holds it. Each test restores the old password
 * in finally, since other tests use the same device.
 */
package app.error;

import static testing.ControlScreens.controlIntent;
import static testing.ControlScreens.signedInWith;
import static testing.Screens.click;
import static testing.Screens.idle;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.ActivityDeviceThermostatKD5P5;
import com.fenmedex.uehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Cloud;

/** A device that refuses the password the app holds asks for the new one, which the app then keeps. */
@RunWith(RobolectricTestRunner.class)
public class DevicePasswordTest {
    private static final String SN = "100000000046";

    @Test
    public void refusedPasswordIsAskedForAndKept() throws Exception {
        String session = signedInWith(SN);
        // Binding the same serial to a second user gives a session that is used only to change the
        // device password outside the screen under test.
        String other = Cloud.bind(Cloud.newUser("secret2"), "secret2", SN, "Office");
        changePassword(other, "135790", "246810");
        try {
            ActivityDeviceThermostatKD5P5 screen = open(controlIntent(session, SN));
            // Pressing power makes the screen send a command with the old password, which the
            // device now refuses.
            click(screen.findViewById(R.id.buttonPower));
            waitFor("the password dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("password_error") != null);
            AlertDialog dialog = answerWithTheNewPassword(screen, session);
            waitFor("the dialog to close", () -> !dialog.isShowing());
        } finally {
            changePassword(other, "246810", "135790");
        }
    }

    /** The dialog still takes the new password after the screen is rebuilt, as on a rotation. */
    @Test
    public void passwordDialogWorksAfterTheScreenIsRebuilt() throws Exception {
        String session = signedInWith(SN);
        String other = Cloud.bind(Cloud.newUser("secret2"), "secret2", SN, "Office");
        changePassword(other, "135790", "246810");
        try {
            ActivityController<ActivityDeviceThermostatKD5P5> controller =
                    Robolectric.buildActivity(ActivityDeviceThermostatKD5P5.class, controlIntent(session, SN)).setup();
            click(controller.get().findViewById(R.id.buttonPower));
            waitFor("the password dialog", () -> controller.get().getSupportFragmentManager().findFragmentByTag("password_error") != null);
            // Rebuilds the activity as on a configuration change; the dialog is then looked up
            // again by its tag in the new activity.
            controller.recreate();
            idle();
            answerWithTheNewPassword(controller.get(), session);
        } finally {
            changePassword(other, "246810", "135790");
        }
    }

    /** Types the new password into the screen's password dialog and waits until the app keeps it. */
    private static AlertDialog answerWithTheNewPassword(ActivityDeviceThermostatKD5P5 screen, String session) throws Exception {
        // The fragment is looked up by tag each time, so it is always the instance the current
        // activity holds.
        PasswordErrorDialogFragment asked = (PasswordErrorDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("password_error");
        AlertDialog dialog = (AlertDialog) asked.requireDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("246810");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Polls the cloud's device record, so the method returns only once the new password has
        // been saved, not just typed.
        waitFor("the new password kept", () -> "246810".equals(password(session)));
        return dialog;
    }

    private static String password(String session) {
        try {
            // Reads the password of the first device in the session user's device list.
            return Cloud.call(session, "db_agent2", "user_get_info", Cloud.params()).path("devices").path(0).path("passwd").asText();
        } catch (Exception e) {
            // Wraps the checked exception so this method can be called inside a waitFor condition.
            throw new AssertionError(e);
        }
    }

    private static void changePassword(String session, String old, String password) throws Exception {
        Cloud.call(session, "db_agent2", "device_pwd_change",
                Cloud.params().put("sn", SN).put("passwd_o", old).put("passwd_n", password));
    }
}
