/*
 * Robolectric tests of the home screen's account tab. Each test starts with a new user, opens the
 * home screen and switches its bottom navigation to the account tab. Rows of the tab's list are
 * then found by their visible text and clicked. The tests check the shown account name and last
 * login date, that feedback starts a view intent for the feedback address, and that the messages
 * row leads to the note that nothing is unread.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.idle;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.uehome.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Date;

import testing.Cloud;

/** The home screen's account tab shows the profile and offers messages and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterTest {
    private String phone;
    private ActivityAppHome home;

    @Before
    public void setUp() throws Exception {
        // The returned phone number is the name the account tab is expected to show.
        phone = Cloud.startWithNewUser("secret1");
        home = open(new Intent(app(), ActivityAppHome.class));
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_account);
        // Lets the tab switch and its loading settle before any test reads the views.
        idle();
    }

    private void clickRow(int title) {
        ListView list = home.findViewById(R.id.listView);
        text(list);
        for (int i = 0; i < list.getCount(); i++) {
            if (text(list.getChildAt(i)).contains(home.getString(title))) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        // Fails with the whole list's text, so a missing or renamed row shows what was listed
        // instead.
        throw new AssertionError("no row " + home.getString(title) + " in " + text(list));
    }

    @Test
    public void accountTabShowsTheUserAndTheLastLogin() {
        assertEquals(phone, ((android.widget.TextView) home.findViewById(R.id.textViewAccountName)).getText().toString());
        String lastLogin = ((android.widget.TextView) home.findViewById(R.id.textViewLastLoginTime)).getText().toString();
        assertTrue(lastLogin, lastLogin.contains(home.getString(R.string.text_last_login_time)));
        // Compares against today's date in the default date format, so this holds only if the
        // login in setUp happened today in the test's time zone.
        assertTrue(lastLogin, lastLogin.contains(DateFormat.getDateInstance().format(new Date())));
    }

    @Test
    public void feedbackOpensTheFeedbackPageAndMessagesSayNoneUnread() throws Exception {
        clickRow(R.string.menu_feedback);
        Intent feedback = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals(Uri.parse(home.getString(R.string.feedback_url)), feedback.getData());

        clickRow(R.string.menu_my_msg);
        waitFor("the note", () -> text(home.getWindow().getDecorView())
                .contains(home.getString(R.string.msg_no_unread_messages)));
    }
}
