/*
 * Drives a password reset through the screens, from the phone login's forgot link to the new
 * password, against the accounts kept by the test Cloud helper. Each screen is opened from the
 * intent its predecessor started, and each finished screen's result code and intent are handed
 * back to its caller with receiveResult. The code page's result goes to the phone page first, and
 * the phone page's result goes to the login after that. The test ends by asking the Cloud which of
 * the two passwords now logs in.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.clickDialogButton;
import static testing.Screens.next;
import static testing.Screens.nextWhenStarted;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;

/** The phone login's "forgot" link resets the password with an SMS pin. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private String phone;

    @Before
    public void setUp() throws Exception {
        // The user starts signed out with password secret1; newUser returns the phone number that
        // the screens below type in as the login.
        Cloud.startSignedOut();
        phone = Cloud.newUser("secret1");
    }

    @Test
    public void pinFromTheSmsSetsANewPassword() throws Exception {
        ActivityAppLoginPhone phoneLogin = open(new Intent(app(), ActivityAppLoginPhone.class));
        click(phoneLogin.findViewById(R.id.forget));
        Intent phonePageIntent = next(ActivityAppSmsInputPhonePage.class);
        ActivityAppSmsInputPhonePage phonePage = open(phonePageIntent);
        ((EditText) phonePage.findViewById(R.id.phoneEditText)).setText(phone);
        click(phonePage.findViewById(R.id.phoneSignInButton));
        // The positive button of the dialog raised after the phone is submitted is pressed; only
        // after that is the code page looked for.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        Intent codePageIntent = nextWhenStarted(ActivityAppSmsInputCodePage.class);
        ActivityAppSmsInputCodePage codePage = open(codePageIntent);
        ((EditText) codePage.findViewById(R.id.editTextCode)).setText(Cloud.lastPin(phone));
        click(codePage.findViewById(R.id.buttonOk));
        // waitFor polls until the code page finishes, which it does once the pin check has
        // answered; its result is only read after that.
        waitFor("the pin check", codePage::isFinishing);
        // The phone page must receive the code page's result before its own result code and intent
        // are read on the next line, or the login would get the phone page's result from before
        // the pin was checked.
        shadowOf(phonePage).receiveResult(codePageIntent, shadowOf(codePage).getResultCode(),
                shadowOf(codePage).getResultIntent());
        shadowOf(phoneLogin).receiveResult(phonePageIntent, shadowOf(phonePage).getResultCode(),
                shadowOf(phonePage).getResultIntent());

        // The reset screen is the one the login starts once it has the phone page's result.
        ActivityAppResetPasswd reset = open(next(ActivityAppResetPasswd.class));
        ((EditText) reset.findViewById(R.id.password)).setText("secret2");
        ((EditText) reset.findViewById(R.id.passwordComfirm)).setText("secret2");
        click(reset.findViewById(R.id.phoneSignInButton));
        waitFor("the reset reply", reset::isFinishing);
        // The new password must log in and the old one must be refused, so the change happened at
        // the Cloud and not only on the screen.
        assertTrue(Cloud.canLogIn(phone, "secret2"));
        assertFalse(Cloud.canLogIn(phone, "secret1"));
    }
}
