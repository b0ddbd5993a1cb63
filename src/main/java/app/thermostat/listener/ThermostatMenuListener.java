/*
 * Runs the entries of a thermostat's bottom-sheet menu, one instance per entry, each with its
 * action code. Codes 0 to 2 open the device-info, operation-record and message screens, passing
 * the activity's device as the "device" extra. Codes 3 and 4 call sendMode with 0 and 1, and any
 * other code calls it with 2. Every branch also dismisses the dialog it was built with.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;
import app.dialog.BottomSheetColorDialog;

public final class ThermostatMenuListener implements View.OnClickListener {
    /**
     * Fixed per instance; it picks the branch taken in onClick.
     */
    public final int action;
    public final ActivityDeviceThermostatKD5P1V3 activity;
    public final BottomSheetColorDialog dialog;

    public ThermostatMenuListener(final ActivityDeviceThermostatKD5P1V3 activity, final BottomSheetColorDialog dialog, final int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final ActivityDeviceThermostatKD5P1V3 activity = this.activity;
                final BottomSheetColorDialog dialog = this.dialog;
                final Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceInfo.class);
                intent.putExtra("device", activity.device);
                // This is the only entry started for a result, with request code 19, so the
                // activity's result handling must match that code to act on what the info screen
                // returns.
                activity.startActivityForResult(intent, 19);
                dialog.dismiss();
                return;
            }
            case 1: {
                final ActivityDeviceThermostatKD5P1V3 activity = this.activity;
                final BottomSheetColorDialog dialog = this.dialog;
                dialog.dismiss();
                // This entry dismisses the dialog before starting the next screen, while the other
                // entries dismiss it afterwards.
                final Intent intent = new Intent(activity, ActivityDeviceThermostatKD05P0631OperationRecord.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                final ActivityDeviceThermostatKD5P1V3 activity = this.activity;
                final BottomSheetColorDialog dialog = this.dialog;
                final Intent intent = new Intent(activity, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 3: {
                final ActivityDeviceThermostatKD5P1V3 activity = this.activity;
                final BottomSheetColorDialog dialog = this.dialog;
                // Codes 3 and 4 send modes 0 and 1, and any code above 4 falls into the default
                // branch and sends 2.
                activity.sendMode(0);
                dialog.dismiss();
                return;
            }
            case 4: {
                final ActivityDeviceThermostatKD5P1V3 activity = this.activity;
                final BottomSheetColorDialog dialog = this.dialog;
                activity.sendMode(1);
                dialog.dismiss();
                return;
            }
            default: {
                final ActivityDeviceThermostatKD5P1V3 activity = this.activity;
                final BottomSheetColorDialog dialog = this.dialog;
                activity.sendMode(2);
                dialog.dismiss();
                return;
            }
        }
    }
}
