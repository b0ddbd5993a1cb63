/*
 * Shows a device's temperature history as four chart tabs (hour, day, month and year), swapping a
 * child chart fragment into fragmentContainer on each selection. onCreateView builds the binding,
 * and onViewCreated reads the device argument, adds the tabs and selects the first. showTab fills
 * a shared Bundle and replaces the child fragment. While the fragment is resumed with a device, a
 * five-second interval drives ActionDispatcher and feeds ThermostatTempConsumer; onPause disposes
 * it.
 */
package com.fenmedex.app;

import autodispose2.ObservableSubscribeProxy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.FragmentDeviceThermostatShowTempBinding;
import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

import app.action.ActionDispatcher;
import app.base.BaseProgressFragment;
import app.choose.DeviceEntry;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import viewbinding.ViewFinder;

import java.util.concurrent.TimeUnit;

public class ThermostatTempTabFragment extends BaseProgressFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Tab positions follow the order of the addTab calls in onViewCreated; changing either order
     * breaks the mapping in showTab.
     */
    public static final int TAB_HOUR = 0;
    private static final int TAB_DAY = 1;
    private static final int TAB_MONTH = 2;
    private static final int TAB_YEAR = 3;
    /**
     * Assigned in onCreateView, so it is null before that and must not be read earlier.
     */
    public FragmentDeviceThermostatShowTempBinding binding;
    /**
     * Read from the device argument; it stays null without arguments, which turns off polling in
     * onResume.
     */
    public DeviceEntry device;

    /**
     * 当前显示的Fragment
     */
    public Fragment currentFragment = null;
    /**
     * One Bundle instance, refilled on every tab switch and handed to each new chart fragment.
     */
    public final Bundle fragmentArgs = new Bundle();

    /**
     * Kept so that onPause can stop the polling chain.
     */
    private Disposable pollDisposable;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_thermostat_show_temp, container, false);
        int missingId = R.id.fragmentContainer;
        // Each lookup first records the id it needs, so when one returns null the exception names
        // that view; a missing tabLayout, for example, gives its resource name.
        LinearLayout fragmentContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.fragmentContainer);
        if (fragmentContainer != null) {
            missingId = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {
                missingId = R.id.textAverageTemp;
                TextView textAverageTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textAverageTemp);
                if (textAverageTemp != null) {
                    missingId = R.id.textMaxTemp;
                    TextView textMaxTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textMaxTemp);
                    if (textMaxTemp != null) {
                        missingId = R.id.textMinTemp;
                        TextView textMinTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textMinTemp);
                        if (textMinTemp != null) {
                            missingId = R.id.textViewInstanceDliver;
                            View divider = ViewFinder.findChildViewById(view, R.id.textViewInstanceDliver);
                            if (divider != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view,
                                        R.id.toolbar);
                                if (toolbar != null) {
                                    // The layout root must be a FrameLayout; binding holds it
                                    // together with the seven child views.
                                    FrameLayout root = (FrameLayout) view;
                                    binding = new FragmentDeviceThermostatShowTempBinding(root, fragmentContainer, tabLayout, textAverageTemp,
                                            textMaxTemp, textMinTemp, divider, toolbar);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Removes every item already in the menu, so this screen shows none.
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MaterialToolbar) binding.toolbar).setVisibility(View.GONE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            device = (DeviceEntry) arguments.getParcelable("device");
        }
        ((TabLayout) binding.tabLayout).addOnTabSelectedListener(tabSelectedListener);

        // The listener is attached before the tabs exist so that the select() at the end reaches
        // onTabSelected. The tabs are added unselected so none becomes current before that.
        TabLayout hourTabs = (TabLayout) binding.tabLayout;
        TabLayout.Tab hourTab = hourTabs.newTab();
        hourTab.setText(R.string.label_hour_view);
        hourTabs.addTab(hourTab, false);
        TabLayout dayTabs = (TabLayout) binding.tabLayout;
        TabLayout.Tab dayTab = dayTabs.newTab();
        dayTab.setText(R.string.label_day_view);
        dayTabs.addTab(dayTab, false);
        TabLayout monthTabs = (TabLayout) binding.tabLayout;
        TabLayout.Tab monthTab = monthTabs.newTab();
        monthTab.setText(R.string.label_month_view);
        monthTabs.addTab(monthTab, false);
        TabLayout yearTabs = (TabLayout) binding.tabLayout;
        TabLayout.Tab yearTab = yearTabs.newTab();
        yearTab.setText(R.string.label_year_view);
        yearTabs.addTab(yearTab, false);
        // Selecting tab 0 fires onTabSelected, which shows the hour-view LineChartFragment first.
        TabLayout.Tab tab = ((TabLayout) binding.tabLayout).getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting the current tab also replaces its chart with a fresh fragment instance.
            showTab(ThermostatTempTabFragment.this, tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showTab(ThermostatTempTabFragment.this, tab.getPosition());
        }
    };

    /**
     * Static, taking the fragment explicitly; it is called from the tab listener.
     */
    public static void showTab(ThermostatTempTabFragment tab, int position) {
        // All four charts receive the same device, with average, max and min display turned on.
        tab.fragmentArgs.putParcelable("device", tab.device);
        tab.fragmentArgs.putBoolean("show_average", true);
        tab.fragmentArgs.putBoolean("show_max", true);
        tab.fragmentArgs.putBoolean("show_min", true);
        // Positions outside 0-3 leave currentFragment at its previous value.
        switch (position) {
            case TAB_HOUR: {
                Bundle args = tab.fragmentArgs;
                Fragment fragment = new LineChartFragment();
                fragment.setArguments(args);
                tab.currentFragment = fragment;
                break;
            }
            case TAB_DAY: {
                tab.currentFragment = DailyChartFragment.newInstance(tab.fragmentArgs);
                break;
            }
            case TAB_MONTH: {
                tab.currentFragment = DeviceChartFragment.newInstance(tab.fragmentArgs);
                break;
            }
            case TAB_YEAR: {
                tab.currentFragment = DataChartFragment2.newInstance(tab.fragmentArgs);
                break;
            }
        }

        if (tab.currentFragment != null) {
            androidx.fragment.app.FragmentManager fm = tab.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            // replace removes whatever child is in fragmentContainer before adding the new one;
            // commit schedules the change rather than running it at once.
            ft.replace(R.id.fragmentContainer, tab.currentFragment, null);

            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The interval starts 1 ms after resume and then ticks every 5000 ms, so resuming at 0
        // gives ticks near 1 ms, 5001 ms and 10001 ms. Each tick is mapped through
        // ActionDispatcher with flatMapMaybe. Results go to ThermostatTempConsumer kind 0, and an
        // error goes to kind 1, which ends the chain until the next onResume.
        if (device != null) {
            // Runs only when a device was passed in. The chain is bound to bindUntilDestroy and is
            // also disposed in onPause, so it stops when the fragment pauses or is destroyed.
            pollDisposable = ((ObservableSubscribeProxy) Observable.interval(1L, 5000L, TimeUnit.MILLISECONDS).flatMapMaybe(new ActionDispatcher(this))
                    .to(bindUntilDestroy()))
                    .subscribe(new ThermostatTempConsumer(this, 0), new ThermostatTempConsumer(this, 1));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pollDisposable != null) {
            // Nulled after disposing so that a repeated onPause skips it.
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }
}
