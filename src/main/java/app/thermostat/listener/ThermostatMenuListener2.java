/*
 * Click handler for the entries of the thermostat screen's bottom-sheet menu, one instance per
 * entry chosen by the action code. Code 0 opens the device info screen for a result, and any other
 * code opens the message screen. Both pass the activity's device as the "device" extra and then
 * dismiss the dialog.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;

import app.dialog.BottomSheetColorDialog;

import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V4;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;

import java.util.Objects;

public final class ThermostatMenuListener2 implements View.OnClickListener {
    public final int action;
    public final ActivityDeviceThermostatKD5P1V4 activity;
    /**
     * The menu sheet that hosts the clicked entry. It is dismissed right after the new screen is
     * started.
     */
    public final BottomSheetColorDialog dialog;

    public ThermostatMenuListener2(ActivityDeviceThermostatKD5P1V4 activityDeviceThermostatKD5P1V4, BottomSheetColorDialog bottomSheetColorDialog, int i) {
        this.action = i;
        this.activity = activityDeviceThermostatKD5P1V4;
        this.dialog = bottomSheetColorDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActivityDeviceThermostatKD5P1V4 activity2 = this.activity;
                BottomSheetColorDialog dialog2 = this.dialog;
                int i = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                Objects.requireNonNull(activity2);
                Intent intent = new Intent();
                intent.setClass(activity2, ActivityDeviceInfo.class);
                intent.putExtra("device", activity2.device);
                // Request code 19 identifies this launch when the result is delivered back to the
                // activity.
                activity2.startActivityForResult(intent, 19);
                dialog2.dismiss();
                return;
            default:
                ActivityDeviceThermostatKD5P1V4 activity3 = this.activity;
                BottomSheetColorDialog dialog3 = this.dialog;
                int i2 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                Objects.requireNonNull(activity3);
                Intent intent2 = new Intent(activity3, ActivityDeviceThermostatKD5P601Msg.class);
                intent2.putExtra("device", activity3.device);
                activity3.startActivity(intent2);
                dialog3.dismiss();
                return;
        }
    }
}
