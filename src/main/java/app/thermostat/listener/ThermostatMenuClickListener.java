/*
 * Handles taps on the entries of the KD5P601 thermostat's bottom-sheet menu. Each instance holds
 * the activity, the sheet dialog and an action number, and onClick uses that number to pick which
 * screen to open. Every branch builds an Intent from state the activity already holds (its device,
 * its status JSON, its temperature limit and its flags), starts the target screen and only then
 * dismisses the sheet. Two branches use startActivityForResult, so their results come back to the
 * activity's onActivityResult under request codes 19 and 162. The other branches start screens
 * without expecting a result.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;

import app.dialog.BottomSheetColorDialog;

import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatKD5P601Argument;
import com.fenmedex.app.ActivityDeviceThermostatShowTemp;
import com.fenmedex.app.ActivityDeviceTimer;
import com.fenmedex.app.activity.ActivityElectricityPriceSet;
import com.fenmedex.app.device.ActivityDeviceEnergyDataStatistics;
import com.fenmedex.app.device.ActivityDevicePeakValleySwitch;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.uehome.R;

import androidx.appcompat.app.AppCompatDialog;

import java.io.Serializable;

import org.json.JSONArray;

public final class ThermostatMenuClickListener implements View.OnClickListener {

    /**
     * Menu entry number chosen by the creator; values 0 to 7 map to fixed screens and any other
     * value opens the message list.
     */
    public final int action;
    public final ActivityDeviceThermostatKD5P601 activity;
    public final BottomSheetColorDialog dialog;


    public ThermostatMenuClickListener(ActivityDeviceThermostatKD5P601 activity, BottomSheetColorDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                Intent intent = new Intent();
                intent.setClass(a, ActivityDeviceInfo.class);
                intent.putExtra("device", a.device);
                // Request code 19 tags the result from the device info screen when it returns to
                // the activity.
                a.startActivityForResult(intent, 19);
                popup.dismiss();
                break;
            }

            case 1: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                Intent intent = new Intent(a, ActivityElectricityPriceSet.class);
                intent.putExtra("device", a.device);
                a.startActivity(intent);
                popup.dismiss();
                break;
            }

            //切换温度 显示设置
            case 2: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                Intent intent = new Intent(a, ActivityDeviceThermostatShowTemp.class);
                intent.putExtra("device", a.device);
                a.startActivity(intent);
                popup.dismiss();
                break;
            }

            //跳转到能耗统计UI
            case 3: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                Intent intent = new Intent();
                intent.setClass(a, ActivityDeviceEnergyDataStatistics.class);
                intent.putExtra("device", a.device);
                a.startActivity(intent);
                popup.dismiss();
                break;
            }

            //跳转到智能配置
            case 4: {

                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                Intent intent = new Intent();
                intent.setClass(a, ActivityDeviceThermostatKD5P601TimeList.class);
                // The current value of the activity's temperature limit is cast to Serializable,
                // so it must be a boxed value such as an Integer or the cast throws
                // ClassCastException.
                intent.putExtra("tempLimit", (Serializable) a.limitTemp.getValue());
                intent.putExtra("device", a.device);
                // This passes the string resource id, an int, not the text, so the receiving
                // screen gets a number and has to resolve it itself.
                intent.putExtra("title", R.string.smart_config);
                intent.putExtra("is_show_smart_title", true);
                a.startActivity(intent);
                popup.dismiss();
                break;
            }

            //跳转到定时管理
            case 5: {

                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                Intent intent = new Intent();
                intent.setClass(a, ActivityDeviceTimer.class);
                intent.putExtra("sn", a.device.name);
                intent.putExtra("p_w", a.device.remark);
                a.startActivity(intent);
                popup.dismiss();
                break;
            }

            //跳转到参数设置
            case 6: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                // optJSONArray gives null when bg_cfg is absent or not an array, and the empty
                // fallback then makes the args extra the text [] instead of failing on toString.
                JSONArray jsonArray = a.statusJson.optJSONArray("bg_cfg");
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }

                // Both reads fall back quietly: t_f_show becomes false and devtype becomes 0 when
                // the key is missing or has the wrong type.
                boolean tFShow = a.statusJson.optBoolean("t_f_show");
                int devtype = a.statusJson.optInt("devtype", 0);

                Intent intent = new Intent();
                intent.setClass(a, ActivityDeviceThermostatKD5P601Argument.class);
                intent.putExtra("args", jsonArray.toString());
                intent.putExtra("t_f_show", tFShow);
                // -1 is sent in place of the device's hum_time whenever the activity's
                // hideDehumAndPeakValley flag is set.
                intent.putExtra("hum_time", a.hideDehumAndPeakValley ? -1 : a.statusJson.optInt("hum_time"));
                intent.putExtra("type", a.device.type);
                intent.putExtra("hideFloorShowSet", devtype == 3);
                // Request code 162 lets the activity tell this parameter screen's result apart
                // from the device info result.
                a.startActivityForResult(intent, 162);
                popup.dismiss();
                break;
            }

            //跳转到峰谷模式设置
            case 7: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                Intent intent = new Intent(a, ActivityDevicePeakValleySwitch.class);
                intent.putExtra("device", a.device);
                // The activity's ePowerOn flag is passed under the key has_power_data.
                intent.putExtra("has_power_data", a.ePowerOn);
                a.startActivity(intent);
                popup.dismiss();
                break;
            }


            //跳转到消息列表
            default: {
                // Reached for any action outside 0 to 7, not just one value, so an unexpected
                // number opens the message list.
                final ActivityDeviceThermostatKD5P601 a = activity;
                final AppCompatDialog popup = dialog;
                Intent intent = new Intent(a, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", a.device);
                a.startActivity(intent);
                popup.dismiss();
                break;
            }
        }
    }


}
