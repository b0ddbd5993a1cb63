/*
 * Switches between two thermostat views with a radio group. Checking the temperature button puts a
 * ThermostatTempTabFragment into the fragment_show container, and checking the date button puts in
 * a DeviceThermostatDataShowFragment. The checked button's text gets the theme color and the other
 * button's text turns white. onCreate builds and checks the view binding, attaches the change
 * listener, then checks one button according to the "initView" extra; that check fires the
 * listener, which shows the first fragment.
 */
package com.fenmedex.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;
import app.binding2.DialogTimePickerBinding;
import viewbinding.ViewFinder;

public class ActivityDeviceThermostatShowTempAndData extends BaseActivity {

    public DialogTimePickerBinding binding;
    /**
     * Last fragment built by showFragment; a viewId other than 0 or 1 leaves it unchanged, and if
     * it is non-null that same fragment is put into the container again.
     */
    public Fragment currentFragment = null;
    /**
     * One Bundle reused for every fragment: showFragment writes the intent's device into it and
     * passes this same instance to each new fragment's setArguments.
     */
    public final Bundle fragmentArgs = new Bundle();

    public static void showFragment(ActivityDeviceThermostatShowTempAndData activity, int viewId) {
        activity.fragmentArgs.putParcelable("device",
                activity.getIntent().getParcelableExtra("device"));
        switch (viewId) {
            case 0:
                activity.currentFragment = new ThermostatTempTabFragment();
                activity.currentFragment.setArguments(activity.fragmentArgs);
                break;
            case 1:
                activity.currentFragment = new DeviceThermostatDataShowFragment();
                activity.currentFragment.setArguments(activity.fragmentArgs);
                break;
        }

        if (activity.currentFragment != null) {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_show, activity.currentFragment, null);
            fragmentTransaction.commit();
        }
    }


    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps the checked button ID to a showFragment index: radioTemp gives 0 and radioDate
            // gives 1; any other ID, including -1 when the group is cleared, calls nothing.
            switch (checkedId) {
                case R.id.radioTemp:
                    showFragment(ActivityDeviceThermostatShowTempAndData.this, 0);
                    break;
                case R.id.radioDate:
                    showFragment(ActivityDeviceThermostatShowTempAndData.this, 1);
                    break;

            }

            // Runs on every change after the switch above, whichever case matched, so the checked
            // button always ends up in the theme color.
            if (((RadioButton) binding.quaternaryView).isChecked()) {
                ((RadioButton) binding.quaternaryView).setTextColor(getResources()
                        .getColor(R.color.theme_color_primary));
                ((RadioButton) binding.secondaryView).setTextColor(Color.WHITE);
            } else {
                ((RadioButton) binding.secondaryView).setTextColor(getResources()
                        .getColor(R.color.theme_color_primary));
                ((RadioButton) binding.quaternaryView).setTextColor(Color.WHITE);
            }
        }
    };

    public int initialView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_show_temp_and_data, null, false);
        int missingId = R.id.fragment_show;
        FrameLayout fragmentShow = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_show);
        if (fragmentShow != null) {
            missingId = R.id.radioDate;
            RadioButton radioDate = (RadioButton) ViewFinder.findChildViewById(view, R.id.radioDate);
            if (radioDate != null) {
                missingId = R.id.radioGroupShow;
                RadioGroup radioGroupShow = (RadioGroup) ViewFinder.findChildViewById(view, R.id.radioGroupShow);
                if (radioGroupShow != null) {
                    missingId = R.id.radioTemp;
                    RadioButton radioTemp = (RadioButton) ViewFinder.findChildViewById(view, R.id.radioTemp);
                    if (radioTemp != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new DialogTimePickerBinding((FrameLayout) view, fragmentShow, radioDate,
                                    radioGroupShow, radioTemp, toolbar);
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

        ((RadioGroup) binding.tertiaryView).setOnCheckedChangeListener(checkedChangeListener);

        // The listener was attached just above, so setChecked fires it and the first fragment
        // appears. An "initView" of 1 checks secondaryView; any other value, including -1 when the
        // extra is missing, checks quaternaryView.
        initialView = getIntent().getIntExtra("initView", -1);
        if (initialView == 1) {
            ((RadioButton) binding.secondaryView).setChecked(true);
        } else {
            ((RadioButton) binding.quaternaryView).setChecked(true);
        }
    }

    @Override
    public boolean showHomeAsUp() {
        return false;
    }
}
