/*
 * Exercises a KD5P601's energy screens: power and electricity statistics, the flat electricity
 * price and the peak-valley switch. They are reached either through the control screen's menu
 * (fromMenu) or opened directly with the device entry as an extra (openWithDevice). Each test
 * signs in with the device and turns k_close off in setUp. The checks read both the screens' text
 * and charts and the state the cloud stores. The offline test cuts the device's power through the
 * cloud host and restores it in a finally block, so later tests find the device online.
 */
package com.fenmedex.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;

import com.fenmedex.uehome.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Charts;
import testing.Cloud;
import testing.ControlScreens;
import testing.DeviceList;

/** Power and electricity statistics, the flat electricity price and the peak-valley switch of a KD5P601. */
@RunWith(RobolectricTestRunner.class)
public class EnergyTest {
    /**
     * Serial of the KD5P601 used by every test here.
     */
    private static final String KD5P601 = "100000000076";
    private String session;

    @Before
    public void setUp() throws Exception {
        // signedInWith returns the session used both for direct cloud calls and for building
        // intents.
        session = ControlScreens.signedInWith(KD5P601);
        // Every set call here carries p_w "135790" with the values it changes; this one turns
        // k_close off before each test.
        Cloud.call(session, KD5P601, "set", Cloud.params().put("k_close", false).put("p_w", "135790"));
    }

    /**
     * Skips the menu: opens the screen with the device's list entry as the "device" extra.
     */
    private <T extends android.app.Activity> T openWithDevice(Class<T> screen) throws Exception {
        return open(new Intent(app(), screen).putExtra("device", DeviceList.entry(session, KD5P601)));
    }

    /** The screen the item of the thermostat's menu opens, as a tap on its card and then on the item open it. */
    private android.content.Intent fromMenu(int item, Class<? extends android.app.Activity> screen) throws Exception {
        // Opens the control screen and its select_info_op menu, then looks for the item in the
        // dialog the menu shows. Asserting isShown makes a hidden item fail here, not at the
        // click. The intent the click starts is returned for the caller to open.
        testing.ParamScreens.menu(open(ControlScreens.controlIntent(session, KD5P601)), R.id.select_info_op);
        View entry = testing.ParamScreens.dialog().findViewById(item);
        assertTrue("the menu offers the item", entry.isShown());
        click(entry);
        return testing.Screens.next(screen);
    }

    /** The menu's energy statistics open on the power tab, which shows the highest watts the thermostat drew today. */
    @Test
    public void powerStatisticsShowTheWattsDrawn() throws Exception {
        ActivityDeviceEnergyDataStatistics screen = open(fromMenu(R.id.textPowerDataStatistics, ActivityDeviceEnergyDataStatistics.class));
        // Today's maximum is filled in asynchronously, so the test waits for "2000" rather than
        // asserting right away.
        waitFor("today's highest power", () -> text(screen.findViewById(R.id.text_today_max)).contains("2000"));
        // The day chart plots the hours' power ("y"), not the two maxima the day's "P" holds.
        waitFor("the day chart's 24 hours with 2000 W", () -> Charts.values(screen.findViewById(R.id.fragment_container)).size() == 24
                && Charts.values(screen.findViewById(R.id.fragment_container)).contains(2000f));
    }

    /** The electricity tab charts the month's use, one bar per day. */
    @Test
    public void electricityTabChartsTheMonth() throws Exception {
        ActivityDeviceEnergyDataStatistics screen = openWithDevice(ActivityDeviceEnergyDataStatistics.class);
        // Switches the screen from the power tab to the electricity tab.
        click(screen.findViewById(R.id.radio_electric));
        // Month length is taken from the current date, e.g. 28 in a non-leap February or 31 in
        // March, so the expected bar count follows the month the test runs in.
        int days = java.time.YearMonth.now().lengthOfMonth();
        waitFor("a bar per day of the month", () -> Charts.values(screen.findViewById(R.id.fragment_container)).size() == days);
    }

