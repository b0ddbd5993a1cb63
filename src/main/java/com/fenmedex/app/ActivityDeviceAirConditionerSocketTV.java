/*
 * A TV remote-control screen. onCreate passes each key and digit view to a binder helper along
 * with an index, then parses the device's extra JSON and opens a brand-picking dialog when either
 * the brand or the model key is empty. sendTvCode wraps one integer as a "tv_code" command for
 * sendCommandJson. Status replies are only logged. The options menu opens a bottom sheet whose
 * entries share one dialog and carry indices 0–2, and openRemoteLearning starts the learning
 * screen with the brand and model taken from statusJson.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.uehome.R;

import app.base.DeviceActivity2;
import app.binding2.TvBinding;
import com.orhanobut.logger.Logger;
import json.JsonUtils;
import app.dialog.BottomSheetColorDialog;
import com.jaeger.library.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketTV extends DeviceActivity2 {
    public static final int defaultValue = 0;

    public TvBinding binding;

    @Override
    public void setupToolbar() {
        // Alpha 0 gives a fully transparent status bar, and null means no view is pushed down to
        // make room for it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public boolean isPollingEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated without a parent, and its root becomes the whole content view.
        binding = TvBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Across both binder helpers, the indices 0 to 26 each appear exactly once, and they do
        // not follow the layout order; a new key needs an index that is not already taken.
        TvButtonBinder.bindButtonClick(this, 0, binding.btnHome);
        TvButtonBinder.bindButtonClick(this, 11, binding.btnTop);
        TvButtonBinder.bindButtonClick(this, 19, binding.btnMute);
        TvButtonBinder.bindButtonClick(this, 20, binding.btnLeft);
        TvButtonBinder.bindButtonClick(this, 21, binding.btnOk);
        TvButtonBinder.bindButtonClick(this, 22, binding.btnRight);
        TvButtonBinder.bindButtonClick(this, 23, binding.btnBack);
        TvButtonBinder.bindButtonClick(this, 24, binding.btnBottom);
        TvButtonBinder.bindButtonClick(this, 25, binding.btnMenu);
        TvButtonBinder.bindButtonClick(this, 26, binding.btnChannelAdd);
        TvButtonBinder.bindButtonClick(this, 1, binding.btnChannelReduce);
        TvButtonBinder.bindButtonClick(this, 2, binding.btnPower);
        TvButtonBinder.bindButtonClick(this, 3, binding.btnVolumeAdd);
        TvButtonBinder.bindButtonClick(this, 4, binding.btnVolumeReduce);

        TextViewClickBinder.bindTextClick(this, 5, binding.text1);
        TextViewClickBinder.bindTextClick(this, 6, binding.text2);
        TextViewClickBinder.bindTextClick(this, 7, binding.text3);
        TextViewClickBinder.bindTextClick(this, 8, binding.text4);
        TextViewClickBinder.bindTextClick(this, 9, binding.text5);
        TextViewClickBinder.bindTextClick(this, 10, binding.text6);
        TextViewClickBinder.bindTextClick(this, 12, binding.text7);
        TextViewClickBinder.bindTextClick(this, 13, binding.text8);
        TextViewClickBinder.bindTextClick(this, 14, binding.text9);
        TextViewClickBinder.bindTextClick(this, 15, binding.text0);
        TextViewClickBinder.bindTextClick(this, 16, binding.textJump);
        TextViewClickBinder.bindTextClick(this, 17, binding.textDelete);
        // The signal-source key is a button, so it goes through the button binder even though it
        // is listed after the text keys.
        TvButtonBinder.bindButtonClick(this, 18, binding.btnSignalSource);

        try {
            // If extra is not valid JSON, the exception is caught and printed, and no brand dialog
            // is shown.
            final String extra = device.extra;
            JSONObject rout = new JSONObject(extra);
            final String brand = rout.optString("tv_ir_lib_pp");//品牌
            final String model = rout.optString("tv_ir_lib_xh");//型号
            // optString returns "" for a missing key, so a missing brand or model opens the dialog
            // just as an empty one does.
            if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(model)) {
                showPickBrandDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyStatusJson(JSONObject status) {
        // Status is only appended to a fixed prefix and logged; no view or field changes here.
        final String tv_rsp = JsonUtils.appendJson(status, new StringBuilder("kd7p2 tv rsp:"));
        Logger.i(tv_rsp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only this item opens the sheet; every selection, this one included, still falls through
        // to super.
        if (item.getItemId() == R.id.select_info_op) {
            View viewDialog = View.inflate(this, R.layout.view_pop_menu_device_kd7p2_tv, null);
            TextView textSn = viewDialog.findViewById(R.id.textSn);
            TextView textRemoteLeaning = viewDialog.findViewById(R.id.textRemoteLeaning);
            TextView textChannelSet = viewDialog.findViewById(R.id.textChannelSet);
            TextView textCancel = viewDialog.findViewById(R.id.textCancel);

            BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(this);
            bottomSheetColorDialog.setContentView(viewDialog);
            bottomSheetColorDialog.show();

            // The three entries get the same activity and dialog, and differ only by index 0, 1 or
            // 2.
            textSn.setText(device.name);
            textSn.setOnClickListener(new TvRemoteMenuClickListener(this,bottomSheetColorDialog,0));
            textRemoteLeaning.setOnClickListener(new TvRemoteMenuClickListener(this,bottomSheetColorDialog,1));
            textChannelSet.setOnClickListener(new TvRemoteMenuClickListener(this,bottomSheetColorDialog,2));
            // Cancel is bound directly to the dialog with index 1, not through the menu listener.
            TextViewBinder.bindClick(bottomSheetColorDialog, 1, textCancel);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void openRemoteLearning() {
        Intent intent = new Intent();
        intent.setClass(this, ActivityDeviceAirConditionerSocketTVOrStbRemoteLearning.class);
        // Brand and model come from the latest statusJson here, while onCreate reads device.extra;
        // a missing key gives "".
        String pp = statusJson.optString("tv_ir_lib_pp");
        String xh = statusJson.optString("tv_ir_lib_xh");
        intent.putExtra("brand", pp);
        intent.putExtra("model", xh);
        intent.putExtra("device", device);
        // The learning screen receives the fixed type "tv", along with the brand, the model and
        // the device.
        intent.putExtra("controlType", "tv");
        startActivity(intent);
    }

    /**
     * Example: sendTvCode(21) builds {"tv_code":21} and passes it to sendCommandJson.
     */
    public final void sendTvCode(int value) {
        JSONObject json = new JSONObject();
        try {
            json.put("tv_code", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCommandJson(json);
    }

    public final void showPickBrandDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.activity_device_air_cleaner_k9c3_dialog, null);
        builder.setView(view);
        // Because the dialog is not cancelable, the back key and outside touches leave it open, so
        // only its two buttons act on it.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        final Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the dialog layout's own background show
            // without the default frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        final Button btnBack = view.findViewById(R.id.buttonOK);
        final Button btnCancel = view.findViewById(R.id.buttonNO);
        // The OK button gets the activity and the dialog, while the NO button gets only the dialog
        // with index 3.
        btnBack.setOnClickListener(new DialogButtonClickListener(this,dialog));
        btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, 3));
    }

}
