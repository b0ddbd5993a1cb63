/*
 * Handles every item of the thermostat activity's bottom sheets in one class, with the action code
 * choosing the effect. Codes 0 to 6 open other screens with extras taken from the activity's
 * device and statusJson, four of them for a result. Codes 7 to 10 send scene_mode 0 to 3, and
 * codes 11 to 15 set work_mode. Codes 16 to 18 and every other code set fan_mode 0 to 3. Each path
 * acts on the activity first and then dismisses the dialog it was built with.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import app.dialog.BottomSheetColorDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityDeviceThermostatKD5P8 activity;
    public final BottomSheetColorDialog dialog;

    public ThermostatDialogClickListener(ActivityDeviceThermostatKD5P8 activityDeviceThermostatKD5P8, BottomSheetColorDialog actionSheetDialog, int i) {
        this.action = i;
        this.activity = activityDeviceThermostatKD5P8;
        this.dialog = actionSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActivityDeviceThermostatKD5P8 thisThermostat14 = this.activity;
                BottomSheetColorDialog dialog14 = this.dialog;
                int i14 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                // The smart configuration screen gets sn from device.name, p_w from device.remark,
                // the device type, and the current work_mode and is_smart_on. optInt and
                // optBoolean give 0 and false when statusJson lacks them.
                Intent intent = new Intent(thisThermostat14, ActivityDeviceThermostatNewSmartConfig.class);
                intent.putExtra("sn", thisThermostat14.device.name);
                intent.putExtra("p_w", thisThermostat14.device.remark);
                intent.putExtra("type", thisThermostat14.device.type);
                intent.putExtra("work_mode", thisThermostat14.statusJson.optInt("work_mode"));
                intent.putExtra("is_smart_on", thisThermostat14.statusJson.optBoolean("is_smart_on"));
                thisThermostat14.startActivity(intent);
                dialog14.dismiss();
                return;
            case 1:
                ActivityDeviceThermostatKD5P8 thisThermostat15 = this.activity;
                BottomSheetColorDialog dialog15 = this.dialog;
                int i15 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                Intent intent2 = new Intent(thisThermostat15, ActivityDeviceThermostatKD5P8ParamSetting.class);
                // Passes "bg_cfg" as an array string. When statusJson has no such array, an empty
                // array is passed.
                IntentExtras.putJsonArrayExtra(thisThermostat15.statusJson, "bg_cfg", intent2, "bg_cfg");
                // season reads as 0 when absent; request code 161 identifies the parameter
                // screen's reply.
                intent2.putExtra("season", thisThermostat15.statusJson.optInt("season"));
                thisThermostat15.startActivityForResult(intent2, 161);
                dialog15.dismiss();
                return;
            case 2:
                ActivityDeviceThermostatKD5P8 thisThermostat16 = this.activity;
                BottomSheetColorDialog dialog16 = this.dialog;
                int i16 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                Intent intent3 = new Intent(thisThermostat16, ActivityAppTemperatureMonitor.class);
                // Same rule as bg_cfg: a missing "temp_moni" array is passed as an empty array.
                IntentExtras.putJsonArrayExtra(thisThermostat16.statusJson, "temp_moni", intent3, "temp_moni");
                // Request code 162 identifies the temperature monitor's reply.
                thisThermostat16.startActivityForResult(intent3, 162);
                dialog16.dismiss();
                return;
            case 3:
                ActivityDeviceThermostatKD5P8 thisThermostat17 = this.activity;
                BottomSheetColorDialog dialog17 = this.dialog;
                int i17 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                // This screen gets the whole device object and is started without expecting a
                // result.
                Intent intent4 = new Intent(thisThermostat17, ActivityDeviceThermostatShowTemp.class);
                intent4.putExtra("device", thisThermostat17.device);
                thisThermostat17.startActivity(intent4);
                dialog17.dismiss();
                return;
            case 4:
                ActivityDeviceThermostatKD5P8 thisThermostat18 = this.activity;
                BottomSheetColorDialog dialog18 = this.dialog;
                int i18 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                // Device info is opened with the whole device object rather than only its name.
                Intent intent5 = new Intent();
                intent5.setClass(thisThermostat18, ActivityDeviceInfo.class);
                intent5.putExtra("device", thisThermostat18.device);
                // Request code 19 matches the one SocketStbClickListener uses for the same device
                // info screen.
                thisThermostat18.startActivityForResult(intent5, 19);
                dialog18.dismiss();
                return;
            case 5:
                ActivityDeviceThermostatKD5P8 thisThermostat19 = this.activity;
                BottomSheetColorDialog dialog19 = this.dialog;
                int i19 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                Intent intent6 = new Intent();
                intent6.setClass(thisThermostat19, ActivityAppAlarmMsg.class);
                intent6.putExtra("sn", thisThermostat19.device.name);
                // The alarm message screen gets only the device name as sn; its reply uses request
                // code 163.
                thisThermostat19.startActivityForResult(intent6, 163);
                dialog19.dismiss();
                return;
            case 6:
                ActivityDeviceThermostatKD5P8 thisThermostat20 = this.activity;
                BottomSheetColorDialog dialog20 = this.dialog;
                int i20 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                Intent intent7 = new Intent();
                intent7.setClass(thisThermostat20, ActivityDeviceTimer.class);
                // The timer screen gets the same sn and p_w pair as the smart configuration screen
                // and returns no result.
                intent7.putExtra("sn", thisThermostat20.device.name);
                intent7.putExtra("p_w", thisThermostat20.device.remark);
                thisThermostat20.startActivity(intent7);
                dialog20.dismiss();
                return;
            case 7:
                ActivityDeviceThermostatKD5P8 thisThermostat = this.activity;
                BottomSheetColorDialog dialog = this.dialog;
                int i = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                // Codes 7 to 10 send scene_mode equal to the code minus 7, so code 9 sends 2.
                thisThermostat.sendIntParam("scene_mode", 0);
                dialog.dismiss();
                return;
            case 8:
                ActivityDeviceThermostatKD5P8 thisThermostat2 = this.activity;
                BottomSheetColorDialog dialog2 = this.dialog;
                int i2 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat2.sendIntParam("scene_mode", 1);
                dialog2.dismiss();
                return;
            case 9:
                ActivityDeviceThermostatKD5P8 thisThermostat3 = this.activity;
                BottomSheetColorDialog dialog3 = this.dialog;
                int i3 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat3.sendIntParam("scene_mode", 2);
                dialog3.dismiss();
                return;
            case 10:
                ActivityDeviceThermostatKD5P8 thisThermostat4 = this.activity;
                BottomSheetColorDialog dialog4 = this.dialog;
                int i4 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat4.sendIntParam("scene_mode", 3);
                dialog4.dismiss();
                return;
            case 11:
                ActivityDeviceThermostatKD5P8 thisThermostat5 = this.activity;
                BottomSheetColorDialog dialog5 = this.dialog;
                int i5 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                // Codes 11, 12, 14 and 15 send work_mode 0, 1, 3 and 4 as a single value; code 13
                // is built separately below.
                thisThermostat5.sendIntParam("work_mode", 0);
                dialog5.dismiss();
                return;
            case 12:
                ActivityDeviceThermostatKD5P8 thisThermostat6 = this.activity;
                BottomSheetColorDialog dialog6 = this.dialog;
                int i6 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat6.sendIntParam("work_mode", 1);
                dialog6.dismiss();
                return;
            case 13:
                ActivityDeviceThermostatKD5P8 thisThermostat7 = this.activity;
                BottomSheetColorDialog dialog7 = this.dialog;
                int i7 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                // Work mode 2 goes out as one JSON command, so a needed fan change reaches the
                // device together with the mode rather than as a second request.
                JSONObject params = new JSONObject();
                try {
                    params.put("work_mode", 2);
                    // this mode needs a running fan
                    if (thisThermostat7.statusJson.optInt("fan_mode") == 0) {
                        params.put("fan_mode", 1);
                    }
                } catch (JSONException e) {
                    // If put throws, the command below is still sent with whatever entries were
                    // added before the failure.
                    e.printStackTrace();
                }
                // sendCommandJson receives the whole object, while the other mode codes go through
                // sendIntParam with one key and value.
                thisThermostat7.sendCommandJson(params);
                dialog7.dismiss();
                return;
            case 14:
                ActivityDeviceThermostatKD5P8 thisThermostat8 = this.activity;
                BottomSheetColorDialog dialog8 = this.dialog;
                int i8 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat8.sendIntParam("work_mode", 3);
                dialog8.dismiss();
                return;
            case 15:
                ActivityDeviceThermostatKD5P8 thisThermostat9 = this.activity;
                BottomSheetColorDialog dialog9 = this.dialog;
                int i9 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat9.sendIntParam("work_mode", 4);
                dialog9.dismiss();
                return;
            case 16:
                ActivityDeviceThermostatKD5P8 thisThermostat10 = this.activity;
                BottomSheetColorDialog dialog10 = this.dialog;
                int i10 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                // Codes 16 to 18 send fan_mode 0 to 2. The default branch sends 3 for code 19 and
                // for any unlisted code, negative ones included.
                thisThermostat10.sendIntParam("fan_mode", 0);
                dialog10.dismiss();
                return;
            case 17:
                ActivityDeviceThermostatKD5P8 thisThermostat11 = this.activity;
                BottomSheetColorDialog dialog11 = this.dialog;
                int i11 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat11.sendIntParam("fan_mode", 1);
                dialog11.dismiss();
                return;
            case 18:
                ActivityDeviceThermostatKD5P8 thisThermostat12 = this.activity;
                BottomSheetColorDialog dialog12 = this.dialog;
                int i12 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat12.sendIntParam("fan_mode", 2);
                dialog12.dismiss();
                return;
            default:
                ActivityDeviceThermostatKD5P8 thisThermostat13 = this.activity;
                BottomSheetColorDialog dialog13 = this.dialog;
                int i13 = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                thisThermostat13.sendIntParam("fan_mode", 3);
                dialog13.dismiss();
                return;
        }
    }
}
