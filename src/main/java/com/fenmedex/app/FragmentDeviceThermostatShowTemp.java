/*
 * Shows a thermostat's temperature history in one of four child chart fragments picked by tab,
 * with the toolbar hidden. Building the view reads the device from g, attaches the tab listener,
 * adds hour, day, month and year tabs in that order and calls a() on the default tab. The listener
 * routes each tab's e index into showTabFragment, which fills the shared fragmentArgs Bundle and
 * places a new child in R.id.fragmentContainer. M subscribes a chain built from l_2.u and bound to
 * this fragment's lifecycle, but only when a device was read.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

import java.util.concurrent.TimeUnit;

import base.BaseFragment;
import model.Device;
import ui.ShowTempCallback;
import ui.TabUtils;
import ui.TempDayFragment;
import ui.TempHourFragment;
import ui.TempMonthFragment;
import ui.TempYearFragment;

import x8.l_2;

public class FragmentDeviceThermostatShowTemp extends BaseFragment {

    /**
     * Position used for the initial tab; 0 is the hour tab because the hour tab is added first.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    @BindView(R.id.toolbar)
    public Toolbar tb;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.textAverageTemp)
    public TextView textAverageTemp;

    @BindView(R.id.textMinTemp)
    public TextView textMinTemp;

    @BindView(R.id.textMaxTemp)
    public TextView textMaxTemp;

    public Device device;

    /**
     * Child last built by showTabFragment; null until the first build, and replaced rather than
     * cleared on each later one.
     */
    public Fragment currentFragment = null;

    /**
     * One Bundle instance is reused for every child fragment, with its four keys rewritten just
     * before each child is created.
     */
    public final Bundle fragmentArgs = new Bundle();

    /**
     * a and c both rebuild the child for the tab's e index, so each of those callbacks swaps in a
     * fresh fragment; b does nothing.
     */
    public final TabLayout.d_2 onTabSelectedListener = new TabLayout.d_2() {
        @Override
        public void a(TabLayout.Tab tab) {
            showTabFragment(FragmentDeviceThermostatShowTemp.this, tab.e);
        }

        @Override
        public void b(TabLayout.Tab tab) {

        }

        @Override
        public void c(TabLayout.Tab tab) {
            showTabFragment(FragmentDeviceThermostatShowTemp.this, tab.e);
        }
    };

    /**
     * Maps tabIndex to a child: 0 hour, 1 day, 2 month, 3 year, matching the order of the addTab
     * calls. An index outside 0–3 matches no case and leaves currentFragment as it was.
     */
    public static void showTabFragment(FragmentDeviceThermostatShowTemp fragment, int tabIndex) {

        // device is stored even when null, which happens if g was null or had no "device" entry.
        fragment.fragmentArgs.putParcelable("device", fragment.device);
        fragment.fragmentArgs.putBoolean("show_average", true);
        fragment.fragmentArgs.putBoolean("show_max", true);
        fragment.fragmentArgs.putBoolean("show_min", true);

        switch (tabIndex) {
            case 0:
                Fragment hourFragment = new TempHourFragment();
                hourFragment.Z(fragment.fragmentArgs);
                fragment.currentFragment = hourFragment;
                break;
            case 1:
                fragment.currentFragment = TempDayFragment.newInstance(fragment.fragmentArgs);
                break;
            case 2:
                fragment.currentFragment = TempMonthFragment.newInstance(fragment.fragmentArgs);
                break;
            case 3:
                fragment.currentFragment = TempYearFragment.newInstance(fragment.fragmentArgs);
                break;
        }

        // Null only when no case has ever matched, for example a first call with an out-of-range
        // index.
        if (fragment.currentFragment != null) {
            FragmentManager ft = fragment.i();
            // A new BackStackRecord is made on each call, so every tab switch is its own
            // transaction targeting R.id.fragmentContainer with a null tag.
            androidx.fragment.app.BackStackRecord ft2 = new androidx.fragment.app.BackStackRecord(ft);
            ft2.f(R.id.fragmentContainer, fragment.currentFragment, null);
            ft2.c();
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_thermostat_show_temp, container, false);
        ButterKnife.a(this, view);

        this.tb.setVisibility(View.GONE);

        // device is read only here, so it stays null when g is null or lacks "device", and then M
        // subscribes nothing.
        if (g != null) {
            this.device = g.getParcelable("device");
        }

        // Attached before the tabs are added and before defaultTab.a() is called, so callbacks
        // fired by those calls already reach showTabFragment.
        tabLayout.a(onTabSelectedListener);

        TabUtils.addTab(tabLayout, R.string.label_hour_view, false);
        TabUtils.addTab(tabLayout, R.string.label_day_view, false);
        TabUtils.addTab(tabLayout, R.string.label_month_view, false);
        TabUtils.addTab(tabLayout, R.string.label_year_view, false);

        // If h returns null for DEFAULT_TAB_INDEX, the call below is skipped.
        TabLayout.Tab defaultTab = tabLayout.h(DEFAULT_TAB_INDEX);

        if (defaultTab != null) {
            defaultTab.a();
        }

        return view;
    }

    @Override
    public void D(Menu menu, MenuInflater menuInflater) {
        // Removes every item from the passed menu.
        menu.clear();
    }

    @Override
    public void M() {
        super.M();

        // The chain's two outcomes go to ShowTempCallback instances created with 0 and 1; with no
        // device nothing is subscribed.
        if (device != null) {
            l_2.u(1, 5000, TimeUnit.MILLISECONDS)//第一个表示延迟1毫秒启动，第二个表示间隔5秒，第3个表示毫秒为时间单位
                    .F(new l1.b_2(this))
                    .J(bindLifecycle())
                    .e(new ShowTempCallback(this, 0), new ShowTempCallback(this, 1));
        }
    }
}
