/*
 * Shows either power or electricity statistics for one device in a single fragment container.
 * onCreate resolves the required views, builds the binding and attaches RadioCheckedChangeListener
 * to the radio group. It then reads the device from the intent and checks radio_power, so the
 * group's change listener runs for the first load. showStatisticsFragment builds the chosen
 * fragment with the device as an argument and swaps it into the container.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.RadioCheckedChangeListener;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;

import app.binding2.DialogTimePickerBinding;

import app.choose.DeviceEntry;

import app.device.ElectricityStatisticsFragment;
import app.device.PowerStatsFragment;

public class ActivityDeviceEnergyDataStatistics extends BaseActivity {
    /**
     * tertiaryView is used as the RadioGroup and quaternaryView as the power RadioButton.
     */
    public DialogTimePickerBinding binding;
    public DeviceEntry device;
    public static final int REQUEST_CODE = 0;

    /**
     * Index 0 gives PowerStatsFragment and 1 gives ElectricityStatisticsFragment, each a new
     * instance with a Bundle holding the device under "device"; any other index builds nothing and
     * leaves the container unchanged.
     */
    public final void showStatisticsFragment(int index) {
        Fragment fragmentToShow = null;
        Bundle extras = new Bundle();
        extras.putParcelable("device", this.device);

        switch (index) {
            case 0:
                fragmentToShow = new PowerStatsFragment();
                fragmentToShow.setArguments(extras);
                break;
            case 1:
                fragmentToShow = new ElectricityStatisticsFragment();
                fragmentToShow.setArguments(extras);
                break;
        }

        if (fragmentToShow != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 在正确的容器 R.id.fragment_container 中显示 Fragment
            transaction.replace(R.id.fragment_container, fragmentToShow, null);
            // commit schedules the transaction, which is applied asynchronously rather than during
            // this call.
            transaction.commit();
        }
    }


    @Override
    public boolean showHomeAsUp() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_energy_data_statistics, null, false);
        // missingId is set before each lookup so the error below names the first view found
        // missing.
        int missingId = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findView(view, R.id.fragment_container);
        if (fragmentContainer != null) {
            missingId = R.id.radio_electric;
            RadioButton radioElectric = (RadioButton) ViewFinder.findView(view, R.id.radio_electric);
            if (radioElectric != null) {
                missingId = R.id.radio_group;
                RadioGroup radioGroup = (RadioGroup) ViewFinder.findView(view, R.id.radio_group);
                if (radioGroup != null) {
                    missingId = R.id.radio_power;
                    RadioButton radioPower = (RadioButton) ViewFinder.findView(view, R.id.radio_power);
                    if (radioPower != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(view, R.id.toolbar);
                        if (toolbar != null) {
                            this.binding = new DialogTimePickerBinding((LinearLayout) view, fragmentContainer,
                                    radioElectric, radioGroup, radioPower, toolbar);

                            setContentView(binding.getRootLayout());
                            ((RadioGroup) binding.tertiaryView).setOnCheckedChangeListener(new RadioCheckedChangeListener(this));
                            // Read before radio_power is checked below, so anything that check
                            // triggers already sees the device.
                            this.device = getIntent().getParcelableExtra("device");
                            // 页面初始化时，手动选中 radio_power 来触发第一次数据加载
                            ((RadioButton) this.binding.quaternaryView).setChecked(true);
                            return;
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returns null; the message carries the full resource name of
        // that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
