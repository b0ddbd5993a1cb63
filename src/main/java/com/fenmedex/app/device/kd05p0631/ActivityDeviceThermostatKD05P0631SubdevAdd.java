/*
 * Hosts the form for naming a sub-device before saving it. onCreate binds the layout and attaches
 * the save and clear listeners. It then reads the launching intent: the parcelable device, the
 * index, and a name that pre-fills the name field. device and index are stored in public fields,
 * so they stay available after onCreate returns.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import app.choose.DeviceEntry;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.ActivityDeviceThermostatKd05p0631SubdevAddBinding;
import com.fenmedex.uehome.R;

import com.jaeger.library.StatusBarUtil;
import app.device.thermostat.AddSubdevClickListener;

public class ActivityDeviceThermostatKD05P0631SubdevAdd extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityDeviceThermostatKd05p0631SubdevAddBinding binding;
    /**
     * Sub-device position from the "index" extra, defaulting to 0 when the extra is absent.
     */
    public int index;
    /**
     * Parent device from the "device" extra; it is null when the extra is absent.
     */
    public DeviceEntry device;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd05p0631_subdev_add, null, false);
        // viewId tracks the lookup in progress, so the final exception names the first missing
        // view. For example, it reports edit_device_sn when only that view is absent.
        int viewId = R.id.button_save;
        Button buttonSave = (Button) ViewFinder.findChildViewById(view, R.id.button_save);
        if (buttonSave != null) {
            viewId = R.id.edit_device_name;
            EditText editDeviceName = (EditText) ViewFinder.findChildViewById(view, R.id.edit_device_name);
            if (editDeviceName != null) {
                viewId = R.id.edit_device_sn;
                EditText editDeviceSn = (EditText) ViewFinder.findChildViewById(view, R.id.edit_device_sn);
                if (editDeviceSn != null) {
                    viewId = R.id.header;
                    LinearLayout header = (LinearLayout) ViewFinder.findChildViewById(view, R.id.header);
                    if (header != null) {
                        viewId = R.id.image_add;
                        ImageView imageAdd = (ImageView) ViewFinder.findChildViewById(view, R.id.image_add);
                        if (imageAdd != null) {
                            viewId = R.id.image_clear;
                            ImageView imageClear = (ImageView) ViewFinder.findChildViewById(view, R.id.image_clear);
                            if (imageClear != null) {
                                viewId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    // Reached only when all seven child views exist.
                                    setContentView((binding = new ActivityDeviceThermostatKd05p0631SubdevAddBinding((LinearLayout) view, buttonSave, editDeviceName,
                                            editDeviceSn, header, imageAdd, imageClear, toolbar)).getRoot());

                                    ((Button) binding.buttonSave).setOnClickListener(new AddSubdevClickListener(this, 0));
                                    ((ImageView) binding.imageClear).setOnClickListener(new AddSubdevClickListener(this, 1));

                                    // Extras are read after the listeners are attached but still
                                    // inside onCreate, before any click can be delivered.
                                    Intent intent = getIntent();

                                    device = intent.getParcelableExtra("device");
                                    index = intent.getIntExtra("index", 0);

                                    // This is null when the intent carries no "name" extra.
                                    String name = intent.getStringExtra("name");
                                    ((EditText) binding.editDeviceName).setText(name);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
