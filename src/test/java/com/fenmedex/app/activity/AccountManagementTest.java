/*
 * Tests the saved-accounts screen with two accounts signed in through the app, the second one
 * last. row finds an account's entry in the adapter by phone, scrolls the RecyclerView to it and
 * lays it out so its view can be tapped. Switching must store the other account's session and pass
 * through login to home; deleting must drop only that entry from the screen and its preferences;
 * quitting must clear the session and return to login.
 */
package com.fenmedex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.clickDialogButton;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.app.initializer.AuthFailureListenerInitializer;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;

/** The saved-accounts screen switches to another account, deletes an entry and logs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest {
    private String first;
    private String firstSession;
    private String second;
    /**
     * Set by openScreen and read by row, so each test opens the screen before calling row.
     */
    private AccountManagementActivity screen;

    @Before
    public void setUp() throws Exception {
        Cloud.startSignedOut();
        first = Cloud.newUser("secret1");
        second = Cloud.newUser("secret2");
        firstSession = Cloud.signInAsApp(first, "secret1");
        // This sign-in comes last, so the tests treat the first account as the other account, not
        // the one in use.
        Cloud.signInAsApp(second, "secret2");
    }

    private void openScreen() throws Exception {
        screen = open(new Intent(app(), AccountManagementActivity.class));
    }

    /** The row of the saved account with the phone, scrolled to and laid out. */
    private View row(String phone) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < screen.accountAdapter.getData().size(); i++) {
            if (phone.equals(screen.accountAdapter.getData().get(i).first)) {
                list.scrollToPosition(i);
                // Reading the list's text lays it out, so the view holder exists when it is looked
                // up; without a layout findViewHolderForAdapterPosition would return null.
                text(list);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // An absent phone fails the test here with a clear message rather than as a
        // NullPointerException later.
        throw new AssertionError("no row for " + phone);
    }

    @Test
    public void tappingAnotherAccountSwitchesToItsSession() throws Exception {
        openScreen();
        click(row(first));
        // The session is already switched when the restart intent is started, before the login
        // screen is even opened.
        Intent restart = next(LoginActivity.class);
        assertEquals(firstSession, UserAuthStore.InstanceHolder.instance.getSessionId());
        open(restart);
        next(ActivityAppHome.class);
    }

    @Test
    public void deletingAnotherAccountDropsOnlyItsEntry() throws Exception {
        String session = UserAuthStore.InstanceHolder.instance.getSessionId();
        openScreen();
        click(screen.findViewById(R.id.buttonEdit));
        click(row(first).findViewById(R.id.image_delete));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, screen.accountAdapter.getData().size());
        assertEquals(second, screen.accountAdapter.getData().get(0).first);
        // Saved accounts are keyed by phone in the AccountManagement preferences: the deleted one
        // must be gone and the other kept.
        assertFalse(screen.getSharedPreferences("AccountManagement", 0).contains(first));
        assertTrue(screen.getSharedPreferences("AccountManagement", 0).contains(second));
        // Deleting an account that is not in use must leave the current session untouched.
        assertEquals(session, UserAuthStore.InstanceHolder.instance.getSessionId());
    }

    @Test
    public void quitLogsOutAndLeadsBackToLogin() throws Exception {
        // What the process start registers (Screens.startProcess runs it once per test JVM only).
        new AuthFailureListenerInitializer().create(app());
        openScreen();
        click(screen.findViewById(R.id.button_quit));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        next(LoginActivity.class);
        // After logout the session id is empty text, not null.
        assertEquals("", UserAuthStore.InstanceHolder.instance.getSessionId());
    }
}
