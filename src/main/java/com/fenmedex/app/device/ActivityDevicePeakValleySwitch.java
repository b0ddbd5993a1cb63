/*
 * Screen with a switch and two text views for one device. onCreate resolves the required views,
 * builds the binding and attaches SwitchCheckedListener. It shows or hides the no-data tip from
 * the "has_power_data" extra. It then requests the device status via DeviceApi.getStatus bound to
 * the lifecycle, handing the result to PeakValleyResultHandler mode 0 on success or mode 1 on
 * error.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.SwitchCheckedListener;
import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;
import app.base.BaseActivity;

import app.thermostat.listener.PeakValleyResultHandler;

import app.choose.DeviceEntry;

import views.ActivityBinding;

import autodispose2.SingleSubscribeProxy;

public class ActivityDevicePeakValleySwitch extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public DeviceEntry device;

    public ActivityBinding binding;
    public static final int REQUEST_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_peak_valley_switch, null, false);
        // missingId tracks the id being looked up so the error below names the first missing view.
        int missingId = R.id.switchCompat;
        SwitchCompat switchCompat = (SwitchCompat) ViewFinder.findView(view, R.id.switchCompat);
        if (switchCompat != null) {
            missingId = R.id.textMsgNoETips;
            TextView textMsgNoETips = (TextView) ViewFinder.findView(view, R.id.textMsgNoETips);
            if (textMsgNoETips != null) {
                missingId = R.id.textSavePrice;
                TextView textSavePrice = (TextView) ViewFinder.findView(view, R.id.textSavePrice);
                if (textSavePrice != null) {
                    missingId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(view, R.id.toolbar);
                    if (toolbar != null) {
                        this.binding = new ActivityBinding((LinearLayout) view, switchCompat, textMsgNoETips,
                                textSavePrice, toolbar);
                        // After the content is set, the switch listener is attached before the
                        // status request, so a later programmatic change of its checked state also
                        // reaches SwitchCheckedListener.
                        setContentView(binding.getRoot());

                        ((SwitchCompat) binding.switchCompat).setOnCheckedChangeListener(new SwitchCheckedListener(this));
                        // 1. 获取 Intent 中传递过来的 DeviceEntry 对象
                        Intent intent = getIntent();
                        // Null when the intent has no "device" extra, and its name is then read
                        // for the status request, which throws NullPointerException.
                        this.device = intent.getParcelableExtra("device");

                        // Defaults to false, so without the extra the tip stays visible.
                        boolean hasPowerData = intent.getBooleanExtra("has_power_data", false);
                        if (hasPowerData) {
                            ((TextView) binding.textMsgNoETips).setVisibility(View.GONE);
                        } else {
                            ((TextView) binding.textMsgNoETips).setVisibility(View.VISIBLE);
                        }

                        ((SingleSubscribeProxy) DeviceApi.getStatus(this.device.name)
                                .to(bindLifecycle()))
                                .subscribe(new PeakValleyResultHandler(this, 0), new PeakValleyResultHandler(this, 1));
                        // Returning skips the missing-view error; the status result arrives later
                        // through the handlers subscribed above.
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        // Only defers to the base class; no extra cleanup happens here.
        super.onDestroy();
    }
}
