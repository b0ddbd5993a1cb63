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

import app.base.BaseProgressFragment;
import app.choose.DeviceEntry;
import ui.ShowTempCallback;
import ui.TabUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * Hosts four tabs (hour, day, month, year) and puts one child fragment for the picked tab into
 * R.id.fragmentContainer.
 */
public class FragmentDeviceThermostatShowTemp extends BaseProgressFragment {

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

    public DeviceEntry device;

    public Fragment currentFragment = null;

    /**
     * This same Bundle object is passed to every child built on a tab switch, so its keys are
     * written again before each use.
     */
    public final Bundle fragmentArgs = new Bundle();

    /**
     * Callbacks a and c both rebuild the child for the tab's index; b does nothing.
     */
    public final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            showTabFragment(FragmentDeviceThermostatShowTemp.this, tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showTabFragment(FragmentDeviceThermostatShowTemp.this, tab.getPosition());
        }
    };

    /**
     * Only indexes 0 to 3 create a child; any other index leaves currentFragment as it was.
     */
    public static void showTabFragment(FragmentDeviceThermostatShowTemp fragment, int tabIndex) {

        // device is null when the host passed no "device" argument, and children then receive a
        // null device.
        fragment.fragmentArgs.putParcelable("device", fragment.device);
        fragment.fragmentArgs.putBoolean("show_average", true);
        fragment.fragmentArgs.putBoolean("show_max", true);
        fragment.fragmentArgs.putBoolean("show_min", true);

        switch (tabIndex) {
            case 0:
                // The hour tab is built with its constructor and handed fragmentArgs through Z;
                // the other tabs use newInstance.
                Fragment hourFragment = new LineChartFragment();
                hourFragment.setArguments(fragment.fragmentArgs);
                fragment.currentFragment = hourFragment;
                break;
            case 1:
                fragment.currentFragment = DailyChartFragment.newInstance(fragment.fragmentArgs);
                break;
            case 2:
                fragment.currentFragment = DeviceChartFragment.newInstance(fragment.fragmentArgs);
                break;
            case 3:
                fragment.currentFragment = DataChartFragment2.newInstance(fragment.fragmentArgs);
                break;
        }

        // This guard covers an unmatched index before any child has been created.
        if (fragment.currentFragment != null) {
            FragmentManager ft = fragment.getChildFragmentManager();
            // Each switch commits its own transaction on the manager returned by getChildFragmentManager().
            androidx.fragment.app.FragmentTransaction ft2 = ft.beginTransaction();
            ft2.replace(R.id.fragmentContainer, fragment.currentFragment, null);
            ft2.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_thermostat_show_temp, container, false);
        ButterKnife.bind(this, view);

        // The bound toolbar is kept hidden on this screen.
        this.tb.setVisibility(View.GONE);

        if (getArguments() != null) {
            this.device = getArguments().getParcelable("device");
        }

        // Attached before the tabs are added and the default tab is picked, so it is already in
        // place for that pick.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        // The order of these calls sets the tab indexes 0 to 3 that showTabFragment switches on.
        TabUtils.addTab(tabLayout, R.string.label_hour_view, false);
        TabUtils.addTab(tabLayout, R.string.label_day_view, false);
        TabUtils.addTab(tabLayout, R.string.label_month_view, false);
        TabUtils.addTab(tabLayout, R.string.label_year_view, false);

        // h can return null, so the pick below is guarded.
        TabLayout.Tab defaultTab = tabLayout.getTabAt(DEFAULT_TAB_INDEX);

        if (defaultTab != null) {
            defaultTab.select();
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Leaves this screen with no menu items.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Polling starts only when a device was passed in the arguments.
        if (device != null) {
            Observable.interval(1, 5000, TimeUnit.MILLISECONDS)//第一个表示延迟1毫秒启动，第二个表示间隔5秒，第3个表示毫秒为时间单位
                    .F(new l1.b_2(this))
                    .J(bindLifecycle())
                    .e(new ShowTempCallback(this, 0), new ShowTempCallback(this, 1));
        }
    }
}
