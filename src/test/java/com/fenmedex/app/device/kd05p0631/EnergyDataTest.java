/*
 * Drives the energy statistics screen under Robolectric. A price is first stored through the
 * cloud. The control screen's menu then opens the statistics screen, and the test checks the shown
 * price before waiting on two charts. The charted helper is the shared check for both tabs: it
 * finds a tab's fragment by using its class name as the fragment tag and reads the chart values in
 * its view. A tab counts as charted only once its fragment exists, has a view and holds at least
 * one value.
 */
package com.fenmedex.app.device.kd05p0631;

import static org.junit.Assert.assertTrue;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import androidx.fragment.app.Fragment;

import com.fenmedex.uehome.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.ElectricityFeesFragment;
import app.device.TimerBarChartFragment;
import testing.Charts;
import testing.Cloud;
import testing.ControlScreens;
import testing.ParamScreens;

/** The KD05P0631's heating run time, electricity use and fees. */
@RunWith(RobolectricTestRunner.class)
public class EnergyDataTest {
    private static final String KD05P0631 = "100000000104";

    private static boolean charted(ActivityDeviceThermostatKD05P0631EnergyData screen, Class<?> tab) {
        // The tag looked up is the fragment class's full name. Until that tab's fragment is added
        // the lookup gives null, which the checks below turn into false, so waitFor keeps polling.
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tab.getName());
        return fragment != null && fragment.getView() != null && !Charts.values(fragment.getView()).isEmpty();
    }

    /** The menu's energy statistics show the price in force and chart run time, then the fees on their tab. */
    @Test
    public void runTimeAndFeesAreCharted() throws Exception {
        String session = ControlScreens.signedInWith(KD05P0631);
        // A flat 0.65 the whole year, as the single-price screen sends it.
        com.fasterxml.jackson.databind.node.ObjectNode conf = Cloud.params().put("sn", KD05P0631).put("p_w", "135790");
        // The third entry of normal_p is 65, which the screen is expected to show as 0.65.
        // String.format("%.2f", 0.65f) gives the text "0.65" that the assertion searches for.
        conf.putObject("conf").putArray("normal_p").add(0).add(0).add(65).add(0);
        Cloud.call(session, "device_E_price", "xy_E_price_set", conf);
        ParamScreens.menu(open(ControlScreens.controlIntent(session, KD05P0631)), R.id.select_info_op);
        click(ParamScreens.dialog().findViewById(R.id.text_item4));
        ActivityDeviceThermostatKD05P0631EnergyData screen = open(next(ActivityDeviceThermostatKD05P0631EnergyData.class));
        assertTrue(text(screen.findViewById(R.id.text_electricity_price)).contains(String.format("%.2f", 0.65f)));
        waitFor("the run-time chart", () -> charted(screen, TimerBarChartFragment.class));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitFor("the fees chart", () -> charted(screen, ElectricityFeesFragment.class));
    }
}
