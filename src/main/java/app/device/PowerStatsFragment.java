/*
 * Shows a device's power figures (real-time power, today's and yesterday's maximum) above a day,
 * month and year tab bar and a fragment container. onViewCreated reads the device from the
 * arguments, adds the tabs, selects the first and requests today's "P" series. onResume requests
 * the device status on every resume. DeviceStatusHandler receives status results with codes 0 and
 * 1 and the series with codes 2 and 3.
 */
package app.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

import java.util.Calendar;

import app.api.request.DeviceApi;
import app.base.BaseProgressFragment;
import app.binding2.DialogTimePickerBinding;
import app.choose.DeviceEntry;
import autodispose2.SingleSubscribeProxy;
import viewbinding.ViewFinder;

public class PowerStatsFragment extends BaseProgressFragment {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public Fragment host=null;
    /**
     * Built in onCreateView; onViewCreated casts its secondaryView to the tab bar.
     */
    public DialogTimePickerBinding binding;

    /**
     * Stays null until onViewCreated reads the "device" argument; both requests are skipped while
     * it is null.
     */
    public DeviceEntry device;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_power_data_statistics, container, false);
        // id always names the lookup in progress, so the exception below reports the first missing
        // view.
        int id = R.id.fragment_container;
        LinearLayout fragmentContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.fragment_container);
        if (fragmentContainer != null) {
            id = R.id.tab_Layout;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, R.id.tab_Layout);
            if (tabLayout != null) {
                id = R.id.text_real_time_power;
                TextView textRealTimePower = (TextView) ViewFinder.findChildViewById(view, R.id.text_real_time_power);
                if (textRealTimePower != null) {
                    id = R.id.text_today_max;
                    TextView textTodayMax = (TextView) ViewFinder.findChildViewById(view, R.id.text_today_max);
                    if (textTodayMax != null) {
                        id = R.id.text_yesterday_max;
                        TextView textYesterdayMax = (TextView) ViewFinder.findChildViewById(view, R.id.text_yesterday_max);
                        if (textYesterdayMax != null) {
                            binding = new DialogTimePickerBinding((LinearLayout) view, fragmentContainer, tabLayout,
                                    textRealTimePower, textTodayMax, textYesterdayMax);
                            return binding.getRootLayout();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume first runs after onViewCreated, so the device is already read when present;
        // each resume sends a fresh status request bound with bindLifecycle.
        if (device != null) {
            ((SingleSubscribeProxy) DeviceApi.getStatus(device.name)
                    .to(bindLifecycle()))
                    .subscribe(
                            new DeviceStatusHandler(this, 0),
                            new DeviceStatusHandler(this, 1)
                    );
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if(getArguments()!=null) {
            device = getArguments().getParcelable("device");
        }
        TabLayout tabLayout = (TabLayout) binding.secondaryView;
        // The listener is attached before the tabs are added unselected, so the explicit select()
        // below is the first selection it sees.
        tabLayout.addOnTabSelectedListener(new DeviceTabListener(this));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_day_view), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_month_view), false);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_year_view), false);

        // DEFAULT_VIEW_TYPE 0 selects the day tab; the null check covers a tab bar without tabs.
        TabLayout.Tab firstTab = tabLayout.getTabAt(DEFAULT_VIEW_TYPE);
        if (firstTab != null) {
            firstTab.select();
        }


        // Requests only the series listed in all for the current year, 1-based month and day of
        // month; this request is bound with bindUntilDestroy.
        Calendar now = Calendar.getInstance();
        String[] all = new String[]{"P"};
        if (device != null) {
        app.api.request.DeviceStatsApi.getOtherStats(device.name, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), null,all)
                .to(bindUntilDestroy())
                .subscribe(
                       new DeviceStatusHandler(this,2),
                     new DeviceStatusHandler(this,3)
                );
        }
    }

}
