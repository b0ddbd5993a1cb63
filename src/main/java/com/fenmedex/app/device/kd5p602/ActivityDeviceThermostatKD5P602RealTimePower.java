/*
 * Shows a thermostat's live power readings passed in by the Intent that launched it. onCreate
 * inflates the layout and looks up five required child views one after another. It wraps them in a
 * DialogTimePickerBinding, sets the binding's root as the content view, and formats the integer
 * extras key_P, key_V and key_I as watt, volt and amp text. If any lookup returns null, the nested
 * checks fall through to a NullPointerException that names the resource id that failed.
 */
package com.fenmedex.app.device.kd5p602;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.base.BaseActivity;
import app.binding2.DialogTimePickerBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import java.util.Locale;

public class ActivityDeviceThermostatKD5P602RealTimePower extends BaseActivity {
    public DialogTimePickerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd5p602_real_time_power, null, false);
        // 查找布局中的控件，缺少任一控件时抛出异常
        int id = R.id.layout_auto_v;
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed and the exception below can name it.
        LinearLayout layoutAutoV = ViewBindings.findChildViewById(view, id);
        if (layoutAutoV != null) {
            id = R.id.text_auto_I;
            TextView textAutoI = ViewBindings.findChildViewById(view, id);
            if (textAutoI != null) {
                id = R.id.text_auto_P;
                TextView textAutoP = ViewBindings.findChildViewById(view, id);
                if (textAutoP != null) {
                    id = R.id.text_auto_V;
                    TextView textAutoV = ViewBindings.findChildViewById(view, id);
                    if (textAutoV != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            // The three text views are read back from the binding's
                            // quaternaryView, secondaryView and tertiaryView fields, so the
                            // argument order here decides which view shows power, voltage and
                            // current.
                            binding = new DialogTimePickerBinding((LinearLayout) view, layoutAutoV, textAutoI,
                                    textAutoP, textAutoV, toolbar);
                            setContentView(binding.getRootLayout());

                            Intent intent = getIntent();
                            // Absent extras default to 0, so the screen shows 0W, 0V and 0.0A
                            // rather than failing.
                            int P = intent.getIntExtra("key_P", 0);
                            ((TextView) binding.quaternaryView).setText(String.format(Locale.getDefault(), "%dW", P));
                            int V = intent.getIntExtra("key_V", 0);
                            ((TextView) binding.secondaryView).setText(String.format(Locale.getDefault(), "%dV", V));
                            // The int extra is multiplied by 0.1: a value of 123 gives 12.3, shown
                            // as 12.3A with one decimal place.
                            float I = (float) intent.getIntExtra("key_I", 0) *0.1f;
                            ((TextView) binding.tertiaryView).setText(String.format(Locale.getDefault(), "%.1fA", I));
                            // Returning here skips the exception below, which is reached only when
                            // a lookup returned null.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
