/*
 * Robolectric tests of account cancellation, driven through the real screens. openForm goes from
 * the saved-accounts screen through the description page to the pin form, then waits until a pin
 * for this phone has reached the cloud and the resend button is disabled by its countdown. One
 * test types the pin that was sent and expects the login screen, an account that can no longer log
 * in and no saved entry for the phone. The other test types a different pin and expects a refusal
 * message, no new screen and the account kept.
 */
package app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.nextWhenStarted;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.widget.EditText;

import com.fenmedex.app.activity.AccountManagementActivity;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.activity.SimpleContainerActivity;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;

/** The saved-accounts screen's "cancel account" deletes the account after an SMS pin. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    private String phone;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own user, so a cancellation in one test leaves the other test's
        // account alone.
        phone = Cloud.startWithNewUser("secret1");
        // A fresh install has sent no pin yet, so the form sends one at once.
        com.blankj.utilcode.util.CacheDiskUtils.getInstance("Account").remove("code_timestamp");
    }

    /** Opens the cancellation form the way the saved-accounts screen does; it sends the pin SMS. */
    private SimpleContainerActivity openForm() throws Exception {
        AccountManagementActivity accounts = open(new Intent(app(), AccountManagementActivity.class));
        click(accounts.findViewById(R.id.button_cancel));
        SimpleContainerActivity description = open(next(SimpleContainerActivity.class));
        click(description.findViewById(R.id.button_cancel_account));
        SimpleContainerActivity form = open(next(SimpleContainerActivity.class));
        // Blocks until a pin for this phone has been recorded by the cloud.
        Cloud.awaitPin(phone);
        assertFalse("the form stays open for the pin", form.isFinishing());
        waitFor("the resend countdown", () -> !form.findViewById(R.id.button_retry).isEnabled());
        return form;
    }

    @Test
    public void pinConfirmsTheCancellation() throws Exception {
        SimpleContainerActivity form = openForm();
        ((EditText) form.findViewById(R.id.edit_code1)).setText(Cloud.lastPin(phone));
        click(form.findViewById(R.id.button_ok));
        nextWhenStarted(LoginActivity.class);
        assertFalse(Cloud.canLogIn(phone, "secret1"));
        assertFalse(app().getSharedPreferences("AccountManagement", 0).contains(phone));
    }

    @Test
    public void wrongPinKeepsTheAccount() throws Exception {
        SimpleContainerActivity form = openForm();
        String pin = Cloud.lastPin(phone);
        ((EditText) form.findViewById(R.id.edit_code1)).setText(pin.equals("000000") ? "111111" : "000000");
        click(form.findViewById(R.id.button_ok));
        String refusal = app().getString(R.string.json_rpc_exception_user_code_error);
        waitFor("the refusal shown", () -> text(form.getWindow().getDecorView()).contains(refusal));
        // peek leaves the queue as it is; null means the refusal started no other screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertTrue(Cloud.canLogIn(phone, "secret1"));
    }
}
