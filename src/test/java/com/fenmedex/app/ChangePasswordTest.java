/*
 * Robolectric tests of the change-password screen against the test cloud. Each test starts from a
 * new user whose password is secret1, fills the screen through submit, then uses Cloud.canLogIn to
 * check which password the cloud now accepts.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.widget.EditText;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Cloud;

/** The account page's "modify password" screen changes the password in the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private String phone;

    @Before
    public void setUp() throws Exception {
        // The returned phone is the login name for the later canLogIn checks.
        phone = Cloud.startWithNewUser("secret1");
    }

    /**
     * Puts the same new password into both new-password fields, so the two always match, then
     * presses the submit button; neither test uses the returned screen.
     */
    private ActivityAppChangePasswd submit(String oldPassword, String newPassword) throws Exception {
        ActivityAppChangePasswd screen = open(new Intent(app(), ActivityAppChangePasswd.class));
        ((EditText) screen.findViewById(R.id.oldPassword)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.newPassword)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.newPassword2)).setText(newPassword);
        click(screen.findViewById(R.id.phoneSignInButton));
        return screen;
    }

    @Test
    public void newPasswordReplacesTheOld() throws Exception {
        submit("secret1", "secret2");
        // The checked exception from canLogIn is rethrown inside the lambda as an AssertionError,
        // which fails the test.
        waitFor("the new password to hold", () -> {
            try {
                return Cloud.canLogIn(phone, "secret2");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The old password is checked only once the new one holds, so a refusal here cannot come
        // from a change still in progress.
        assertFalse(Cloud.canLogIn(phone, "secret1"));
    }

    @Test
    public void wrongOldPasswordIsRefusedAndShown() throws Exception {
        submit("wrong12", "secret2");
        // A refusal is shown as a toast with the cloud's wrong-password text; afterwards the cloud
        // must still accept secret1 and refuse secret2.
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app().getString(R.string.json_rpc_exception_user_passwd_error), ShadowToast.getTextOfLatestToast());
        assertTrue(Cloud.canLogIn(phone, "secret1"));
        assertFalse(Cloud.canLogIn(phone, "secret2"));
    }
}
