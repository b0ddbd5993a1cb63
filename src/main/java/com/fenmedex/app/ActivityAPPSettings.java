/*
 * Hosts the app settings. The activity puts a SettingsFragment into settingsLayout, and the
 * fragment shows sound and vibrate switches and an area line built from the saved server and a
 * country-name map. Three rows are wired to SettingsClickListener with codes 0, 1 and 2, and the
 * area row is hidden when the is_change_area_enabled resource is false. The fragment listens to
 * the default shared preferences from onViewCreated until onDestroyView, and each change runs
 * refreshSettings so the screen follows values changed elsewhere.
 */
package com.fenmedex.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenmedex.uehome.R;

import java.util.AbstractMap;

import app.base.BaseActivity;
import app.base.CountryNames;
import app.binding2.DialogWeekConfigBinding;
import network.NetworkUtils;
import app.error.SettingsPrefs;
import android.preference.PreferenceManager;
import viewbinding.ViewFinder;

/**
 * 应用设置界面
 */
public class ActivityAPPSettings extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_settings);

        // Display the fragment as the main content.
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in settingsLayout. The commit is applied
        // asynchronously after onCreate returns.
        transaction.replace(R.id.settingsLayout, new SettingsFragment(), null);
        transaction.commit();
    }

    /**
     * Settings body. It listens to the default shared preferences and redraws the switches and
     * the server line on any change.
     */
    public static class SettingsFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

        public static final int defaultCode = 0;

        public DialogWeekConfigBinding binding;

        public CountryNames areaManager;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Built once per fragment in onCreate, before the view exists, so refreshSettings can
            // rely on it. The extra entry pairs the key "Auto" with the localized auto label.
            areaManager = CountryNames.buildCountryMap();
            // 加入 Auto 选项
            areaManager.extraEntries.add(new AbstractMap.SimpleEntry<>("Auto", getString(R.string.common_text_auto)));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_app_settings, container, false);
            // Same pattern as the activities: id tracks each lookup, so the exception names the
            // first missing view.
            int id = R.id.lineArea;
            LinearLayout lineArea = (LinearLayout) ViewFinder.find(view, R.id.lineArea);
            if (lineArea != null) {
                id = R.id.lineSound;
                LinearLayout lineSound = (LinearLayout) ViewFinder.find(view, R.id.lineSound);
                if (lineSound != null) {
                    id = R.id.lineVibrate;
                    LinearLayout lineVibrate = (LinearLayout) ViewFinder.find(view, R.id.lineVibrate);
                    if (lineVibrate != null) {
                        id = R.id.switchSound;
                        SwitchCompat switchSound = (SwitchCompat) ViewFinder.find(view, R.id.switchSound);
                        if (switchSound != null) {
                            id = R.id.switchVibrate;
                            SwitchCompat switchVibrate = (SwitchCompat) ViewFinder.find(view, R.id.switchVibrate);
                            if (switchVibrate != null) {
                                id = R.id.textViewAreaDetail;
                                TextView textViewAreaDetail = (TextView) ViewFinder.find(view, R.id.textViewAreaDetail);
                                if (textViewAreaDetail != null) {
                                    // From here on, the six views are reached only through this
                                    // binding's fields, under the names the binding gives them.
                                    binding = new DialogWeekConfigBinding((LinearLayout) view, lineArea, lineSound,
                                            lineVibrate, switchSound, switchVibrate, textViewAreaDetail);
                                    return binding.getRootLayout();
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            ((LinearLayout) binding.quaternaryView).setOnClickListener(new SettingsClickListener(this, 0));
            ((LinearLayout) binding.primaryView).setOnClickListener(new SettingsClickListener(this, 1));
            ((LinearLayout) binding.tertiaryView).setOnClickListener(new SettingsClickListener(this, 2));

            // Registered only once the binding exists and removed in onDestroyView, so change
            // callbacks arrive only while the views are there.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this);

            // 不允许修改地区
            if (getResources().getBoolean(R.bool.is_change_area_enabled) == false) {
                ((LinearLayout) binding.tertiaryView).setVisibility(LinearLayout.GONE);
            }

            // Fills the screen once now, because the listener fires only on later changes.
            refreshSettings();
        }

        @Override
        public void onDestroyView() {
            PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroyView();
        }

        /**
         * Redraws from SettingsPrefs rather than from the changed key, so every call shows all
         * three values. The area line is the country name for the saved server, a space, then the
         * server. A server with no known name shows the unknown label in place of the name.
         */
        public final void refreshSettings() {
            ((SwitchCompat) binding.secondaryView).setChecked(SettingsPrefs.isSoundEnabled());
            ((SwitchCompat) binding.toolbar).setChecked(SettingsPrefs.isVibrateEnabled());

            String host = SettingsPrefs.getServer();
            NetworkUtils.prepare();
            String oemName = areaManager.getCountryName(host);
            // A null or empty name falls back to the common unknown text.
            if (TextUtils.isEmpty(oemName)) {
                oemName = getString(R.string.common_unknown);
            }
            ((TextView) binding.headerView).setText(String.format("%s %s", oemName, host));
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            refreshSettings();
        }
    }
}
