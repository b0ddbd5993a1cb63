/*
 * Handles the items of a bottom sheet in ActivityDeviceAirConditionerSocketStb, chosen by the
 * action code. Code 0 opens the device info screen for a result, and code 1 starts remote
 * learning. Any other code opens the channel list with ir_type "STB". Each path dismisses the
 * dialog.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;

public final class SocketStbClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityDeviceAirConditionerSocketStb activity;
    public final BottomSheetColorDialog dialog;

    public SocketStbClickListener(ActivityDeviceAirConditionerSocketStb activityDeviceAirConditionerSocketStb, BottomSheetColorDialog actionSheetDialog, int i) {
        this.action = i;
        this.activity = activityDeviceAirConditionerSocketStb;
        this.dialog = actionSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActivityDeviceAirConditionerSocketStb activityDeviceAirConditionerSocketStb = this.activity;
                BottomSheetColorDialog property = this.dialog;
                int i = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                Intent intent = new Intent();
                intent.setClass(activityDeviceAirConditionerSocketStb, ActivityDeviceInfo.class);
                intent.putExtra("device", activityDeviceAirConditionerSocketStb.device);
                // Request code 19 lets the activity tell the device info reply apart from others.
                // The dialog is dismissed after launching.
                activityDeviceAirConditionerSocketStb.startActivityForResult(intent, 19);
                property.dismiss();
                return;
            case 1:
                ActivityDeviceAirConditionerSocketStb activityDeviceAirConditionerSocketStb2 = this.activity;
                BottomSheetColorDialog property2 = this.dialog;
                int i2 = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                activityDeviceAirConditionerSocketStb2.openRemoteLearning();
                property2.dismiss();
                return;
            default:
                ActivityDeviceAirConditionerSocketStb activityDeviceAirConditionerSocketStb3 = this.activity;
                BottomSheetColorDialog property3 = this.dialog;
                int i3 = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                // The dialog is dismissed before the check, so it closes even when no channel list
                // opens.
                property3.dismiss();
                // optString returns an empty string when the key is absent, so a missing brand or
                // model fails the check below.
                String brand = activityDeviceAirConditionerSocketStb3.statusJson.optString("stb_ir_lib_pp");
                String model = activityDeviceAirConditionerSocketStb3.statusJson.optString("stb_ir_lib_xh");
                if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(model)) {
                    // 0 is Toast.LENGTH_SHORT, and no screen is launched on this path.
                    Toast.makeText(activityDeviceAirConditionerSocketStb3, R.string.text_first_remote_learn, 0).show();
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setClass(activityDeviceAirConditionerSocketStb3, ActivityDeviceAirConditionerSocketTVOrStbChannelList.class);
                intent2.putExtra("device", activityDeviceAirConditionerSocketStb3.device);
                intent2.putExtra("brand", brand);
                intent2.putExtra("model", model);
                // The channel list gets the fixed IR type "STB" alongside the brand and model read
                // from statusJson.
                intent2.putExtra("ir_type", "STB");
                activityDeviceAirConditionerSocketStb3.startActivity(intent2);
                return;
        }
    }
}
