/*
 * Walks the sign-up path from a signed-out app: the phone login's register link, the SMS code
 * page, then the register screen. setUp does the shared first half: it enters a fresh phone
 * number, asks for a pin, confirms the dialog and waits until the cloud has issued the pin, so
 * each test starts on the code page with a pin ready. One test enters that pin and sets a
 * password, then checks through the cloud that the account can log in. The other enters a wrong
 * pin and checks that no screen starts and no account exists.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.clickDialogButton;
import static testing.Screens.next;
import static testing.Screens.nextWhenStarted;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;

/** From the phone login's "register" link, an SMS pin and a password make a new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private String phone;
    private ActivityAppSmsPhoneCode codePage;

    @Before
    public void setUp() throws Exception {
        Cloud.startSignedOut();
        // Builds the number from the nanosecond clock modulo 100,000,000, zero-padded to eight
        // digits, so runs rarely reuse a number; e.g. a remainder of 42 becomes 00000042.
        phone = "138" + String.format("%08d", System.nanoTime() % 100_000_000L);
        ActivityAppLoginPhone phoneLogin = open(new Intent(app(), ActivityAppLoginPhone.class));
        click(phoneLogin.findViewById(R.id.register));
        codePage = open(next(ActivityAppSmsPhoneCode.class));
        ((EditText) codePage.findViewById(R.id.phone)).setText(phone);
        click(codePage.findViewById(R.id.code));
        // The code button opens a dialog that must be confirmed before the pin is sent.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Blocks until the cloud has issued a pin for the number; the tests read it with lastPin.
        Cloud.awaitPin(phone);
    }

    @Test
    public void pinAndPasswordCreateTheAccount() throws Exception {
        ((EditText) codePage.findViewById(R.id.editTextCode)).setText(Cloud.lastPin(phone));
        click(codePage.findViewById(R.id.phoneSignInButton));
        // The register screen starts only after the cloud has checked the pin, so nextWhenStarted
        // waits for it; the password and its confirmation are then set to the same value.
        ActivityAppRegister register = open(nextWhenStarted(ActivityAppRegister.class));
        ((EditText) register.findViewById(R.id.password)).setText("secret1");
        ((EditText) register.findViewById(R.id.passwordComfirm)).setText("secret1");
        click(register.findViewById(R.id.phoneSignInButton));
        waitFor("the sign-up reply", register::isFinishing);
        // After sign-up, the app must move on to LoginActivity.
        next(LoginActivity.class);
        assertTrue(Cloud.canLogIn(phone, "secret1"));
    }

    @Test
    public void wrongPinGoesNoFurther() throws Exception {
        // Uses 000000 as the wrong pin, unless that is the issued pin, in which case it uses
        // 111111.
        String pin = Cloud.lastPin(phone);
        ((EditText) codePage.findViewById(R.id.editTextCode)).setText(pin.equals("000000") ? "111111" : "000000");
        click(codePage.findViewById(R.id.phoneSignInButton));
        String refusal = app().getString(R.string.json_rpc_exception_user_code_error);
        waitFor("the refusal shown", () -> text(codePage.getWindow().getDecorView()).contains(refusal));
        // A refused pin must start no screen and create no account.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertFalse(Cloud.canLogIn(phone, "secret1"));
    }
}
