/*
 * Handles entries of a bottom sheet menu on the simple thermostat screen, with kind choosing the
 * entry. Kind 0 opens the device info screen. Kind 1 opens the argument screen with settings taken
 * from the status JSON. Any other kind opens the message list. Each branch starts its screen and
 * then dismisses the dialog.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatKD5P601Argument;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple;
import app.dialog.BottomSheetColorDialog;

import org.json.JSONArray;

public final class SimpleMenuClickListener implements View.OnClickListener {
    public final ActivityDeviceThermostatKD5P601Simple activity;
    public final BottomSheetColorDialog dialog;
    public final int kind;

    public SimpleMenuClickListener(ActivityDeviceThermostatKD5P601Simple activity, BottomSheetColorDialog dialog, int kind) {
        this.kind = kind;

        // Every branch stores the same activity and dialog, so kind alone changes the behavior.
        switch (kind) {
            case 0:
                this.activity = activity;
                this.dialog = dialog;
                return;
            case 1:
                this.activity = activity;
                this.dialog = dialog;
                return;
            default:
                this.activity = activity;
                this.dialog = dialog;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceInfo.class);
                intent.putExtra("device", activity.device);
                // Request code 19 marks the result of the device info screen in the activity's
                // onActivityResult.
                activity.startActivityForResult(intent, 19);
                dialog.dismiss();
                return;
            }
            case 1: {
                JSONArray array = activity.statusJson.optJSONArray("bg_cfg");
                // A missing or non-array bg_cfg becomes an empty array, so the "args" extra is
                // always a JSON string, at least "[]".
                JSONArray args = array == null ? new JSONArray() : array;
                // optBoolean gives false when t_f_show is absent.
                boolean showFahrenheit = activity.statusJson.optBoolean("t_f_show");
                // devtype defaults to 0 when absent, and only devtype 3 sets hideFloorShowSet to
                // true.
                int devType = activity.statusJson.optInt("devtype", 0);
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceThermostatKD5P601Argument.class);
                intent.putExtra("args", args.toString());
                intent.putExtra("t_f_show", showFahrenheit);
                // hum_time is always sent as -1 from this menu.
                intent.putExtra("hum_time", -1);
                intent.putExtra("type", activity.device.type);
                intent.putExtra("hideFloorShowSet", devType == 3);
                // Request code 161 marks the result of the argument screen, separate from 19
                // above.
                activity.startActivityForResult(intent, 161);
                dialog.dismiss();
                return;
            }
            default: {
                Intent intent = new Intent(activity, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        }
    }
}
