/*
 * Tests the tariff screens of device KD5P601 for a signed-in user, checking the cloud's stored
 * tariff rather than the screen. openConfig opens the config screen with the device entry and an
 * address, picks a date range for all of 2019 and types peak, flat and valley prices; the tests
 * then add a peak period and save, or save without one. storedTariff reads the device's fgp_p
 * array back, so a save is proven by changed values and a refused save by an unchanged string.
 */
package com.fenmedex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.open;
import static testing.Screens.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Cloud;
import testing.ControlScreens;
import testing.DeviceList;

/** The peak, flat and valley tariff of a KD5P601, and the checks before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class ElectricityPriceTest {
    private static final String KD5P601 = "100000000076";
    private String session;

    @Before
    public void setUp() throws Exception {
        session = ControlScreens.signedInWith(KD5P601);
    }

    /**
     * Returns the fgp_p array of the device's stored tariff; path yields a missing node if the
     * reply lacks it.
     */
    private JsonNode storedTariff() throws Exception {
        return Cloud.call(session, "device_E_price", "xy_E_price_get", Cloud.params().put("sn", KD5P601)).path("fgp_p");
    }

    private ActivityElectricityPriceConfig openConfig() throws Exception {
        ActivityElectricityPriceConfig screen = open(new Intent(app(), ActivityElectricityPriceConfig.class)
                .putExtra("device", DeviceList.entry(session, KD5P601)).putExtra("address", "Beijing"));
        click(screen.findViewById(R.id.layoutDate));
        View dates = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((DatePicker) dates.findViewById(R.id.datePickerStart)).updateDate(2019, 0, 1);
        ((DatePicker) dates.findViewById(R.id.datePickerEnd)).updateDate(2019, 11, 31);
        click(dates.findViewById(R.id.buttonComplete));
        ((EditText) screen.findViewById(R.id.editPeakPrice)).setText("1.20");
        ((EditText) screen.findViewById(R.id.editFlatPrice)).setText("0.80");
        ((EditText) screen.findViewById(R.id.editValleyPrice)).setText("0.40");
        return screen;
    }

    /** Prices and a peak period for the whole year are saved to the device. */
    @Test
    public void peakValleyTariffIsSaved() throws Exception {
        ActivityElectricityPriceConfig screen = openConfig();
        click(screen.findViewById(R.id.buttonAdd));
        View times = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((NumberPicker) times.findViewById(R.id.pickerStartHour)).setValue(8);
        ((NumberPicker) times.findViewById(R.id.pickerEndHour)).setValue(12);
        click(times.findViewById(R.id.buttonComplete));
        click(screen.findViewById(R.id.buttonSave));
        waitFor("the screen closed", screen::isFinishing);
        JsonNode tariff = storedTariff();
        // << binds tighter than |, so the value is 3 in the low byte, 16 in the second and 24 in
        // the third: 3 + 4096 + 1572864 = 1576963, read from index 2.
        assertEquals(3 | 16 << 8 | 24 << 16, tariff.path(2).asInt());
        // Prices are stored as whole hundredths at indices 11 to 13: the typed 0.40, 0.80 and 1.20
        // become 40, 80 and 120.
        assertEquals(40, tariff.path(11).asInt());
        assertEquals(80, tariff.path(12).asInt());
        assertEquals(120, tariff.path(13).asInt());
    }

    /** Rules: no tariff step goes on without a location, and no tariff is sent without a period. */
    @Test
    public void incompleteTariffIsNotSent() throws Exception {
        ActivityElectricityPriceSet first = open(new Intent(app(), ActivityElectricityPriceSet.class)
                .putExtra("device", DeviceList.entry(session, KD5P601)));
        // Next without a location must keep the first screen open and start no other screen.
        click(first.findViewById(R.id.buttonNext));
        assertFalse(first.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // A snapshot of the stored tariff, compared as text after the save attempt.
        String before = storedTariff().toString();
        ActivityElectricityPriceConfig screen = openConfig();
        click(screen.findViewById(R.id.buttonSave));
        // A refused save has no event to wait for, so the test allows a short real-time window for
        // any background send and then runs pending main-thread work before checking that nothing
        // changed.
        Thread.sleep(300);
        testing.Screens.idle();
        assertFalse(screen.isFinishing());
        assertEquals(before, storedTariff().toString());
    }
}
