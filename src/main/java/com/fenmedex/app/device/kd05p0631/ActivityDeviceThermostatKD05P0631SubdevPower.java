/*
 * Displays a sub-device's power, voltage and current, taken from a JSON string passed in the
 * "status" intent extra. onCreate binds four views, parses the extra once and formats each reading
 * with the default locale. Nothing refreshes the values afterwards.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import com.jaeger.library.StatusBarUtil;

import widget.ActivityBinding;

import java.util.Locale;

public class ActivityDeviceThermostatKD05P0631SubdevPower extends BaseActivity {

    public ActivityBinding binding;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd05p0631_subdev_power, null, false);
        // viewId names the view under lookup, so the exception after the checks reports the first
        // missing one.
        int viewId = R.id.text_I;
        TextView textI = (TextView) ViewFinder.findChildViewById(view, R.id.text_I);
        if (textI != null) {
            viewId = R.id.text_P;
            TextView textP = (TextView) ViewFinder.findChildViewById(view, R.id.text_P);
            if (textP != null) {
                viewId = R.id.text_V;
                TextView textV = (TextView) ViewFinder.findChildViewById(view, R.id.text_V);
                if (textV != null) {
                    viewId = R.id.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        setContentView((binding = new ActivityBinding((LinearLayout) view, textI, textP, textV, toolbar)).getRoot());

                        Intent intent = getIntent();

                        String status = intent.getStringExtra("status");

                        JsonNode jsonNode = null;
                        try {
                            jsonNode = JsonUtils.parseJson(status);

                            // path gives a missing node for an absent key, so asInt returns 0 and
                            // the text reads "0W".
                            int P = jsonNode.path("P").asInt();
                            ((TextView) binding.powerText).setText(String.format(Locale.getDefault(), "%dW", P));

                            int V = jsonNode.path("V").asInt();
                            ((TextView) binding.voltageText).setText(String.format(Locale.getDefault(), "%dV", V));

                            float I = jsonNode.path("I").asInt() * 0.1f;
                            ((TextView) binding.currentText).setText(String.format(Locale.getDefault(), "%.1fA", I));

                        } catch (JsonProcessingException e) {
                            // A parse failure is only logged, and the texts keep whatever the
                            // layout sets.
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
