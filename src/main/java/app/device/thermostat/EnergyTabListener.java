/*
 * Switches the energy-data screen between three chart fragments as tabs are picked, passing each
 * fragment class to the activity's showFragment.
 */
package app.device.thermostat;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631EnergyData;

import app.device.ElectricityBarChartFragment;
import app.device.ElectricityFeesFragment;
import app.device.TimerBarChartFragment;

/**
 * Only onTabSelected has a body. It swaps the shown fragment according to tab.getPosition(), while the other two do nothing.
 */
public class EnergyTabListener implements TabLayout.OnTabSelectedListener {

    public final ActivityDeviceThermostatKD05P0631EnergyData energyData;

    public EnergyTabListener(ActivityDeviceThermostatKD05P0631EnergyData energyData) {
        this.energyData = energyData;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows the timer chart and position 1 the electricity chart; the choice rests
        // on the tab's position, not on its label.
        if (tab.getPosition() == 0) {
            final ActivityDeviceThermostatKD05P0631EnergyData energyData = this.energyData;
            int i = ActivityDeviceThermostatKD05P0631EnergyData.DEFAULT_INDEX;
            energyData.showFragment(TimerBarChartFragment.class);
        } else if (tab.getPosition() == 1) {
            final ActivityDeviceThermostatKD05P0631EnergyData energyData2 = this.energyData;
            int i2 = ActivityDeviceThermostatKD05P0631EnergyData.DEFAULT_INDEX;
            energyData2.showFragment(ElectricityBarChartFragment.class);
        } else {
            // Every other position, 2 or any later tab, falls through to the fees fragment, so
            // adding a tab needs a new branch here.
            final ActivityDeviceThermostatKD05P0631EnergyData energyData3 = this.energyData;
            int i3 = ActivityDeviceThermostatKD05P0631EnergyData.DEFAULT_INDEX;
            energyData3.showFragment(ElectricityFeesFragment.class);
        }
    }

    /**
     * Reselecting the current tab does not reload its fragment.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
