/*
 * Walks a fresh install from the launcher's splash screen to the signed-in device list. The path
 * goes through consent, the ad, the welcome pager, the region guide, the login choice, the phone
 * login and the home screen. Each screen is opened from the intent its predecessor started, and
 * the phone login's result is handed back to the login by hand. The region pick first stores the
 * locale's country as the server, and only after that is checked does Cloud.pointAppHere send the
 * app to the test Cloud for the login.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.clickDialogButton;
import static testing.Screens.freshInstall;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.startProcess;
import static testing.Screens.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.app.activity.AdActivity;
import com.fenmedex.app.activity.InstructionActivity;
import com.fenmedex.app.activity.LoginActivity;
import com.fenmedex.app.activity.SplashActivity;
import com.fenmedex.app.activity.WelcomeActivity;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.error.SettingsPrefs;

import testing.Cloud;

/**
 * The program from its launcher: consent, welcome and the region pick lead to login and the device
 * list; then the app is pointed at the stand-in through the settings_server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private String phone;

    @Before
    public void setUp() throws Exception {
        freshInstall();
        Cloud.start();
        phone = Cloud.newUser("secret1");
        // The user gets one bound device, serial 100000000046 named Hall; the home list must show
        // that name at the end.
        Cloud.bind(phone, "secret1", "100000000046", "Hall");
    }

    @Test
    public void launcherLeadsToTheDeviceListOfTheUser() throws Exception {
        // startProcess runs before the splash screen is opened.
        startProcess();
        open(new Intent(app(), SplashActivity.class));
        InstructionActivity consent = open(next(InstructionActivity.class));
        // The agree button starts disabled and only the ticked check box enables it.
        assertFalse("agreeing waits for the ticked box", consent.findViewById(R.id.button_agree).isEnabled());
        click(consent.findViewById(R.id.checkBox));
        click(consent.findViewById(R.id.button_agree));
        open(next(AdActivity.class));
        WelcomeActivity welcome = open(next(WelcomeActivity.class));
        assertNotEquals("Start waits for the last page", View.VISIBLE, welcome.findViewById(R.id.buttonDone).getVisibility());
        ((ViewPager) welcome.findViewById(R.id.viewPager)).setCurrentItem(4);
        // setCurrentItem(4) moves to the fifth page; the main looper then runs one second of
        // queued work so the page change and its delayed updates are done before Start's
        // visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.buttonDone).getVisibility());
        click(welcome.findViewById(R.id.buttonDone));
        ActivityAppSettingsGuide region = open(next(ActivityAppSettingsGuide.class));
        click(region.findViewById(R.id.buttonDone));
        // The first Done with no region chosen starts no activity; it leaves the dialog that the
        // next line accepts.
        assertNull("Done asks for a region first", shadowOf(app()).getNextStartedActivity());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // After the dialog is accepted, a second Done goes on to the login screen.
        click(region.findViewById(R.id.buttonDone));
        LoginActivity login = open(next(LoginActivity.class));
        // Accepting the dialog stored the default locale's country as the server value.
        assertEquals(Locale.getDefault().getCountry(), SettingsPrefs.getServer());
        // The server is switched to the test Cloud only after the locale check, so the login below
        // talks to the Cloud where the user was made.
        Cloud.pointAppHere();
        click(login.findViewById(R.id.buttonPhoneLogin));
        Intent phoneLoginIntent = next(ActivityAppLoginPhone.class);
        ActivityAppLoginPhone phoneLogin = open(phoneLoginIntent);
        ((EditText) phoneLogin.findViewById(R.id.phone)).setText(phone);
        ((EditText) phoneLogin.findViewById(R.id.password)).setText("secret1");
        click(phoneLogin.findViewById(R.id.phoneSignInButton));
        // waitFor polls until the phone login finishes, which it does once the login reply has
        // arrived; its result is read only after that.
        waitFor("the login reply", phoneLogin::isFinishing);
        shadowOf(login).receiveResult(phoneLoginIntent, shadowOf(phoneLogin).getResultCode(),
                shadowOf(phoneLogin).getResultIntent());
        ActivityAppHome home = open(next(ActivityAppHome.class));
        // The device list fills from a reply, so the test polls the list's text until the bound
        // device's name Hall appears.
        waitFor("the user's device in the list", () -> testing.Screens.text(home.findViewById(R.id.recycle)).contains("Hall"));
    }
}
