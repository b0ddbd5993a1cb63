/*
 * Shows a thermostat's temperature charts under three tabs, and each tab puts a new chart fragment
 * into the fragment container. onCreate builds and checks the view binding, attaches the tab
 * listener, reads the device from the intent, adds the three tabs without selecting them, then
 * selects the saved or default tab, which makes the listener call showFragmentForTab. It then
 * requests today's stats for the device, and onResume requests the device config on every resume.
 * Both results go to ThermostatShowTempConsumer instances that differ only by an integer code.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.request.DeviceApi;
import app.api.request.DeviceStatsApi;
import app.base.BaseActivity;
import app.base.BaseProgressFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import app.binding2.DialogWeekConfigBinding;
import app.choose.DeviceEntry;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;
import viewbinding.ViewFinder;

import java.util.Calendar;

/**
 * 恒温器温度统计图表界面
 */
public class ActivityDeviceThermostatShowTemp extends BaseActivity {

    /**
     * Tab selected when there is no saved state; index 0 is the day tab, which shows
     * DailyChartFragment.
     */
    public static final int DEFAULT_TAB = 0;

    public DeviceEntry device;
    public DialogWeekConfigBinding binding;

    /**
     * Builds a new fragment for the tab index, passing the current device and all three show flags
     * set to true, then replaces the container's content. Index 0 gives DailyChartFragment, 1
     * gives DeviceChartFragment and 2 gives DataChartFragment2; any other index leaves fragment
     * null and nothing is replaced.
     */
    public static void showFragmentForTab(ActivityDeviceThermostatShowTemp activity, int position) {
        BaseProgressFragment fragment = null;
        Bundle args = new Bundle();
        args.putParcelable("device", activity.device);
        args.putBoolean("show_average", true);
        args.putBoolean("show_max", true);
        args.putBoolean("show_min", true);
        switch (position) {
            case 0:
                fragment = DailyChartFragment.newInstance(args);
                break;
            case 1:
                fragment = DeviceChartFragment.newInstance(args);
                break;
            case 2:
                fragment = DataChartFragment2.newInstance(args);
                break;
        }

        if (fragment != null) {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentContainer, fragment, null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Two of the callbacks build a fresh fragment for tab.getPosition(), so the shown fragment is replaced
     * each time either fires. The middle callback does nothing.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            showFragmentForTab(ActivityDeviceThermostatShowTemp.this, tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showFragmentForTab(ActivityDeviceThermostatShowTemp.this, tab.getPosition());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_show_temp, null, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names that first missing view.
        int missingId = R.id.fragmentContainer;
        LinearLayout fragmentContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.fragmentContainer);
        if (fragmentContainer != null) {
            missingId = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {
                missingId = R.id.text_real_time_temp;
                TextView realTimeTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_real_time_temp);
                if (realTimeTemp != null) {
                    missingId = R.id.text_today_max;
                    TextView todayMax = (TextView) ViewFinder.findChildViewById(view, R.id.text_today_max);
                    if (todayMax != null) {
                        missingId = R.id.text_yesterday_max;
                        TextView yesterdayMax = (TextView) ViewFinder.findChildViewById(view, R.id.text_yesterday_max);
                        if (yesterdayMax != null) {
                            missingId = R.id.toolbar;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                binding = new DialogWeekConfigBinding((FrameLayout) view, fragmentContainer, tabLayout,
                                        realTimeTemp, todayMax, yesterdayMax, toolbar);
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);

        ((TabLayout) binding.secondaryView).addOnTabSelectedListener(tabSelectedListener);

        // Must be read before a tab is selected below, because showFragmentForTab copies
        // activity.device into the fragment arguments; without a device extra, device.name further
        // down throws NullPointerException.
        device = getIntent().getParcelableExtra("device");

        TabLayout tabs = (TabLayout) binding.secondaryView;
        TabLayout.Tab dayTab = tabs.newTab();
        dayTab.setText(R.string.label_day_view);
        // Passing false stops addTab from selecting the tab, so no fragment is built while tabs
        // are added; the first one comes from the explicit select below.
        tabs.addTab(dayTab, false);
        TabLayout.Tab monthTab = tabs.newTab();
        monthTab.setText(R.string.label_month_view);
        tabs.addTab(monthTab, false);
        TabLayout.Tab yearTab = tabs.newTab();
        yearTab.setText(R.string.label_year_view);
        tabs.addTab(yearTab, false);

        // Restores the index that onSaveInstanceState stored under "position", falling back to
        // DEFAULT_TAB on a fresh start.
        int tabIndex = savedInstanceState != null ?
                savedInstanceState.getInt("position", DEFAULT_TAB) : DEFAULT_TAB;

        // getTabAt returns null for an index outside 0..2, such as -1 when no tab was selected at
        // save time; then nothing is selected and no fragment is shown.
        TabLayout.Tab tab = ((TabLayout) binding.secondaryView).getTabAt(tabIndex);
        if (tab != null) {
            // Fires onTabSelected, or onTabReselected if the tab is already selected; both build
            // the fragment.
            tab.select();
        }

        // Calendar.MONTH is zero-based, so the month is shifted by one: in March it reads 2 and 3
        // is sent.
        Calendar now = Calendar.getInstance();
        // The raw Single goes through the converter from bindUntilDestroy() before subscribing;
        // the consumer with code 0 gets the result and the one with code 1 gets any error.
        Single request = DeviceStatsApi.getOtherStats(device.name, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), null, new String[]{"T"});

        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(request))
                .subscribe(new ThermostatShowTempConsumer(this, 0), new ThermostatShowTempConsumer(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the config is fetched again each time the screen returns; code
        // 2 handles the result and code 3 any error.
        DeviceApi.getConfig(device.name, JsonUtils.newObjectNode())
                .to(bindLifecycle())
                .subscribe(new ThermostatShowTempConsumer(this, 2), new ThermostatShowTempConsumer(this, 3));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected tab index, which is -1 if none is selected; onCreate reads it back.
        outState.putInt("position", ((TabLayout) binding.secondaryView).getSelectedTabPosition());
    }
}
