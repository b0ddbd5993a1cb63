/*
 * Handles every entry of a bottom-sheet menu in one class, with the index choosing the action.
 * Entries 0 to 2 open the device info, parameter setting or timer screen, passing the device or
 * current settings as extras. The mode and fan-speed entries hand a key and code to the activity's
 * collectFanSpeedMode. The aeration mode and the fallback DC auto fan speed instead build and send
 * a command directly. Each branch dismisses the dialog.
 */
package device.kd5p4132;

import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;
import app.dialog.BottomSheetColorDialog;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;
import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132.AcFanSpeed;
import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132.AcMode;
import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132.DcFanSpeed;
import com.fenmedex.app.utils.JsonUtils;

import java.io.Serializable;

public final class OptionClickListener implements View.OnClickListener {
    public final int index; // 0=device info, 1=parameter settings, 2=timer, 3..9=modes, 10..13=AC fan speeds, other=DC fan auto

    public final ActivityKD5P4132 activity;
    public final BottomSheetColorDialog dialog;

    public OptionClickListener(ActivityKD5P4132 activity, BottomSheetColorDialog dialog, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }


    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceInfo.class);
                intent.putExtra("device", activity.device);
                // Launched through settingsLauncher with no launch options, unlike the timer
                // screen, which is started with startActivity and returns no result.
                activity.settingsLauncher.launch(intent, null);
                break;
            }
            case 1: {
                dialog.dismiss();
                Intent intent = new Intent(activity, ActivityKD5P4130ParamSetting.class);
                // path() yields a missing node for an absent key, so asInt() gives 0 instead of
                // throwing when the status lacks adj, tolr or fan_delay_t.
                intent.putExtra("adj", activity.statusNode.path("adj").asInt());
                intent.putExtra("tolr", activity.statusNode.path("tolr").asInt());
                intent.putExtra("antif", (Serializable) activity.heatTopState.getValue());
                intent.putExtra("heat_top", (Serializable) activity.maxTempLimit.getValue());
                intent.putExtra("cool_bot", (Serializable) activity.antifreezeTemp.getValue());
                intent.putExtra("fan_delay_t", activity.statusNode.path("fan_delay_t").asInt());
                activity.resultLauncher.launch(intent, null);
                break;
            }
            case 2: {
                dialog.dismiss();
                Intent intent = new Intent(activity, ActivityDeviceTimerV2.class);
                intent.putExtra("device", activity.device);
                // The timer screen gets a fixed range of 5 to 50 as temp_min and temp_max.
                intent.putExtra("temp_min", 5);
                intent.putExtra("temp_max", 50);
                activity.startActivity(intent);
                break;
            }
            case 3: activity.collectFanSpeedMode("mode", AcMode.AC_HEAT.code); dialog.dismiss(); break;
            case 4: activity.collectFanSpeedMode("mode", AcMode.AC_COOL.code); dialog.dismiss(); break;
            // Aeration is the only mode sent straight to the device as a command rather than
            // passed through collectFanSpeedMode.
            case 5: {
                ObjectNode objectNode = JsonUtils.newObjectNode();
                objectNode.put("mode", AcMode.AC_AERATION.code);
                activity.sendCommand(objectNode, activity.clickSoundId);
                dialog.dismiss();
                break;
            }
            case 6: activity.collectFanSpeedMode("mode", AcMode.FLOOR_HEAT.code); dialog.dismiss(); break;
            case 7: activity.collectFanSpeedMode("mode", AcMode.ALL_HEAT.code); dialog.dismiss(); break;
            case 8: activity.collectFanSpeedMode("mode", AcMode.GROUND_COOLING.code); dialog.dismiss(); break;
            case 9: activity.collectFanSpeedMode("mode", AcMode.AC_GROUND_COOLING.code); dialog.dismiss(); break;
            case 10: activity.collectFanSpeedMode("fan_speed", AcFanSpeed.AUTO.code); dialog.dismiss(); break;
            case 11: activity.collectFanSpeedMode("fan_speed", AcFanSpeed.FAN_1.code); dialog.dismiss(); break;
            case 12: activity.collectFanSpeedMode("fan_speed", AcFanSpeed.FAN_2.code); dialog.dismiss(); break;
            case 13: activity.collectFanSpeedMode("fan_speed", AcFanSpeed.FAN_3.code); dialog.dismiss(); break;
            // Any index above 13, or a negative one, lands here and sends the DC fan's auto code.
            default:
                activity.sendCommand(JsonUtils.newObjectNode().put("fan_speed", DcFanSpeed.AUTO.code), activity.clickSoundId);
                dialog.dismiss();
        }
    }
}
