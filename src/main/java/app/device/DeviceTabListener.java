package app.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.app.DailyChartFragment;
import com.fenmedex.app.DataChartFragment2;
import com.fenmedex.app.DeviceChartFragment;
import com.fenmedex.uehome.R;

/**
 * On tab selection, replaces the chart in fragment_container with the one for that tab.
 */
public class DeviceTabListener implements TabLayout.d_2 {

    public final PowerStatsFragment fragment;

    public DeviceTabListener(PowerStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // Nothing changes until a device is set.
        if (fragment.device != null) {
            // 选项卡
            Bundle b = new Bundle();
            b.putParcelable("device", fragment.device);
            // All three charts plot key "P" in watts.
            b.putString("key", "P");
            b.putString("valueTitle", fragment.t(R.string.label_status_power));

            b.putInt("valueColor", b0.a_2.b(fragment.W(), R.color.theme_color_primary));

            b.putString("unit", "W");
            b.putBoolean("show_average", true);

            // Positions 0 to 2 choose the chart. Any other position leaves host at its previous
            // value.
            switch (tab.e) {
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
                androidx.fragment.app.z_2 fm = fragment.i();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.g(R.id.fragment_container, fragment.host, null);
                transaction.d();
            }

        }
    }

    /**
     * Unused.
     */
    @Override
    public void a(TabLayout.g_2 tab) {
        // ignored
    }

    /**
     * Unused.
     */
    @Override
    public void b(TabLayout.g_2 tab) {
        // ignored
    }
}
