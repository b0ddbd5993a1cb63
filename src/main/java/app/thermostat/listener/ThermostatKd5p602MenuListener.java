/*
 * Click handler for the items of a KD5P602 thermostat bottom-sheet menu, where the action number
 * fixed at construction picks one item. Actions 0 to 10 open another screen, passing the device or
 * values read from the activity's status as intent extras. Actions 11 to 14, and every other
 * number, send a mode command through the activity's sendCommand. Every branch dismisses the
 * dialog given at construction, after starting its screen or sending its command, or before
 * starting it for action 10.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatShowTemp;
import com.fenmedex.app.ActivityDeviceTimer;
import com.fenmedex.app.activity.ActivityElectricityPriceSet;
import com.fenmedex.app.device.ActivityDeviceEnergyDataStatistics;
import com.fenmedex.app.device.ActivityDevicePeakValleySwitch;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;
import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602ModeParam;
import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602Param;
import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602RealTimePower;
import com.fenmedex.app.utils.JsonUtils;
import app.base.DeviceActivity2;
import app.dialog.BottomSheetColorDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONArray;

public final class ThermostatKd5p602MenuListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 to 14 each have their own branch, and any other value falls to
     * the default, which sends mode 4.
     */
    public final int action;
    /**
     * Supplies the context for intents, the device and status values for extras, and the
     * sendCommand path for mode changes.
     */
    public final ActivityDeviceThermostatKD5P602 activity;
    /**
     * Closed by every branch once its work is started, so the menu does not stay on screen.
     */
    public final BottomSheetColorDialog dialog;

    public ThermostatKd5p602MenuListener(ActivityDeviceThermostatKD5P602 thermostat, BottomSheetColorDialog dialog2, int action) {
        this.action = action;
        // The switch has only a default branch, so every action number stores the same two
        // references.
        switch (action) {
            default:
                this.activity = thermostat;
                this.dialog = dialog2;
                return;
        }
    }

    @Override
    public final void onClick(View it) {
        // Only the action 6 branch sets this flag, to true when devtype is 3.
        boolean z = false;
        switch (this.action) {
            case 0:
                ActivityDeviceThermostatKD5P602 thermostat = this.activity;
                AppCompatDialog dd = this.dialog;
                int i = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                // Fails fast with NullPointerException if the listener was built without an
                // activity, before any intent is made.
                Objects.requireNonNull(thermostat);
                Intent intent = new Intent();
                intent.setClass(thermostat, ActivityDeviceInfo.class);
                intent.putExtra("device", thermostat.device);
                // Request code 19 identifies this screen's result when it comes back to the
                // thermostat activity.
                thermostat.startActivityForResult(intent, 19);
                dd.dismiss();
                return;
            case 1:
                ActivityDeviceThermostatKD5P602 thermostat2 = this.activity;
                AppCompatDialog dd2 = this.dialog;
                int j = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat2);
                // Started as a plain activity, so no result comes back from the message screen.
                Intent intent2 = new Intent(thermostat2, ActivityDeviceThermostatKD5P601Msg.class);
                intent2.putExtra("device", thermostat2.device);
                thermostat2.startActivity(intent2);
                dd2.dismiss();
                return;
            case 2:
                ActivityDeviceThermostatKD5P602 thermostat3 = this.activity;
                AppCompatDialog dd3 = this.dialog;
                int k = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat3);
                Intent intent3 = new Intent(thermostat3, ActivityElectricityPriceSet.class);
                intent3.putExtra("device", thermostat3.device);
                thermostat3.startActivity(intent3);
                dd3.dismiss();
                return;
            case 3:
                ActivityDeviceThermostatKD5P602 thermostat4 = this.activity;
                AppCompatDialog dd4 = this.dialog;
                int i2 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat4);
                Intent intent4 = new Intent(thermostat4, ActivityDeviceThermostatShowTemp.class);
                intent4.putExtra("device", thermostat4.device);
                thermostat4.startActivity(intent4);
                dd4.dismiss();
                return;
            case 4:
                ActivityDeviceThermostatKD5P602 thermostat5 = this.activity;
                AppCompatDialog dd5 = this.dialog;
                int i3 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat5);
                Intent intent5 = new Intent();
                // The statistics screen receives the whole device object under the "device" key,
                // like most other branches.
                intent5.setClass(thermostat5, ActivityDeviceEnergyDataStatistics.class);
                intent5.putExtra("device", thermostat5.device);
                thermostat5.startActivity(intent5);
                dd5.dismiss();
                return;
            case 5:
                ActivityDeviceThermostatKD5P602 thermostat6 = this.activity;
                AppCompatDialog dd6 = this.dialog;
                int i4 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat6);
                Intent intent6 = new Intent();
                intent6.setClass(thermostat6, ActivityDeviceTimer.class);
                // The timer screen takes the device name and remark as separate "sn" and "p_w"
                // extras instead of the whole device object.
                intent6.putExtra("sn", thermostat6.device.name);
                intent6.putExtra("p_w", thermostat6.device.remark);
                thermostat6.startActivity(intent6);
                dd6.dismiss();
                return;
            case 6:
                ActivityDeviceThermostatKD5P602 thermostat7 = this.activity;
                AppCompatDialog dd7 = this.dialog;
                int i5 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                // optJSONArray returns null when bg_cfg is absent or not an array; the fallback
                // makes the extra the string "[]" rather than null.
                JSONArray args = thermostat7.statusJson.optJSONArray("bg_cfg");
                if (args == null) {
                    args = new JSONArray();
                }
                // optBoolean and optInt give false and 0 for missing keys. Only devtype 3 sets
                // hideFloorShowSet to true, so a status without devtype leaves it false.
                boolean fshow = thermostat7.statusJson.optBoolean("t_f_show");
                int devtype = thermostat7.statusJson.optInt("devtype", 0);
                Intent intent7 = new Intent();
                intent7.setClass(thermostat7, ActivityDeviceThermostatKD5P602Param.class);
                intent7.putExtra("args", args.toString());
                intent7.putExtra("t_f_show", fshow);
                intent7.putExtra("type", thermostat7.device.type);
                if (devtype == 3) {
                    z = true;
                }
                intent7.putExtra("hideFloorShowSet", z);
                // Request code 162 marks the parameter screen's result when it returns to the
                // activity.
                thermostat7.startActivityForResult(intent7, 162);
                dd7.dismiss();
                return;
            case 7:
                ActivityDeviceThermostatKD5P602 thermostat8 = this.activity;
                AppCompatDialog dd8 = this.dialog;
                int i6 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat8);
                Intent intent8 = new Intent();
                intent8.setClass(thermostat8, ActivityDeviceThermostatKD5P602ModeParam.class);
                intent8.putExtra("device", thermostat8.device);
                // This branch reads the Jackson statusNode rather than statusJson. path never
                // returns null, and asInt(0) gives 0 for a missing or non-numeric field, so each
                // temperature extra and hum_time default to 0.
                intent8.putExtra("args", thermostat8.statusNode.path("bg_cfg").toString());
                intent8.putExtra("tempOUT", thermostat8.statusNode.path("tempOUT").asInt(0));
                intent8.putExtra("tempJN", thermostat8.statusNode.path("tempJN").asInt(0));
                intent8.putExtra("tempSS", thermostat8.statusNode.path("tempSS").asInt(0));
                intent8.putExtra("hum_time", thermostat8.statusNode.path("hum_time").asInt(0));
                // The cast selects the Serializable putExtra overload; it throws
                // ClassCastException if tempLimit holds a value that is not Serializable.
                intent8.putExtra("tempMax", (Serializable) thermostat8.tempLimit.getValue());
                thermostat8.startActivity(intent8);
                dd8.dismiss();
                return;
            case 8:
                ActivityDeviceThermostatKD5P602 thermostat9 = this.activity;
                AppCompatDialog dd9 = this.dialog;
                int i7 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                // Missing key_P or key_V read as 0 through path and asInt(0).
                int p = thermostat9.statusNode.path("key_P").asInt(0);
                int v = thermostat9.statusNode.path("key_V").asInt(0);
                // key_I is key_P times ten divided by key_V in integer arithmetic, and a key_V of
                // 0 gives 0 instead of dividing by zero. Example: key_P 1000 and key_V 220 give
                // 10000 / 220 = 45, with the fraction dropped.
                int current = v != 0 ? (p * 10) / v : 0;
                Intent args2 = new Intent(thermostat9, ActivityDeviceThermostatKD5P602RealTimePower.class);
                args2.putExtra("key_P", p);
                args2.putExtra("key_V", v);
                args2.putExtra("key_I", current);
                thermostat9.startActivity(args2);
                dd9.dismiss();
                return;
            case 9:
                ActivityDeviceThermostatKD5P602 thermostat10 = this.activity;
                AppCompatDialog dd10 = this.dialog;
                int i8 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat10);
                Intent intent9 = new Intent(thermostat10, ActivityDevicePeakValleySwitch.class);
                intent9.putExtra("device", thermostat10.device);
                // The activity's powerOn flag is passed on as has_power_data.
                intent9.putExtra("has_power_data", thermostat10.powerOn);
                thermostat10.startActivity(intent9);
                dd10.dismiss();
                return;
            case 10:
                ActivityDeviceThermostatKD5P602 thermostat11 = this.activity;
                AppCompatDialog dd11 = this.dialog;
                int i9 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat11);
                // Unlike the other branches, the dialog is dismissed before the record screen is
                // started.
                dd11.dismiss();
                Intent intent10 = new Intent(thermostat11, ActivityDeviceThermostatKD05P0631OperationRecord.class);
                intent10.putExtra("device", thermostat11.device);
                thermostat11.startActivity(intent10);
                return;
            case 11:
                DeviceActivity2 thermostat12 = this.activity;
                AppCompatDialog dd12 = this.dialog;
                int i10 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat12);
                // Actions 11 to 14 and the default send only a mode field, with values 0 to 4 in
                // that order and the activity's click sound id. Example: action 12 sends
                // {"mode":1}.
                thermostat12.sendCommand(JsonUtils.newObjectNode().put("mode", 0), thermostat12.clickSoundId);
                dd12.dismiss();
                return;
            case 12:
                DeviceActivity2 thermostat13 = this.activity;
                AppCompatDialog dd13 = this.dialog;
                int i11 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat13);
                thermostat13.sendCommand(JsonUtils.newObjectNode().put("mode", 1), thermostat13.clickSoundId);
                dd13.dismiss();
                return;
            case 13:
                DeviceActivity2 thermostat14 = this.activity;
                AppCompatDialog dd14 = this.dialog;
                int i12 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat14);
                thermostat14.sendCommand(JsonUtils.newObjectNode().put("mode", 2), thermostat14.clickSoundId);
                dd14.dismiss();
                return;
            case 14:
                DeviceActivity2 thermostat15 = this.activity;
                AppCompatDialog dd15 = this.dialog;
                int i13 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat15);
                thermostat15.sendCommand(JsonUtils.newObjectNode().put("mode", 3), thermostat15.clickSoundId);
                dd15.dismiss();
                return;
            default:
                DeviceActivity2 thermostat16 = this.activity;
                AppCompatDialog dd16 = this.dialog;
                int i14 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                Objects.requireNonNull(thermostat16);
                // Reached for any action outside 0 to 14, including negative numbers, so such a
                // listener sends mode 4.
                thermostat16.sendCommand(JsonUtils.newObjectNode().put("mode", 4), thermostat16.clickSoundId);
                dd16.dismiss();
                return;
        }
    }
}
