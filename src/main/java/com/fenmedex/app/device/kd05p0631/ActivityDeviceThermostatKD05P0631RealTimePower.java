/*
 * Shows and edits a thermostat's power settings from values passed in the launching intent.
 * onCreate builds a RealTimePowerBinding from required views, attaches RealTimePowerClickListener
 * codes 0 to 5 to the rows, then fills the labels and the three ObservableValue fields from intent
 * extras. powerConfig, overPowerConfig and overVoltageConfig flow to a RealTimePowerUpdater under
 * codes 0, 1 and 2. saveSettings sends a payload for the current device, and setupPicker prepares
 * a NumberPicker for editing.
 */
package com.fenmedex.app.device.kd05p0631;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import viewbinding.ViewFinder;

import app.device.thermostat.RealTimePowerClickListener;
import app.device.thermostat.RealTimePowerUpdater;
import app.device.thermostat.RealTimeValueFormatter;
import app.device.thermostat.ErrorConsumer;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import autodispose2.ObservableSubscribeProxy;

import java.util.Locale;

import util.ActivityHelper;
import helper.ViewAnimationHelper;

import app.base.BaseDeviceActivity;

import bindings.RealTimePowerBinding;

import app.api.request.DeviceApi;

public class ActivityDeviceThermostatKD05P0631RealTimePower extends BaseDeviceActivity {
    /**
     * Set last in onCreate from "power_conf", after its RealTimePowerUpdater code 0 subscriber is
     * attached.
     */
    public final ObservableValue powerConfig = new ObservableValue(0);
    /**
     * Unlike powerConfig, each over-limit value is set from the intent before its formatter and
     * updater stream is subscribed.
     */
    public final ObservableValue overPowerConfig = new ObservableValue(0);
    public final ObservableValue overVoltageConfig = new ObservableValue(0);

    /**
     * Assigned in onCreate; null before then.
     */
    public RealTimePowerBinding binding;

    // 查找必需的视图，缺失时抛出异常
    private static View requireView(View root, int id) {
        // A missing view throws NullPointerException with its resource name, so layout mismatches
        // fail in onCreate.
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root is cast to LinearLayout, so the layout's root
        // element must be one.
        View root = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd05p0631_real_time_power, null, false);
        LinearLayout layoutAuto = (LinearLayout) requireView(root, R.id.layout_auto);
        LinearLayout layoutAutoV = (LinearLayout) requireView(root, R.id.layout_auto_v);
        LinearLayout layoutManual = (LinearLayout) requireView(root, R.id.layout_manual);
        LinearLayout layoutManualP = (LinearLayout) requireView(root, R.id.layout_manual_P);
        LinearLayout layoutManualV = (LinearLayout) requireView(root, R.id.layout_manual_v);
        LinearLayout layoutMode = (LinearLayout) requireView(root, R.id.layout_mode);
        LinearLayout layoutOverPower = (LinearLayout) requireView(root, R.id.layout_over_power);
        LinearLayout layoutOverVoltage = (LinearLayout) requireView(root, R.id.layout_over_voltage);
        LinearLayout layoutAutoGroup = (LinearLayout) requireView(root, R.id.layout_auto_group);
        LinearLayout layoutManualGroup = (LinearLayout) requireView(root, R.id.layout_manual_group);
        TextView textAutoI = (TextView) requireView(root, R.id.text_auto_I);
        TextView textAutoP = (TextView) requireView(root, R.id.text_auto_P);
        TextView textAutoV = (TextView) requireView(root, R.id.text_auto_V);
        TextView textManualP = (TextView) requireView(root, R.id.text_manual_P);
        TextView textManualV = (TextView) requireView(root, R.id.text_manual_V);
        TextView textMode = (TextView) requireView(root, R.id.text_mode);
        TextView textOverPower = (TextView) requireView(root, R.id.text_over_power);
        TextView textOverVoltage = (TextView) requireView(root, R.id.text_over_voltage);
        MaterialToolbar toolbar = (MaterialToolbar) requireView(root, R.id.toolbar);

        // The two group layouts are looked up in the middle of the list but passed last, after the
        // toolbar, to follow the constructor's parameter order.
        binding = new RealTimePowerBinding((LinearLayout) root, layoutAuto, layoutAutoV, layoutManual,
                layoutManualP, layoutManualV, layoutMode, layoutOverPower, layoutOverVoltage,
                textAutoI, textAutoP, textAutoV, textManualP, textManualV, textMode,
                textOverPower, textOverVoltage, toolbar, layoutAutoGroup, layoutManualGroup);
        setContentView(binding.getRoot());

