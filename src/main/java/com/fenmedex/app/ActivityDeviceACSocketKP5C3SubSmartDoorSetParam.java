/*
 * Builds a settings screen for one sub-device, with five switches plus cancel and complete
 * buttons, and starts loading the sub-device's current configuration. The "device" and "index"
 * intent extras select the target. The index is stored in params under "subdev_index", and
 * DeviceApi.getConfigLegacy is called with the device's name and a body built from the same index.
 * The result and any error go to SmartDoorParamCallback instances tagged 0 and 1. Switch and
 * button events go to SmartDoorSwitchListener and SmartDoorSetParamListener, each built with this
 * activity and a tag.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;
import app.base.BaseActivity;
import databinding.SubSmartDoorSetParamBinding;
import app.choose.DeviceEntry;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import viewbinding.ViewFinder;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceACSocketKP5C3SubSmartDoorSetParam extends BaseActivity {


    public static final int DEFAULT_INDEX = 0;

    public SubSmartDoorSetParamBinding binding;
    /**
     * Final, so the same object lasts for the activity's life; onCreate fills it with the
     * "subdev_index" entry.
     */
    public final JSONObject params = new JSONObject();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. The root must be a LinearLayout because it is cast below before
        // being bound.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_ac_socket_sub_smart_door_set_param, null, false);
        int missingId;
        // Every required view is looked up; the first one missing ends in the exception below
        findViews: {
            missingId = R.id.switchIn;
            SwitchCompat switchIn = (SwitchCompat) ViewFinder.find(view, missingId);
            if (switchIn == null) break findViews;
            missingId = R.id.switchInductionIn;
            SwitchCompat switchInductionIn = (SwitchCompat) ViewFinder.find(view, missingId);
            if (switchInductionIn == null) break findViews;
            missingId = R.id.switchInductionOut;
            SwitchCompat switchInductionOut = (SwitchCompat) ViewFinder.find(view, missingId);
            if (switchInductionOut == null) break findViews;
            missingId = R.id.switchOut;
            SwitchCompat switchOut = (SwitchCompat) ViewFinder.find(view, missingId);
            if (switchOut == null) break findViews;
            missingId = R.id.switchSmartManual;
            SwitchCompat switchSmartManual = (SwitchCompat) ViewFinder.find(view, missingId);
            if (switchSmartManual == null) break findViews;
            missingId = R.id.textCancel;
            TextView textCancel = (TextView) ViewFinder.find(view, missingId);
            if (textCancel == null) break findViews;
            missingId = R.id.textComplete;
            TextView textComplete = (TextView) ViewFinder.find(view, missingId);
            if (textComplete == null) break findViews;
            missingId = R.id.textTitle;
            TextView textTitle = (TextView) ViewFinder.find(view, missingId);
            if (textTitle == null) break findViews;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, missingId);
            if (toolbar == null) break findViews;

            LinearLayout root = (LinearLayout) view;
            binding = new SubSmartDoorSetParamBinding(root, switchIn, switchInductionIn, switchInductionOut,
                    switchOut, switchSmartManual, textCancel, textComplete, textTitle, toolbar);
            // The root passed to setContentView is the same view the binding holds as its root.
            setContentView(root);
            // Tags follow this listing order, not the lookup order above: switchOut is 0, switchIn
            // 1, switchInductionOut 2, switchInductionIn 3 and switchSmartManual 4.
            binding.switchOut.setOnCheckedChangeListener(new SmartDoorSwitchListener(this,0));
            binding.switchIn.setOnCheckedChangeListener(new SmartDoorSwitchListener(this,1));
            binding.switchInductionOut.setOnCheckedChangeListener(new SmartDoorSwitchListener(this,2));
            binding.switchInductionIn.setOnCheckedChangeListener(new SmartDoorSwitchListener(this,3));
            binding.switchSmartManual.setOnCheckedChangeListener(new SmartDoorSwitchListener(this,4));
            // Cancel carries tag 0 and complete carries tag 1.
            binding.textCancel.setOnClickListener(new SmartDoorSetParamListener(this,0));
            binding.textComplete.setOnClickListener(new SmartDoorSetParamListener(this,1));
            Intent intent = getIntent();
            DeviceEntry device = intent.getParcelableExtra("device");
            // If the "index" extra is absent, the value is -1, and that -1 is stored in params and
            // sent in the request as is.
            int value = intent.getIntExtra("index", -1);
            try {
                params.put("subdev_index", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request body is a separate JSONObject built from SubDevParamMap for the same
            // index; params is not sent here.
            SubDevParamMap subdev_index = new SubDevParamMap(this, value);
            JSONObject jsonObject = new JSONObject(subdev_index);
            // The converter from bindUntilDestroy wraps the Single so the subscription follows the
            // scope it supplies. In RxJava's subscribe(onSuccess, onError), the tag-0 callback
            // receives the response and the tag-1 callback the error.
            Single get_ac_status = DeviceApi.getConfigLegacy(device.name, jsonObject);
            ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(get_ac_status))
                    .subscribe(new SmartDoorParamCallback(this,0), new SmartDoorParamCallback(this,1));
            // Clears the toolbar's navigation icon.
            getToolbar().setNavigationIcon(null);
            return;
        }
        // The message names the resource of the first view that was not found, taken from
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
