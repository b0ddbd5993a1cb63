/*
 * Shows energy statistics for one thermostat. onCreate binds the layout and writes the price
 * passed in the intent. It then asks the device_stats service for usage data and builds three tabs
 * over a fragment container. The device read from the intent is kept in a field so showFragment
 * can hand it to each fragment it creates. Tab changes go through EnergyTabListener, while the
 * first fragment is opened directly at the end of onCreate. The options menu item opens a bottom
 * sheet with price and cancel actions.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.device.thermostat.EnergyDataUpdater;
import app.device.thermostat.EnergyTabListener;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import app.base.BaseActivity;
import app.base.DispatchTask;
import app.choose.DeviceEntry;
import app.dialog.BottomSheetColorDialog;
import com.fenmedex.app.DialogButtonClickListener;
import app.device.TimerBarChartFragment;
import app.net.JsonRpcClient;
import app.thermostat.listener.DismissClickListener;
import com.fenmedex.app.user.UserAuthStore;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import java.util.Locale;

public class ActivityDeviceThermostatKD05P0631EnergyData extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Read from the "device" intent extra in onCreate and copied into each new fragment's
     * arguments, so it must be set before showFragment runs.
     */
    public DeviceEntry device;

    public com.fenmedex.uehome.databinding.ActivityDeviceThermostatKd05p0631EnergyDataBinding binding;

    /**
     * Through this method the container holds at most one fragment per class, tagged with the
     * class name. Every fragment present is hidden, then the requested one is either shown again
     * or created and added, so switching back reuses the same fragment instance.
     */
    public final void showFragment(final Class<? extends Fragment> clazz) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction trans = fm.beginTransaction();

        // Hiding every fragment, the requested one included, does no harm because show() comes
        // later in the same transaction and takes effect after it.
        for (Fragment fragment : fm.getFragments()) {
            trans.hide(fragment);
        }

        // The class name is also the tag used when adding, so this finds the fragment added by an
        // earlier call.
        Fragment f = fm.findFragmentByTag(clazz.getName());

        if (f == null) {
            Bundle args = new Bundle();
            // The device parcel becomes the new fragment's argument under the key "device".
            args.putParcelable("device", device);
            trans.add(R.id.container, clazz, args, clazz.getName());
        } else {
            trans.show(f);
        }
        // commit() is asynchronous, so the change is applied later on the main thread, not before
        // this method returns.
        trans.commit();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd05p0631_energy_data, null, false);
        // id always holds the ID being looked up, so a null lookup leaves the exception at the end
        // naming exactly that view; for example, a missing tab layout leaves id at
        // R.id.tab_layout.
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(view, R.id.container);
        if (container != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.text_electricity;
                TextView textElectricity = (TextView) ViewFinder.findChildViewById(view, R.id.text_electricity);
                if (textElectricity != null) {
                    id = R.id.text_electricity_fees;
                    TextView textElectricityFees = (TextView) ViewFinder.findChildViewById(view, R.id.text_electricity_fees);
                    if (textElectricityFees != null) {
                        id = R.id.text_electricity_price;
                        TextView textElectricityPrice = (TextView) ViewFinder.findChildViewById(view, R.id.text_electricity_price);
                        if (textElectricityPrice != null) {
                            id = R.id.text_total_timer;
                            TextView textTotalTimer = (TextView) ViewFinder.findChildViewById(view, R.id.text_total_timer);
                            if (textTotalTimer != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    // The binding is built only after all seven views were found,
                                    // and the root is cast to LinearLayout, so the layout's top
                                    // element must be one.
                                    setContentView((binding = new com.fenmedex.uehome.databinding.ActivityDeviceThermostatKd05p0631EnergyDataBinding((LinearLayout) view,
                                            container, tabLayout, textElectricity, textElectricityFees,
                                            textElectricityPrice, textTotalTimer, toolbar)).getRoot());

                                    Intent intent = getIntent();
                                    device = intent.getParcelableExtra("device");
                                    // The price arrives as an integer in hundredths; a missing
                                    // extra gives 0, shown as 0.00.
                                    int currentPrice = intent.getIntExtra("current_price", 0);

                                    float price;
                                    // Dividing by 100.0f keeps the fraction: 58 becomes 0.58 and
                                    // 125 becomes 1.25, and %.2f then prints two decimals.
                                    price = currentPrice / 100.0f;

                                    TextView electricityPrice = (TextView) binding.textElectricityPrice;
                                    electricityPrice.setText(String.format(Locale.getDefault(), "当前电价 %.2f元", price));

                                    // device is used without a null check, so the intent must
                                    // carry a "device" extra.
                                    String sn = device.name;
                                    Integer year = 2021;

                                    // 请求设备能耗统计
                                    ObjectNode param = JsonUtils.newObjectNode();
                                    // The request carries the signed-in user's ID, the device name
                                    // as sn, and the year.
                                    param.put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
                                    param.put("sn", sn);
                                    if (year != null) {
                                        param.put("year", year);
                                    }

                                    // The three EnergyDataUpdater instances are told apart by
                                    // their code: 0 runs on subscription, 1 receives the result
                                    // and 2 receives an error. DispatchTask runs after either
                                    // outcome, and bindUntilDestroy ends the subscription when the
                                    // activity is destroyed.
                                    JsonRpcClient.defaultClient
                                            .callRpc("device_stats", "E_info_get", param)
                                            .doOnSubscribe(new EnergyDataUpdater(this, 0))
                                            .doFinally(new DispatchTask(this))
                                            .to(bindUntilDestroy())
                                            .subscribe(new EnergyDataUpdater(this, 1), new EnergyDataUpdater(this, 2));

                                    TabLayout timeTabLayout = (TabLayout) binding.tabLayout;
                                    TabLayout.Tab timeTab = timeTabLayout.newTab();
                                    timeTab.setText("时长");
                                    // The first tab is added already selected, and the listener is
                                    // attached only after all three tabs exist, so this selection
                                    // fires no listener callback.
                                    timeTabLayout.addTab(timeTab, true);
                                    TabLayout electricityTabLayout = (TabLayout) binding.tabLayout;
                                    TabLayout.Tab electricityTab = electricityTabLayout.newTab();
                                    electricityTab.setText(getString(R.string.text_electricity));
                                    electricityTabLayout.addTab(electricityTab, false);
                                    TabLayout feesTabLayout = (TabLayout) binding.tabLayout;
                                    TabLayout.Tab feesTab = feesTabLayout.newTab();
                                    feesTab.setText("电费");
                                    feesTabLayout.addTab(feesTab, false);

                                    TabLayout listenerTabLayout = (TabLayout) binding.tabLayout;
                                    EnergyTabListener tabListener = new EnergyTabListener(this);
                                    // From here on, tab selections are handled by
                                    // EnergyTabListener, which is given this activity.
                                    listenerTabLayout.addOnTabSelectedListener(tabListener);

                                    // Opens the fragment for the preselected first tab, since no
                                    // listener saw that selection.
                                    showFragment(TimerBarChartFragment.class);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing; id names the first one not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Menu entries come from menu_empty_menu, and returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only select_info_op builds the bottom sheet; other items go straight to the base class.
        if (item.getItemId() == R.id.select_info_op) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_pop_menu_kd05p0631_energy_data, null, false);
            int id = R.id.text_cancel;
            TextView textCancel = (TextView) ViewFinder.findChildViewById(view, R.id.text_cancel);
            if (textCancel != null) {
                id = R.id.text_price;
                TextView textPrice = (TextView) ViewFinder.findChildViewById(view, R.id.text_price);
                if (textPrice != null) {
                    id = R.id.text_select_device;
                    // This view is only checked for presence, and no listener is attached to it.
                    if ((TextView) ViewFinder.findChildViewById(view, R.id.text_select_device) != null) {
                        LinearLayout root = (LinearLayout) view;
                        BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(this);
                        bottomSheetColorDialog.setContentView(root);
                        bottomSheetColorDialog.show();
                        // The price text gets a DialogButtonClickListener holding both the
                        // activity and the dialog; cancel gets a DismissClickListener with code 14
                        // on the same dialog.
                        textPrice.setOnClickListener(new DialogButtonClickListener(this, bottomSheetColorDialog));
                        textCancel.setOnClickListener(new DismissClickListener(bottomSheetColorDialog, 14));
                        // Even after showing the sheet, the item is still passed to the base
                        // class, and its result is returned.
                        return super.onOptionsItemSelected(item);
                    }
                }
            }
            // Same missing-view report as in onCreate, here for the pop menu layout.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return super.onOptionsItemSelected(item);
    }
}
