/*
 * Form for the channel number and channel name of an IR device. onCreate binds the views through
 * the generic slots of DialogTimePickerBinding, which the casts use as: primaryView the OK button,
 * secondaryView the number field, tertiaryView the name text and quaternaryView the name-choosing
 * row. Clicks on the button and on the row go to TvChannelClickListener with codes 0 and 1, and
 * edits to the number stream to TvChannelInputConsumer. device, brand, model, ir_type and name
 * come from the launching intent, and a result for request 1 replaces the name.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.binding2.DialogTimePickerBinding;
import app.choose.DeviceEntry;
import rxview.RxViews;
import com.jaeger.library.StatusBarUtil;
import viewbinding.ViewFinder;

public class ActivityDeviceAirConditionerSocketTVOrStbConfigChannel extends BaseActivity {
    public static final int NONE = 0;
    public DialogTimePickerBinding binding;
    public String brand;
    /**
     * Starts from the name extra and is replaced whenever a result for request code 1 arrives.
     */
    public String channelName;
    public DeviceEntry device;
    public String irType;
    public String model;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or empty results keep the current name.
        if (resultCode != -1) {
            return;
        }
        if (data == null) {
            return;
        }
        // Only request code 1 is handled; its name extra is both stored and shown.
        if (requestCode == 1) {
            this.channelName = data.getStringExtra("name");
            ((TextView) this.binding.tertiaryView).setText(this.channelName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_tv_or_stb_config_channel, null, false);
        // missingId is updated before each required lookup, so the exception below names the first
        // absent view.
        int missingId = R.id.buttonOk;
        Button buttonOk = (Button) ViewFinder.findChildViewById(view, R.id.buttonOk);
        if (buttonOk != null) {
            missingId = R.id.editNum;
            EditText editNum = (EditText) ViewFinder.findChildViewById(view, R.id.editNum);
            if (editNum != null) {
                missingId = R.id.layoutChoseName;
                LinearLayout layoutChoseName = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutChoseName);
                if (layoutChoseName != null) {
                    missingId = R.id.textName;
                    TextView textName = (TextView) ViewFinder.findChildViewById(view, R.id.textName);
                    if (textName != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            this.binding = new DialogTimePickerBinding((LinearLayout) view, buttonOk, editNum, layoutChoseName, textName, toolbar);
                            setContentView(this.binding.getRootLayout());

                            ((Button) binding.primaryView).setOnClickListener(new TvChannelClickListener(this, 0));
                            ((LinearLayout) binding.quaternaryView).setOnClickListener(new TvChannelClickListener(this, 1));

                            // Each after-text-change event of the number field goes, through
                            // bindUntilDestroy(), to TvChannelInputConsumer, which receives this
                            // activity and code 0.
                            RxViews.afterTextChangeEvents((EditText) binding.secondaryView).to(bindUntilDestroy()).subscribe(new TvChannelInputConsumer(this, 0));
                            Intent intent = getIntent();
                            this.device = (DeviceEntry) intent.getParcelableExtra("device");
                            this.brand = intent.getStringExtra("brand");
                            this.model = intent.getStringExtra("model");
                            this.irType = intent.getStringExtra("ir_type");
                            this.channelName = intent.getStringExtra("name");
                            // -1 marks a new channel. With num 5, the field shows "5", the stored
                            // name is shown and the name row is disabled, so only the number can
                            // change. With no num extra, the form stays empty.
                            int channel_number = intent.getIntExtra("num", -1);
                            if (channel_number != -1) {
                                ((EditText) binding.secondaryView).setText(String.valueOf(channel_number));
                                ((TextView) binding.tertiaryView).setText(channelName);
                                ((LinearLayout) binding.quaternaryView).setEnabled(false);
                            }
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
