/*
 * Routes taps from the TV remote's bottom-sheet menu to the matching screen and closes the sheet
 * in every branch. The channel-list entry also needs the IR library brand and model from the
 * activity's status JSON.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;

/**
 * One listener serves several action-sheet entries. Kind 0 opens device info, kind 1 calls
 * openRemoteLearning, and any other value opens the TV channel list.
 */
public final class TvRemoteMenuClickListener implements View.OnClickListener {
    public final int kind;

    public final ActivityDeviceAirConditionerSocketTV activity;
    public final BottomSheetColorDialog dialog;

    public TvRemoteMenuClickListener(ActivityDeviceAirConditionerSocketTV activity, BottomSheetColorDialog dialog, int kind) {
        this.kind = kind;

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent();
                intent.setClass(this.activity, ActivityDeviceInfo.class);
                intent.putExtra("device", this.activity.device);
                // Request code 19 identifies this launch when its result comes back to the
                // activity's onActivityResult.
                this.activity.startActivityForResult(intent, 19);
                this.dialog.dismiss();
                return;
            }
            case 1:
                this.activity.openRemoteLearning();
                this.dialog.dismiss();
                return;
            default: {
                // Dismissed before the checks, so the sheet closes even when only the toast
                // follows.
                this.dialog.dismiss();
                // optString returns an empty string for a missing key, so an absent brand or model
                // fails the check below.
                String brand = this.activity.statusJson.optString("tv_ir_lib_pp");
                String model = this.activity.statusJson.optString("tv_ir_lib_xh");
                if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(model)) {
                    Intent intent = new Intent();
                    intent.setClass(this.activity, ActivityDeviceAirConditionerSocketTVOrStbChannelList.class);
                    intent.putExtra("device", this.activity.device);
                    intent.putExtra("brand", brand);
                    intent.putExtra("model", model);
                    // Marks the IR device type as TV for the channel-list screen.
                    intent.putExtra("ir_type", "TV");
                    this.activity.startActivity(intent);
                } else {
                    // Shown when either value is empty; a duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.activity, R.string.text_first_remote_learn, 0).show();
                }
            }
        }
    }
}
