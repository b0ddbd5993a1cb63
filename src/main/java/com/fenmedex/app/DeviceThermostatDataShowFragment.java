/*
 * Shows a device's energy statistics as four chart tabs (hour, day, month and year) in a child
 * fragment container. onCreateView binds the layout by hand, and onViewCreated reads the "device"
 * argument and builds the tabs. Selecting the default tab makes the listener call showTab, which
 * swaps in the matching chart fragment. onResume starts a five-second polling stream whose results
 * and errors go to EnergyStatsConsumer. Without a device argument, no tabs are built and no
 * polling starts.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.action.ActionDispatcher;
import app.base.BaseProgressFragment;
import app.choose.DeviceEntry;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.ActivityDeviceThermostatDataShowBinding;
import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import viewbinding.ViewFinder;

public class DeviceThermostatDataShowFragment extends BaseProgressFragment {
    public static final int defaultTab = 0;
    public ActivityDeviceThermostatDataShowBinding binding;
    public DeviceEntry device;
    /**
     * The chart fragment last created by showTab; it keeps its value when a later position matches
     * no case.
     */
    public Fragment currentFragment = null;
    /**
     * One Bundle is reused as the arguments of every chart fragment and is refreshed with the
     * device each time a tab is shown.
     */
    public final Bundle fragmentArgs = new Bundle();
    /**
     * Set once polling is subscribed, so later onResume calls do not start a second stream;
     * nothing in this class resets it.
     */
    private boolean pollingStarted = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_device_thermostat_data_show, container, false);
        // id of the view being looked up, named in the error when it is missing
        int id = R.id.fragmentContainer;
        // The lookups nest so that the binding is built only when all seven children exist. The
        // first null one falls through to the throw below.
        LinearLayout fragmentContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.fragmentContainer);
        if (fragmentContainer != null) {
            id = R.id.layoutTotalPrice;
            LinearLayout layoutTotalPrice = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTotalPrice);
            if (layoutTotalPrice != null) {
                id = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabLayout);
                if (tabLayout != null) {
                    id = R.id.textTotalPrice;
                    TextView textTotalPrice = (TextView) ViewFinder.findChildViewById(view, R.id.textTotalPrice);
                    if (textTotalPrice != null) {
                        id = R.id.textViewInstance;
                        TextView textViewInstance = (TextView) ViewFinder.findChildViewById(view, R.id.textViewInstance);
                        if (textViewInstance != null) {
                            id = R.id.textViewTotal;
                            TextView textViewTotal = (TextView) ViewFinder.findChildViewById(view, R.id.textViewTotal);
                            if (textViewTotal != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view,
                                        R.id.toolbar);
                                if (toolbar != null) {
                                    FrameLayout rootView = (FrameLayout) view;
                                    binding = new ActivityDeviceThermostatDataShowBinding(rootView, fragmentContainer, layoutTotalPrice,
                                            tabLayout, textTotalPrice, textViewInstance, textViewTotal, toolbar);
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MaterialToolbar) binding.toolbar).setVisibility(View.GONE);

        // Missing arguments or a missing device leave the tabs empty and also keep onResume from
        // polling, because device stays null.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        device = args.getParcelable("device");
        if (device == null) {
            return;
        }

        // Only level 76 makes the total-price row visible; other levels leave it as the layout
        // defines it.
        if (device.level == 76) {
            ((LinearLayout) binding.layoutTotalPrice).setVisibility(View.VISIBLE);
        }

        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(tabSelectedListener);
        // The listener is registered before the tabs exist. Tabs are added unselected so none of
        // them fires it, and the explicit select of tab 0 below then triggers onTabSelected, which
        // shows the hour chart.
        TabLayout.Tab tabHour = ((TabLayout) binding.tabLayout).newTab();
        tabHour.setText(R.string.label_hour_view);
        ((TabLayout) binding.tabLayout).addTab(tabHour, false);
        TabLayout.Tab tabDay = ((TabLayout) binding.tabLayout).newTab();
        tabDay.setText(R.string.label_day_view);
        ((TabLayout) binding.tabLayout).addTab(tabDay, false);
        TabLayout.Tab tabMonth = ((TabLayout) binding.tabLayout).newTab();
        tabMonth.setText(R.string.label_month_view);
        ((TabLayout) binding.tabLayout).addTab(tabMonth, false);
        TabLayout.Tab tabYear = ((TabLayout) binding.tabLayout).newTab();
        tabYear.setText(R.string.label_year_view);
        ((TabLayout) binding.tabLayout).addTab(tabYear, false);
        TabLayout.Tab tabSelect = ((TabLayout) binding.tabLayout).getTabAt(defaultTab);
        if (tabSelect != null) {
            tabSelect.select();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // interval waits 1 ms and then ticks every 5000 ms. ActionDispatcher maps each tick to a
        // Maybe, so a tick whose Maybe is empty emits nothing. bindUntilDestroy ends the stream on
        // destroy. An error also ends it, and pollingStarted keeps it from restarting.
        if (device != null && !pollingStarted) {
            pollingStarted = true;
            Observable
                    .interval(1L, 5000L, TimeUnit.MILLISECONDS)
                    .flatMapMaybe((Function<Long, io.reactivex.rxjava3.core.Maybe<Object>>) new ActionDispatcher(this))
                    .to(bindUntilDestroy())
                    .subscribe(new EnergyStatsConsumer(this, 0), new EnergyStatsConsumer(this, 1));
        }
    }

    /**
     * Selecting and reselecting a tab both rebuild its chart through showTab, so a reselect
     * reloads the chart with a new instance. Unselect needs no work because the replace removes
     * the old fragment.
     */
    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            showTab(DeviceThermostatDataShowFragment.this, tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // do nothing
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showTab(DeviceThermostatDataShowFragment.this, tab.getPosition());
        }
    };

    /**
     * Maps positions 0 to 3 to the hour, day, month and year charts and gives the new fragment the
     * shared bundle holding the current device. It then replaces fragmentContainer's content in a
     * child transaction. Any other position creates nothing and commits whatever currentFragment
     * already holds; nothing is committed while it is null.
     */
    public static void showTab(DeviceThermostatDataShowFragment fragment, int position) {
        fragment.fragmentArgs.putParcelable("device", fragment.device);
        switch (position) {
            case 0:
                fragment.currentFragment = new LineChartFragment2();
                fragment.currentFragment.setArguments(fragment.fragmentArgs);
                break;
            case 1:
                fragment.currentFragment = new ChartFragment();
                fragment.currentFragment.setArguments(fragment.fragmentArgs);
                break;
            case 2:
                fragment.currentFragment = new DataChartFragment();
                fragment.currentFragment.setArguments(fragment.fragmentArgs);
                break;
            case 3:
                fragment.currentFragment = new YearStatisticsFragment();
                fragment.currentFragment.setArguments(fragment.fragmentArgs);
                break;
        }

        if (fragment.currentFragment != null) {
            androidx.fragment.app.FragmentManager fr = fragment.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fr.beginTransaction();
            ft.replace(R.id.fragmentContainer, fragment.currentFragment, null);
            ft.commit();
        }
    }
}
