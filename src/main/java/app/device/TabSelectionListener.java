/*
 * Swaps the chart inside ElectricityStatisticsFragment's container to match the selected tab. Each
 * selection builds a fresh argument bundle holding the device, the key P, a title, a palette color
 * and the kW·h unit, then replaces the container's content through the child fragment manager so
 * only one chart is shown.
 */
package app.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

import app.error.PaletteColors;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final ElectricityStatisticsFragment owner;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ElectricityStatisticsFragment o = owner;
        int i = tab.getPosition();
        // With no device loaded the selection is ignored and the container keeps whatever it had.
        if (o.device != null) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", o.device);
            bundle.putString("key", "P");
            bundle.putString("valueTitle", o.getString(R.string.text_total_electricity));
            bundle.putInt("valueColor", PaletteColors.getColor(0));
            bundle.putString("unit", "kW·h");
            // Positions 0, 1 and 2 map to the month, year and multi-year chart; any other position
            // leaves fragment null and nothing is replaced.
            if (i == 0) {
                fragment = new ElectricityMonthFragment();
                fragment.setArguments(bundle);
            } else {
                if (i == 1) {
                    fragment = new YearBarChartFragment();
                    fragment.setArguments(bundle);
                } else {
                    if (i == 2) {
                        fragment = new YearBarChartFragment2();
                        fragment.setArguments(bundle);
                    } else {
                        fragment = null;
                    }
                }
            }
            if (fragment != null) {
                androidx.fragment.app.FragmentManager fragmentManager = o.getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment, null);
                transaction.commit();
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public TabSelectionListener(ElectricityStatisticsFragment electricitystatisticsfragment) {
        this.owner = electricitystatisticsfragment;
    }
}
