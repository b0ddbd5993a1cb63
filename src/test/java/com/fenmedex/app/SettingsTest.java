/*
 * Checks the settings screen's sound and vibration switches, its region dialog and the about
 * screen against the values SettingsPrefs reads. The three fields capture the stored values when
 * JUnit creates the test instance, which it does once for each test method. The tests compare
 * against these captured values instead of fixed ones, so they pass whatever state an earlier test
 * left. tearDown writes the same values back after each test.
 */
package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.idle;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.fenmedex.app.activity.MainWebActivity;
import com.fenmedex.uehome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.error.SettingsPrefs;

/** Key sound and vibration, the server region and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Read when the instance is built, before the test method runs; tearDown writes it back and
     * the assertions use it as the value before any click.
     */
    private final boolean sound = SettingsPrefs.isSoundEnabled();
    private final boolean vibrate = SettingsPrefs.isVibrateEnabled();
    private final String server = SettingsPrefs.getServer();

    /** The settings live in the process (SettingsPrefs.PREFS) across tests: put them back. */
    @After
    public void tearDown() {
        // commit writes synchronously, so the restored values are in place before the next test
        // builds its instance and reads them. The keys must be the ones SettingsPrefs reads, or
        // nothing is restored.
        SettingsPrefs.PREFS.edit().putBoolean("settings_sound", sound).putBoolean("settings_vibrate", vibrate)
                .putString("settings_server", server).commit();
    }

    /**
     * Each call opens a new screen, so a second call shows what the screen reads back from storage
     * rather than what the first screen still holds.
     */
    private static ActivityAPPSettings openSettings() throws Exception {
        return open(new Intent(app(), ActivityAPPSettings.class));
    }

    @Test
    public void soundAndVibrationSwitchesAreKept() throws Exception {
        ActivityAPPSettings screen = openSettings();
        assertEquals(sound, ((SwitchCompat) screen.findViewById(R.id.switchSound)).isChecked());
        assertEquals(vibrate, ((SwitchCompat) screen.findViewById(R.id.switchVibrate)).isChecked());
        // The row is clicked, not the switch itself; only sound must flip, and vibration must keep
        // its old value.
        click(screen.findViewById(R.id.lineSound));
        assertEquals(!sound, SettingsPrefs.isSoundEnabled());
        assertEquals(vibrate, SettingsPrefs.isVibrateEnabled());
        click(screen.findViewById(R.id.lineVibrate));
        assertEquals(!vibrate, SettingsPrefs.isVibrateEnabled());
        // A new screen shows the flipped values, so they were stored, not only drawn on the first
        // screen.
        ActivityAPPSettings again = openSettings();
        assertEquals(!sound, ((SwitchCompat) again.findViewById(R.id.switchSound)).isChecked());
        assertEquals(!vibrate, ((SwitchCompat) again.findViewById(R.id.switchVibrate)).isChecked());
    }

    @Test
    public void pickedRegionBecomesTheServer() throws Exception {
        ActivityAPPSettings screen = openSettings();
        click(screen.findViewById(R.id.lineArea));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView regions = dialog.getListView();
        // Picks an item other than the checked one, so the server must change: if item 1 is
        // checked it picks 2, and otherwise it picks 1 (also when nothing is checked, giving -1).
        int pick = regions.getCheckedItemPosition() == 1 ? 2 : 1;
        String region = regions.getAdapter().getItem(pick).toString();
        // The picked index is passed as both the position and the id of the click.
        regions.performItemClick(regions.getChildAt(pick), pick, pick);
        // idle runs the queued main-looper work so the dialog's dismissal and the stored server
        // are done before they are checked.
        idle();
        assertFalse(dialog.isShowing());
        assertNotEquals(server, SettingsPrefs.getServer());
        // A new settings screen's area detail must read the region's name, one space, then the
        // stored server value.
        assertEquals(region + " " + SettingsPrefs.getServer(),
                text(openSettings().findViewById(R.id.textViewAreaDetail)).trim());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() throws Exception {
        ActivityAppAbout screen = open(new Intent(app(), ActivityAppAbout.class));
        // The version text is compared with one fixed string after trimming.
        assertEquals("V3.5.51", text(screen.findViewById(R.id.aboutVersion)).trim());
        click(screen.findViewById(R.id.buttonDisclaimer));
        Intent disclaimer = next(MainWebActivity.class);
        assertEquals(screen.getString(R.string.menu_disclaimer), disclaimer.getStringExtra("title"));
        // The disclaimer page is chosen by the end of the URI path, while the privacy page below
        // must begin with the URL from the string resource.
        assertTrue(disclaimer.getData().getPath().endsWith("disclaimer"));
        click(screen.findViewById(R.id.buttonPrivacyPolicy));
        Intent privacy = next(MainWebActivity.class);
        assertEquals(screen.getString(R.string.menu_privacy_policy), privacy.getStringExtra("title"));
        assertTrue(privacy.getData().toString().startsWith(screen.getString(R.string.privacy_policy_url)));
    }
}
