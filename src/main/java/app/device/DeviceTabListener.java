/*
 * Swaps the chart shown under the power statistics tabs. On each tab selection it builds an
 * argument bundle that describes power in watts with averages for the fragment's device. It then
 * creates the chart fragment for that tab position, stores it in the fragment's host field, and
 * replaces the child container with it. Nothing happens while device is null.
 */
package app.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.app.DailyChartFragment;
import com.fenmedex.app.DataChartFragment2;
import com.fenmedex.app.DeviceChartFragment;
import com.fenmedex.uehome.R;

public class DeviceTabListener implements TabLayout.OnTabSelectedListener {

    public final PowerStatsFragment fragment;

    public DeviceTabListener(PowerStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (fragment.device != null) {
            // 选项卡
            Bundle b = new Bundle();
            b.putParcelable("device", fragment.device);
            b.putString("key", "P");
            b.putString("valueTitle", fragment.getString(R.string.label_status_power));

            b.putInt("valueColor", androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.theme_color_primary));

            b.putString("unit", "W");
            b.putBoolean("show_average", true);

            // Positions 0, 1 and 2 create the daily, device and data charts. Any other position
            // leaves the previous host in place, and that host is then committed again.
            switch (tab.getPosition()) {
                case 0: {
                    Fragment f = DailyChartFragment.newInstance(b);
                    fragment.host = f;
                    break;
                }
                case 1: {
                    Fragment f = DeviceChartFragment.newInstance(b);
                    fragment.host = f;
                    break;
                }
                case 2: {
                    Fragment f = DataChartFragment2.newInstance(b);
                    fragment.host = f;
                    break;
                }
            }
            if (fragment.host != null) {
                // The child fragment manager is used, so the chart lives inside this fragment's
                // own fragment_container.
                androidx.fragment.app.FragmentManager fm = fragment.getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment.host, null);
                transaction.commit();
            }

        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // ignored
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // ignored
    }
}