    /** From the menu's price item, a location and the single tariff lead to a flat price for the whole year, saved to the device. */
    @Test
    public void flatPriceIsSaved() throws Exception {
        com.fenmedex.app.activity.ActivityElectricityPriceSet first = open(fromMenu(R.id.textPriceSet,
                com.fenmedex.app.activity.ActivityElectricityPriceSet.class));
        // The location popup is accepted with its preselected value; only completing it matters
        // for moving on.
        click(first.findViewById(R.id.layoutLocation));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.buttonComplete));
        click(first.findViewById(R.id.radioButtonSingle));
        click(first.findViewById(R.id.buttonNext));
        ActivityElectricityPriceSingleSet screen = open(testing.Screens.next(ActivityElectricityPriceSingleSet.class));
        EditText price = screen.findViewById(R.id.editPrice);
        // Waits until the screen has loaded the price the device holds, which shows as "0.00" at
        // the start.
        waitFor("the stored price", () -> price.getText().toString().equals("0.00"));
        click(screen.findViewById(R.id.layoutDate));
        View picker = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.findViewById(R.id.datePickerStart)).updateDate(2019, 0, 1);
        ((DatePicker) picker.findViewById(R.id.datePickerEnd)).updateDate(2019, 11, 31);
        // DatePicker months are zero-based, so 0 and 11 above set 1 January to 31 December 2019, a
        // whole year.
        click(picker.findViewById(R.id.buttonComplete));
        // With the single tariff, the second price field is disabled.
        assertFalse(screen.findViewById(R.id.editOtherPrice).isEnabled());
        price.setText("0.65");
        click(screen.findViewById(R.id.buttonSave));
        waitFor("the screen closed", screen::isFinishing);
        // The typed 0.65 comes back from xy_E_price_get as 65 at position 2 of normal_p, i.e. 0.65
        // × 100.
        assertEquals(65, Cloud.call(session, "device_E_price", "xy_E_price_get", Cloud.params().put("sn", KD5P601))
                .path("normal_p").path(2).asInt());
    }

    /** The menu's peak-valley switch shows the device's mode and what it saves, and turns the mode on. */
    @Test
    public void peakValleySwitchTurnsTheModeOn() throws Exception {
        // fg_open is turned off first so the switch starts unchecked whatever an earlier test
        // left.
        Cloud.call(session, KD5P601, "set", Cloud.params().put("fg_open", false).put("p_w", "135790"));
        ActivityDevicePeakValleySwitch screen = open(fromMenu(R.id.textPeakValleySwitch, ActivityDevicePeakValleySwitch.class));
        SwitchCompat toggle = screen.findViewById(R.id.switchCompat);
        // The save text must look like "¥12.5" or "¥-3.0" followed by a newline: one decimal,
        // optional minus.
        waitFor("the tips hidden and the mode read", () -> screen.findViewById(R.id.textMsgNoETips).getVisibility() == View.GONE
                && text(screen.findViewById(R.id.textSavePrice)).matches("¥-?\\d+\\.\\d\n"));
        assertFalse(toggle.isChecked());
        // The toggle is marked pressed before the click, as a real tap would leave it.
        toggle.setPressed(true);
        click(toggle);
        // Polls the device's status until fg_open reads true.
        ControlScreens.waitForDevice(session, KD5P601, "fg_open", true);
    }

    /**
     * Sets the device's power on or off by requesting the cloud host's power path with the serial
     * and flag; the response is opened and closed unread.
     */
    private static void power(String sn, boolean on) throws Exception {
        new java.net.URL("https://" + Cloud.HOST + "/standin/power?sn=" + sn + "&on=" + on).openStream().close();
    }

    /** With the device offline: the price save is refused and its screen stays; the mode screen says why. */
    @Test
    public void offlineDeviceRefusesThePrice() throws Exception {
        // Expected refusal text comes from the offline exception's localized message.
        String offline = new com.fenmedex.app.utils.JSONRpc.exception.DeviceOfflineException().getLocalizedMessage();
        // Opened directly with an "address" extra, so the location step is skipped.
        ActivityElectricityPriceSingleSet screen = open(new Intent(app(), ActivityElectricityPriceSingleSet.class)
                .putExtra("device", DeviceList.entry(session, KD5P601)).putExtra("address", "Beijing"));
        EditText price = screen.findViewById(R.id.editPrice);
        waitFor("the stored price", () -> !price.getText().toString().isEmpty());
        // The stored price as JSON text, compared after the refused save to show nothing changed.
        String before = Cloud.call(session, "device_E_price", "xy_E_price_get", Cloud.params().put("sn", KD5P601)).toString();
        // Power goes off only after the snapshot; the finally block turns it back on even when an
        // assert fails.
        power(KD5P601, false);
        try {
            price.setText("0.70");
            ((EditText) screen.findViewById(R.id.editOtherPrice)).setText("0.50");
            click(screen.findViewById(R.id.buttonSave));
            waitFor("the refusal shown", () -> text(screen.getWindow().getDecorView()).contains(offline));
            // A refused save leaves the screen open.
            assertFalse(screen.isFinishing());
            assertEquals(before, Cloud.call(session, "device_E_price", "xy_E_price_get", Cloud.params().put("sn", KD5P601)).toString());
            // The mode screen is opened with has_power_data set, then expected to show the same
            // offline message.
            ActivityDevicePeakValleySwitch mode = open(new Intent(app(), ActivityDevicePeakValleySwitch.class)
                    .putExtra("device", DeviceList.entry(session, KD5P601)).putExtra("has_power_data", true));
            waitFor("the mode screen says offline", () -> text(mode.getWindow().getDecorView()).contains(offline));
        } finally {
            power(KD5P601, true);
        }
    }
}
