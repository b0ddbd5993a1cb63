/*
 * Shows thermostat data under four tabs, each of which puts a new child fragment into
 * R.id.fragmentContainer, and polls for fresh data while a device is set. onCreateView inflates
 * and binds the layout, reads the device from the fragment's arguments and, only when one is
 * present, registers the tab listener, adds the tabs and selects tab 0. The listener passes the
 * tab's index to the static showTabFragment, which stores the device in the shared childArgs
 * bundle, creates the matching child and hands it to a fragment transaction. M() starts the
 * polling chain through ShowDataLoader and two ShowDataConsumer instances.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

import java.util.concurrent.TimeUnit;

import loader.ShowDataLoader;

import model.Device;

import stream.EventStream;

import ui.ShowDataConsumer;
import ui.TabHelper;

public class FragmentDeviceThermostatShowData extends BaseFragment {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.toolbar)
    public Toolbar tb;
    @BindView(R.id.textViewInstance)
    public TextView textViewInstance;
    @BindView(R.id.textViewTotal)
    public TextView textViewTotal;
    @BindView(R.id.textTotalPrice)
    public TextView mTextTotalPrice;
    @BindView(R.id.layoutTotalPrice)
    public LinearLayout mLayoutTotalPrice;

    /**
     * Index of the tab chosen at startup; 0 is the first tab added, the hour view.
     */
    public static final int defaultTab = 0;
    public Device device;

    /**
     * The child most recently created by showTabFragment; it stays null until a position from 0 to
     * 3 has been shown.
     */
    public Fragment currentFragment = null;

    /**
     * One Bundle shared by every child fragment that showTabFragment creates; each call puts the
     * current device into it under the key "device" again.
     */
    public final Bundle childArgs = new Bundle();

    /**
     * Callbacks a and c both route to showTabFragment with tab.e, and b does nothing, so either
     * callback leads to the same index-based choice of child.
     */
    public final TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
        @Override
        public void a(TabLayout.Tab tab) {
            showTabFragment(FragmentDeviceThermostatShowData.this, tab.e);
        }

        @Override
        public void b(TabLayout.Tab tab) {
        }

        @Override
        public void c(TabLayout.Tab tab) {
            showTabFragment(FragmentDeviceThermostatShowData.this, tab.e);
        }
    };

    /**
     * Static and given the parent explicitly, so the anonymous listener passes
     * FragmentDeviceThermostatShowData.this. Positions 0 to 3 pick the hour, day, month and year
     * fragments, in the order the tabs are added in onCreateView. For example, position 2 creates
     * FragmentThermostatDataShowMonth with childArgs.
     */
    public static void showTabFragment(FragmentDeviceThermostatShowData parent, int position) {
        parent.childArgs.putParcelable("device", parent.device);
        switch (position) {
            case 0:
                parent.currentFragment = new FragmentThermostatDataShowHour();
                parent.currentFragment.Z(parent.childArgs);
                break;
            case 1:
                parent.currentFragment = new FragmentThermostatDataShowDay();
                parent.currentFragment.Z(parent.childArgs);
                break;
            case 2:
                parent.currentFragment = new FragmentThermostatDataShowMonth();
                parent.currentFragment.Z(parent.childArgs);
                break;
            case 3:
                parent.currentFragment = new FragmentThermostatDataShowYear();
                parent.currentFragment.Z(parent.childArgs);
                break;
        }
        // A position outside 0 to 3 leaves currentFragment unchanged, so the transaction runs only
        // if an earlier call has already created a child, and then it uses that earlier child.
        if (parent.currentFragment != null) {
            FragmentManager fragmentManager = parent.i();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.f(R.id.fragmentContainer, parent.currentFragment, null);
            transaction.c();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_device_thermostat_data_show, container, false);
        ButterKnife.bind(this, view);
        tb.setVisibility(View.GONE);
        Bundle args = g;
        // Without arguments, or without a device in them, no listener is registered and no tabs
        // are added. device then stays null, so M() starts no polling.
        if (args != null) {
            device = args.getParcelable("device");
            if (device != null) {
                // Only a device whose type equals 0x4c makes the total-price layout visible; for
                // every other type its visibility stays as the layout set it.
                if (device.type == 0x4c) {
                    mLayoutTotalPrice.setVisibility(View.VISIBLE);
                }
                // The listener is attached before the tabs are added and before a() is called on
                // the default tab, so any callback those calls raise already reaches
                // showTabFragment.
                tabLayout.a(tabSelectedListener);
                TabHelper.addTab(tabLayout, R.string.label_hour_view, false);
                TabHelper.addTab(tabLayout, R.string.label_day_view, false);
                TabHelper.addTab(tabLayout, R.string.label_month_view, false);
                TabHelper.addTab(tabLayout, R.string.label_year_view, false);
                // The looked-up tab is checked for null before a() is called on it.
                TabLayout.Tab tab = tabLayout.h(defaultTab);
                if (tab != null) tab.a();
            }
        }
        return view;
    }

    @Override
    public void M() {
        // device is set only in onCreateView, so polling runs only when the arguments held a
        // device. The period is 5 * 1000 = 5000 milliseconds, and each tick goes through
        // ShowDataLoader and bindLifecycle() before being handed to two ShowDataConsumer instances
        // that differ only by the flag 0 or 1.
        super.M();
        // Poll the device data every five seconds.
        if (device != null)
            EventStream.interval(1, 5 * 1000, TimeUnit.MILLISECONDS)
                    .flatMap(new ShowDataLoader(this)).compose(bindLifecycle())
                    .subscribe(new ShowDataConsumer(this, 0),
                            new ShowDataConsumer(this, 1));
    }

}
