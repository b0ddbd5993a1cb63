/*
 * Starts the screen that a KD05P6032 menu entry leads to. The id picks one branch of the switch,
 * which builds an Intent and fills its extras from the thermostat activity's fields at click time,
 * so the newest status and settings are passed on. Every branch but case 0 breaks to the single
 * startActivity at the end; case 0 starts its screen for a result and returns. The sheet is
 * dismissed before any branch runs.
 */
package thermostat;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatShowTemp;
import com.fenmedex.app.ActivityDeviceTimer;
import com.fenmedex.app.device.ActivityDevicePeakValleySwitch;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631EnergyData;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevGuide;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032RealTimePower;
import com.fenmedex.uehome.R;

import java.io.Serializable;

import app.dialog.BottomSheetColorDialog;

/**
 * One entry of the KD05P6032 device menu. The id is the entry's position: 0 device info, 1 smart
 * mode, 2 real-time power, 3 temperature history, 4 energy data, 5 timer, 6 peak-valley switch,
 * 7 sub-device guide, 8 operation record, and any other id the messages. Each closes the menu first.
 */
public final class ThermostatDialogClickListener implements View.OnClickListener {
    /**
     * Read only inside onClick, so values such as statusJson and sysLock reflect the moment of the
     * click rather than when the menu was built.
     */
    public final ActivityDeviceThermostatKD05P6032 activity;
    public final BottomSheetColorDialog dialog;
    public final int id;

    public ThermostatDialogClickListener(ActivityDeviceThermostatKD05P6032 activity, BottomSheetColorDialog dialog, int id) {
        this.activity = activity;
        this.dialog = dialog;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent;
        switch (id) {
            // Only this case waits for a result, under request code 19, which the activity's
            // result handling has to match; it returns rather than breaks, or the startActivity
            // below would open the info screen a second time.
            case 0:
                intent = new Intent(activity, ActivityDeviceInfo.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("tempFloor", activity.statusJson.optDouble("temp_floor"));
                // The cast chooses the Serializable overload of putExtra; a value that does not
                // implement Serializable fails here with ClassCastException, while null passes.
                intent.putExtra("sysLock", (Serializable) activity.sysLock.getValue());
                activity.startActivityForResult(intent, 19);
                return;
            case 1:
                intent = new Intent(activity, ActivityDeviceThermostatKD5P601TimeList.class);
                intent.putExtra("tempLimit", (Serializable) activity.tempLimit.getValue());
                // Jackson's path never returns null and asInt(2) falls back to 2, so a status
                // without temp_set_bot sends tempMin 2.
                intent.putExtra("tempMin", activity.statusNode.path("temp_set_bot").asInt(2));
                intent.putExtra("device", activity.device);
                // The title goes as the string resource id, an int, not as text.
                intent.putExtra("title", R.string.text_smart_mode);
                intent.putExtra("is_show_smart_title", true);
                intent.putExtra("time_config_max_count", 20);
                break;
            case 2:
                intent = new Intent(activity, ActivityDeviceThermostatKD05P6032RealTimePower.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("key_P", activity.statusJson.optInt("key_P"));
                intent.putExtra("key_V", activity.statusJson.optInt("key_V"));
                intent.putExtra("key_I", activity.statusJson.optInt("key_I"));
                intent.putExtra("manual_P", activity.statusJson.optInt("manual_P"));
                break;
            case 3:
                intent = new Intent(activity, ActivityDeviceThermostatShowTemp.class);
                intent.putExtra("device", activity.device);
                break;
            case 4:
                intent = new Intent(activity, ActivityDeviceThermostatKD05P0631EnergyData.class);
                intent.putExtra("device", activity.device);
                // asInt() without a default gives 0 when E_price_cur is missing or not numeric.
                intent.putExtra("current_price", activity.statusNode.path("E_price_cur").asInt());
                break;
            case 5:
                intent = new Intent(activity, ActivityDeviceTimer.class);
                // This screen alone gets the device's name and remark under sn and p_w instead of
                // the whole device object.
                intent.putExtra("sn", activity.device.name);
                intent.putExtra("p_w", activity.device.remark);
                break;
            case 6:
                intent = new Intent(activity, ActivityDevicePeakValleySwitch.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("has_power_data", true);
                break;
            case 7:
                intent = new Intent(activity, ActivityDeviceThermostatKD05P0631SubdevGuide.class);
                intent.putExtra("device", activity.device);
                break;
            case 8:
                intent = new Intent(activity, ActivityDeviceThermostatKD05P0631OperationRecord.class);
                intent.putExtra("device", activity.device);
                break;
            // Any id outside 0 to 8, negative ones included, lands here.
            default:
                intent = new Intent(activity, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", activity.device);
                break;
        }
        // Reached by every case except 0.
        activity.startActivity(intent);
    }
}
