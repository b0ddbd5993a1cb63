/*
 * Shows the power, voltage and current readings passed in through the intent, and switches between
 * an automatic and a manual view depending on whether a manual power value was supplied. onCreate
 * binds the layout and attaches PowerInputClickListener to the mode and manual-power rows. It then
 * subscribes a PowerTextConsumer to manualPower and fills the text views from the intent extras.
 * manualPower is the state shared with those listener and consumer objects, which receive this
 * activity.
 */
package com.fenmedex.app.device.kd05p6032;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import thermostat.PowerInputClickListener;
import thermostat.PowerTextConsumer;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import binding.ActivityDeviceThermostatKd05p6032RealTimePowerBinding;
import app.base.BaseDeviceActivity;

import autodispose2.ObservableSubscribeProxy;

import viewbinding.ViewFinder;

import java.util.Locale;

public class ActivityDeviceThermostatKD05P6032RealTimePower extends BaseDeviceActivity {
    public ActivityDeviceThermostatKd05p6032RealTimePowerBinding binding;

    public static final int DEFAULT_STATE = 0;
    /**
     * Starts at 0 and is set from the "manual_P" extra in onCreate; its changes go to
     * PowerTextConsumer 0.
     */
    public final ObservableValue manualPower = new ObservableValue(0);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the binding casts the root to LinearLayout, so the layout
        // root must be one.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd05p6032_real_time_power, null, false);
        // Each lookup first records its ID in missingId, so falling out of the nested ifs reports
        // exactly the view that came back null.
        int missingId = R.id.layout_auto;
        LinearLayout layoutAuto = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_auto);
        if (layoutAuto != null) {
            missingId = R.id.layout_manual;
            LinearLayout layoutManual = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_manual);
            if (layoutManual != null) {
                missingId = R.id.layout_manual_P;
                LinearLayout layoutManualP = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_manual_P);
                if (layoutManualP != null) {
                    missingId = R.id.layout_mode;
                    LinearLayout layoutMode = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_mode);
                    if (layoutMode != null) {
                        missingId = R.id.text_auto_I;
                        TextView textAutoI = (TextView) ViewFinder.findChildViewById(view, R.id.text_auto_I);
                        if (textAutoI != null) {
                            missingId = R.id.text_auto_P;
                            TextView textAutoP = (TextView) ViewFinder.findChildViewById(view, R.id.text_auto_P);
                            if (textAutoP != null) {
                                missingId = R.id.text_auto_V;
                                TextView textAutoV = (TextView) ViewFinder.findChildViewById(view, R.id.text_auto_V);
                                if (textAutoV != null) {
                                    missingId = R.id.text_manual_P;
                                    TextView textManualP = (TextView) ViewFinder.findChildViewById(view, R.id.text_manual_P);
                                    if (textManualP != null) {
                                        missingId = R.id.text_manual_V;
                                        TextView textManualV = (TextView) ViewFinder.findChildViewById(view, R.id.text_manual_V);
                                        if (textManualV != null) {
                                            missingId = R.id.text_mode;
                                            TextView textMode = (TextView) ViewFinder.findChildViewById(view, R.id.text_mode);
                                            if (textMode != null) {
                                                missingId = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // Built only once all eleven child views were found,
                                                    // passed positionally after the root.
                                                    binding = new ActivityDeviceThermostatKd05p6032RealTimePowerBinding((LinearLayout) view, layoutAuto,
                                                            layoutManual, layoutManualP, layoutMode, textAutoI, textAutoP, textAutoV,
                                                            textManualP, textManualV, textMode, toolbar);
                                                    setContentView(binding.getRoot());

                                                    ((LinearLayout) binding.layoutMode).setOnClickListener(new PowerInputClickListener(this, 0));
                                                    ((LinearLayout) binding.layoutManualP).setOnClickListener(new PowerInputClickListener(this, 1));

                                                    // 更新 UI
                                                    ((ObservableSubscribeProxy) manualPower.asObservable().to(bindUntilDestroy())).subscribe(new PowerTextConsumer(this, 0));


// 默认显示
                                                    Intent intent = getIntent();
                                                    // Missing extras default to 0 and display as "0W",
                                                    // "0V" and "0.0A". Formatting uses the default
                                                    // locale, so digits follow the device's locale; for
                                                    // example, key_P 1200 shows "1200W".
                                                    int power = intent.getIntExtra("key_P", 0);
                                                    ((TextView) binding.textAutoP).setText(String.format(Locale.getDefault(), "%dW", power));

                                                    // The same voltage fills both the automatic and the
                                                    // manual view.
                                                    int voltage = intent.getIntExtra("key_V", 0);
                                                    ((TextView) binding.textAutoV).setText(String.format(Locale.getDefault(), "%dV", voltage));

                                                    // The int extra is scaled by 0.1 and shown with one
                                                    // decimal; for example, 153 gives 15.3 and displays
                                                    // as "15.3A".
                                                    float current = intent.getIntExtra("key_I", 0) * 0.1f;
                                                    ((TextView) binding.textAutoI).setText(String.format(Locale.getDefault(), "%.1fA", current));

                                                    ((TextView) binding.textManualV).setText(String.format(Locale.getDefault(), "%dV", voltage));

                                                    // --- 手动功率处理 ---
                                                    int manualValue = intent.getIntExtra("manual_P", 0);
                                                    // Set after the PowerTextConsumer subscription is
                                                    // already attached to manualPower.
                                                    manualPower.setValue(manualValue);
                                                    // Any nonzero manual_P selects manual mode, and 0,
                                                    // including a missing extra, selects automatic. For
                                                    // example, manual_P 500 shows the manual-entry
                                                    // label, shows layoutManual and hides layoutAuto.
                                                    boolean state = manualValue != 0;
                                                    ((TextView) binding.textMode).setText(getString(state ? R.string.text_manual_enter : R.string.text_automatic_acquisition));

                                                    // 控制切换视图的显示
                                                    ((LinearLayout) binding.layoutManual).setVisibility(state ? View.VISIBLE : View.GONE);
                                                    ((LinearLayout) binding.layoutAuto).setVisibility(state ? View.GONE : View.VISIBLE);
                                                    // Returning here skips the missing-view exception
                                                    // below.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full resource name of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
