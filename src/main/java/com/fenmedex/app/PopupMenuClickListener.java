/*
 * Handles a click on one entry of the thermostat activity's popup menu, with the type code fixed
 * at construction choosing the action. Codes 0 to 5 open another screen, filled from the
 * activity's device fields and its statusJson, and four of them wait for a result under request
 * codes 161, 162, 19 or 8. Codes 6 to 15 and any other value send one integer setting through the
 * activity's sendIntParam: fan_mode, scene_mode or work_mode. Every branch dismisses the popup
 * after acting, so the menu never stays open after a choice.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupMenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value outside 0 to 15, negative ones included, falls to
     * the default and sends work_mode 2.
     */
    public final int type;
    public final ActivityDeviceThermostatKD5P9 activity;
    public final PopupWindow popup;

    public PopupMenuClickListener(ActivityDeviceThermostatKD5P9 activity, PopupWindow popUp, int type) {
        this.type = type;
        this.activity = activity;
        this.popup = popUp;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // sn, p_w and type are copied from the device's name, remark and level fields;
                // optInt and optBoolean put 0 or false when the status lacks work_mode or
                // is_smart_on.
                Intent intent0 = new Intent(activity, ActivityDeviceThermostatNewSmartConfig.class);
                intent0.putExtra("sn", activity.device.name);
                intent0.putExtra("p_w", activity.device.remark);
                intent0.putExtra("type", activity.device.level);
                intent0.putExtra("work_mode", activity.statusJson.optInt("work_mode"));
                intent0.putExtra("is_smart_on", activity.statusJson.optBoolean("is_smart_on"));
                activity.startActivity(intent0);
                popup.dismiss();
                return;
            case 1:
                Intent intent1 = new Intent(activity, ActivityDeviceThermostatKD5P8ParamSetting.class);
                // A status without a bg_cfg array passes an empty array.
                IntentExtras.putJsonArrayExtra(activity.statusJson, "bg_cfg", intent1, "bg_cfg");
                intent1.putExtra("bl_on", activity.statusJson.optInt("bl_on"));
                intent1.putExtra("bl_off", activity.statusJson.optInt("bl_off"));
                // The extra is named sleep_timer but its value is read from the status key
                // sleep_cl_t, so both names must stay as they are for the two screens to agree.
                intent1.putExtra("sleep_timer", activity.statusJson.optInt("sleep_cl_t"));
                // The request code comes back with the result in the activity's onActivityResult,
                // so 161 tells this screen apart from 162, 19 and 8 used below.
                activity.startActivityForResult(intent1, 161);
                popup.dismiss();
                return;
            case 2:
                Intent intent2 = new Intent(activity, ActivityAppTemperatureMonitor.class);
                // As with bg_cfg, a missing temp_moni array is passed as an empty array.
                IntentExtras.putJsonArrayExtra(activity.statusJson, "temp_moni", intent2, "temp_moni");
                activity.startActivityForResult(intent2, 162);
                popup.dismiss();
                return;
            case 3:
                Intent intent3 = new Intent(activity, ActivityDeviceThermostatShowTemp.class);
                // The whole device object goes into the intent, so its type has to be one that
                // putExtra accepts, such as Parcelable or Serializable.
                intent3.putExtra("device", activity.device);
                activity.startActivity(intent3);
                popup.dismiss();
                return;
            case 4:
                Intent intent4 = new Intent();
                intent4.setClass(activity, ActivityDeviceInfo.class);
                intent4.putExtra("device", activity.device);
                activity.startActivityForResult(intent4, 19);
                popup.dismiss();
                return;
            case 5:
                Intent intent5 = new Intent();
                intent5.setClass(activity, ActivityAppAlarmMsg.class);
                intent5.putExtra("sn", activity.device.name);
                activity.startActivityForResult(intent5, 8);
                popup.dismiss();
                return;
            case 6:
                // Codes 6 to 9 send fan_mode equal to the code minus 6, e.g. code 8 sends fan_mode
                // 2.
                activity.sendIntParam("fan_mode", 0);
                popup.dismiss();
                return;
            case 7:
                activity.sendIntParam("fan_mode", 1);
                popup.dismiss();
                return;
            case 8:
                activity.sendIntParam("fan_mode", 2);
                popup.dismiss();
                return;
            case 9:
                activity.sendIntParam("fan_mode", 3);
                popup.dismiss();
                return;
            case 10:
                // Codes 10 to 13 send scene_mode equal to the code minus 10, e.g. code 12 sends
                // scene_mode 2.
                activity.sendIntParam("scene_mode", 0);
                popup.dismiss();
                return;
            case 11:
                activity.sendIntParam("scene_mode", 1);
                popup.dismiss();
                return;
            case 12:
                activity.sendIntParam("scene_mode", 2);
                popup.dismiss();
                return;
            case 13:
                activity.sendIntParam("scene_mode", 3);
                popup.dismiss();
                return;
            case 14:
                // Codes 14 and 15 send work_mode 0 and 1; work_mode 2 is reached only through the
                // default branch.
                activity.sendIntParam("work_mode", 0);
                popup.dismiss();
                return;
            case 15:
                activity.sendIntParam("work_mode", 1);
                popup.dismiss();
                return;
            default:
                activity.sendIntParam("work_mode", 2);
                popup.dismiss();
                return;
        }
    }
}
