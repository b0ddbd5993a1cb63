/*
 * Checks the guest login from the login screen: tapping the guest button must finish login, open
 * home and leave a guest user signed in. The test then reads the device id the app stored under
 * UUID and asks the cloud itself for the guest login of that id, expecting the same user id the
 * app keeps.
 */
package com.fenmedex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.fenmedex.app.user.GuestUser;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.user.UserRegistry;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;

/** The login screen's guest button signs in with the device's own id and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest {
    @Before
    public void setUp() throws Exception {
        Cloud.startSignedOut();
    }

    @Test
    public void guestLoginKeepsTheGuestSessionAndGoesHome() throws Exception {
        LoginActivity login = open(new Intent(app(), LoginActivity.class));
        click(login.findViewById(R.id.buttonGuestLogin));
        // The login screen finishes only once the cloud's reply is handled, so this wait marks the
        // end of the guest login.
        waitFor("the guest login reply", login::isFinishing);
        next(ActivityAppHome.class);

        String uuid = PreferenceManager.getDefaultSharedPreferences(app()).getString("UUID", "");
        // Called with an empty session, as a fresh login, using the same device id the app sent;
        // its user id must match the one the app stored.
        String guestId = Cloud.call("", "db_agent2", "guest_login", Cloud.params().put("user_id", uuid))
                .path("user_id").asText();
        assertEquals(guestId, UserAuthStore.InstanceHolder.instance.getUserId());
        assertTrue(UserRegistry.getCurrentUser() instanceof GuestUser);
    }
}
