/*
 * Handles taps on the entries of the device's bottom-sheet menu. Each numbered action dismisses
 * the dialog and then opens one device screen, passing the device and the status values that
 * screen needs as intent extras. Those values are read from the activity's statusJson, statusNode,
 * bgCfg and sysLockState at tap time.
 */
package app.thermostat.handlers;

import android.content.Intent;
import android.view.View;

import app.dialog.BottomSheetColorDialog;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatShowTemp;
import com.fenmedex.app.ActivityDeviceTimer;
import com.fenmedex.app.device.ActivityDevicePeakValleySwitch;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631EnergyData;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevGuide;
import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036;
import com.fenmedex.uehome.R;

import java.io.Serializable;

public final class ThermostatMenuListener implements View.OnClickListener {

    public final ActivityDeviceThermostatKD05P6036 activity;
    public final BottomSheetColorDialog dialog;
    /**
     * Chooses the target screen, and 9 or any number not listed opens the message screen.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Dismissing first closes the sheet before the next screen is started.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceInfo.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("tempFloor", activity.statusJson.optDouble("temp_floor"));
                intent.putExtra("sysLock", (Serializable) activity.sysLockState.getValue());
                // Request code 19 identifies this launch when the device info result comes back to
                // the activity.
                activity.startActivityForResult(intent, 19);
                break;
            case 1:
                dialog.dismiss();
                intent = new Intent();
                intent.setClass(activity, ActivityDeviceThermostatKD5P601TimeList.class);
                intent.putExtra("tempLimit", (Serializable) activity.bgCfg.getValue());
                // asInt(2) falls back to 2 when temp_set_bot is missing or not numeric.
                intent.putExtra("tempMin", activity.statusNode.path("temp_set_bot").asInt(2));
                intent.putExtra("device", activity.device);
                intent.putExtra("title", R.string.smart_config);
                intent.putExtra("is_show_smart_title", true);
                intent.putExtra("time_config_max_count", 20);
                activity.startActivity(intent);
                break;
            case 2:
                dialog.dismiss();
                intent = new Intent(activity, ActivityDeviceThermostatKD05P0631RealTimePower.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("key_P", activity.statusJson.optInt("key_P"));
                intent.putExtra("key_V", activity.statusJson.optInt("key_V"));
                intent.putExtra("key_I", activity.statusJson.optInt("key_I"));
                // path followed by asInt yields 0 for any field missing from statusNode, so the
                // power screen receives 0 rather than failing.
                intent.putExtra("auto_set", activity.statusNode.path("auto_set").asInt());
                intent.putExtra("over_power", activity.statusNode.path("over_power").asInt());
                intent.putExtra("over_vol", activity.statusNode.path("over_vol").asInt());
                intent.putExtra("power_conf", activity.statusNode.path("power_conf").asInt());
                activity.startActivity(intent);
                break;
            case 3:
                dialog.dismiss();
                intent = new Intent(activity, ActivityDeviceThermostatShowTemp.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                break;
            case 4:
                dialog.dismiss();
                intent = new Intent(activity, ActivityDeviceThermostatKD05P0631EnergyData.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("current_price", activity.statusNode.path("E_price_cur").asInt());
                activity.startActivity(intent);
                break;
            case 5:
                dialog.dismiss();
                intent = new Intent();
                intent.setClass(activity, ActivityDeviceTimer.class);
                // This screen receives the device's name and remark as separate extras instead of
                // the device object.
                intent.putExtra("sn", activity.device.name);
                intent.putExtra("p_w", activity.device.remark);
                activity.startActivity(intent);
                break;
            case 6:
                dialog.dismiss();
                intent = new Intent(activity, ActivityDevicePeakValleySwitch.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("has_power_data", true);
                activity.startActivity(intent);
                break;
            case 7:
                dialog.dismiss();
                intent = new Intent(activity, ActivityDeviceThermostatKD05P0631SubdevGuide.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                break;
            case 8:
                dialog.dismiss();
                intent = new Intent(activity, ActivityDeviceThermostatKD05P0631OperationRecord.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                break;
            default:
                dialog.dismiss();
                intent = new Intent(activity, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * The default-only switch always runs, so the activity and the dialog are stored for every
     * action number.
     */
    public ThermostatMenuListener(ActivityDeviceThermostatKD05P6036 activity, BottomSheetColorDialog dialog, int action) {
        this.action = action;
        switch (action) {
            default:
                this.activity = activity;
                this.dialog = dialog;
                break;
        }
    }
}
