package com.fenmedex.app.device.kd05p0631;

import static org.junit.Assert.assertTrue;
import static testing.Screens.app;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.content.Intent;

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
import testing.DeviceList;

/** Area I: the KD05P0631's heating run time, electricity use and fees. */
@RunWith(RobolectricTestRunner.class)
public class EnergyDataTest {
    private static final String KD05P0631 = "100000000104";

    private static boolean charted(ActivityDeviceThermostatKD05P0631EnergyData screen, Class<?> tab) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tab.getName());
        return fragment != null && fragment.getView() != null && !Charts.values(fragment.getView()).isEmpty();
    }

    /** J100: the screen shows the current price and charts run time, then the fees on their tab. */
    @Test
    public void runTimeAndFeesAreCharted() throws Exception {
        String session = ControlScreens.signedInWith(KD05P0631);
        int price = DeviceList.status(session, KD05P0631).optInt("E_price_cur");
        ActivityDeviceThermostatKD05P0631EnergyData screen = open(new Intent(app(),
                ActivityDeviceThermostatKD05P0631EnergyData.class).putExtra("device", DeviceList.entry(session, KD05P0631))
                .putExtra("current_price", price));
        assertTrue(text(screen.findViewById(R.id.text_electricity_price)).contains(String.format("%.2f", price / 100f)));
        waitFor("the run-time chart", () -> charted(screen, TimerBarChartFragment.class));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitFor("the fees chart", () -> charted(screen, ElectricityFeesFragment.class));
    }
}
