/*
 * Shows electricity statistics for one device as three tabs, month, year and multi-year views,
 * above a container for the matching chart. onCreateView binds the container and the TabLayout,
 * and onViewCreated reads the device from the arguments and adds the tabs; selecting a tab makes
 * TabSelectionListener place the chart fragment in the container.
 */
package app.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

import app.base.BaseProgressFragment;
import app.binding.FragmentDeviceElectricityDataStatisticsBinding;
import app.choose.DeviceEntry;
import viewbinding.ViewFinder;

public class ElectricityStatisticsFragment extends BaseProgressFragment {
    public FragmentDeviceElectricityDataStatisticsBinding binding;
    public DeviceEntry device;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_device_electricity_data_statistics, viewgroup, false);
        // i names the view being looked up so the exception can report the first missing one.
        int i = R.id.fragment_container;
        LinearLayout linearlayout = (LinearLayout) ViewFinder.findChildView(view, R.id.fragment_container);
        if (linearlayout != null) {
            i = R.id.tab_Layout;
            TabLayout tablayout = (TabLayout) ViewFinder.findChildView(view, R.id.tab_Layout);
            if (tablayout != null) {
                binding = new FragmentDeviceElectricityDataStatisticsBinding((LinearLayout) view, linearlayout, tablayout);
                return binding.getRoot();
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TabLayout tabLayout = (TabLayout) binding.secondView;
        // The listener is added before any tab so that adding the selected first tab fires
        // onTabSelected and loads the month chart.
        TabSelectionListener listener = new TabSelectionListener(this);
        tabLayout.addOnTabSelectedListener(listener);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            // The device must be read before the tabs are added, since the listener loads nothing
            // while it is null; with no arguments no chart ever appears.
            device = (DeviceEntry) bundle1.getParcelable("device");
        }
        TabLayout.Tab tabat = ((TabLayout) binding.secondView).newTab();
        tabat.setText(getString(R.string.label_month_view));
        ((TabLayout) binding.secondView).addTab(tabat, true);
        tabat = ((TabLayout) binding.secondView).newTab();
        tabat.setText(getString(R.string.label_year_view));
        ((TabLayout) binding.secondView).addTab(tabat, false);
        tabat = ((TabLayout) binding.secondView).newTab();
        tabat.setText(getString(R.string.label_years_view));
        ((TabLayout) binding.secondView).addTab(tabat, false);
    }
}