        ((LinearLayout) binding.layoutAuto).setOnClickListener(new RealTimePowerClickListener(this, 0));
        ((LinearLayout) binding.layoutAutoV).setOnClickListener(new RealTimePowerClickListener(this, 1));
        // layoutManual and layoutManualP go through ViewAnimationHelper.bindClick with 6 instead
        // of a plain click listener.
        ViewAnimationHelper.bindClick((LinearLayout) binding.layoutManual, 6, new RealTimePowerClickListener(this, 2));
        ViewAnimationHelper.bindClick((LinearLayout) binding.layoutManualP, 6, new RealTimePowerClickListener(this, 3));
        ((LinearLayout) binding.layoutManualV).setOnClickListener(new RealTimePowerClickListener(this, 4));
        ((LinearLayout) binding.layoutMode).setOnClickListener(new RealTimePowerClickListener(this, 5));
        ((ObservableSubscribeProxy) powerConfig.asObservable().to(bindUntilDestroy()))
                .subscribe(new RealTimePowerUpdater(this, 0));

        Intent intent = getIntent();
        // Missing integer extras fall back to MODE_DEFAULT, so an absent "key_P" shows "0W".
        binding.textManualP.setText(String.format(Locale.getDefault(), "%dW", intent.getIntExtra("key_P", MODE_DEFAULT)));
        // "key_V" feeds both the manual and the auto voltage labels.
        int auto_set = intent.getIntExtra("key_V", MODE_DEFAULT);
        binding.textManualV.setText(String.format(Locale.getDefault(), "%dV", auto_set));
        // "key_I" is in tenths of an amp: 123 becomes 12.3 and shows as "12.3A", with the default
        // locale's decimal separator.
        binding.textAutoI.setText(String.format(Locale.getDefault(), "%.1fA", intent.getIntExtra("key_I", MODE_DEFAULT) * 0.1F));
        binding.textAutoV.setText(String.format(Locale.getDefault(), "%dV", auto_set));

        overPowerConfig.setValue(intent.getIntExtra("over_power", MODE_DEFAULT));
        ((ObservableSubscribeProxy) overPowerConfig.asObservable().map(new RealTimeValueFormatter(this, 0))
                .to(bindUntilDestroy()))
                .subscribe(new RealTimePowerUpdater(this, 1));

        overVoltageConfig.setValue(intent.getIntExtra("over_vol", MODE_DEFAULT));
        ((ObservableSubscribeProxy) overVoltageConfig.asObservable().map(new RealTimeValueFormatter(this, 1))
                .to(bindUntilDestroy()))
                .subscribe(new RealTimePowerUpdater(this, 2));


        // Any nonzero "auto_set" selects manual mode. For example, 1 shows the manual text and
        // group and hides the auto group, while a missing extra gives 0 and the automatic layout.
        boolean isManual = intent.getIntExtra("auto_set", MODE_DEFAULT) != 0;
        binding.textMode.setText(getString(isManual ? R.string.text_manual_enter : R.string.text_automatic_acquisition));
        ((LinearLayout) binding.layoutManualGroup).setVisibility(isManual ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.layoutAutoGroup).setVisibility(isManual ? View.GONE : View.VISIBLE);

        // By this point the mode, labels and this field's subscriber are all in place.
        powerConfig.setValue(intent.getIntExtra("power_conf", MODE_DEFAULT));
    }

    /**
     * Sends payload with the device's name and remark through DeviceApi.setPasswordNode, scoped by
     * bindUntilDestroy. The first consumer handles the emitted result and RealTimePowerUpdater
     * code 3 handles errors.
     */
    public final void saveSettings(ObjectNode payload) {
        DeviceApi.setPasswordNode(device.name, device.remark, payload).to(bindUntilDestroy())
                .subscribe(ErrorConsumer.DEFAULT, new RealTimePowerUpdater(this, 3));
    }

    /**
     * Sets the range before the value and clamps the value into it first: min 10, max 30 and value
     * 5 give 10. The formatter is applied as given, with no null check.
     */
    public final void setupPicker(NumberPicker picker, int min, int max, int value, NumberPicker.Formatter formatter) {

        picker.setMinValue(min);
        picker.setMaxValue(max);

        if (value < min) {
            value = min;
        }

        if (value > max) {
            value = max;
        }
        picker.setValue(value);

        picker.setFormatter(formatter);

        // Blocks focus on the picker's inner edit field, so tapping the number does not bring up
        // the soft keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        ActivityHelper.setupPicker(picker);
    }

    /**
     * Default of 0 for the integer intent extras read in onCreate.
     */
    public static final int MODE_DEFAULT = 0;
}
