/*
 * Handles taps on buttons inside the KD5P4130 thermostat's bottom-sheet menus, keyed by a fixed
 * kind code. Kinds 0 to 2 dismiss the sheet and open another screen. Device info and parameter
 * settings go through the activity's launchers, and the timer screen is started directly. Kinds 3
 * to 11 set the mode or fan speed, mostly through putConfig, and then dismiss the sheet. The codes
 * 3 to 11 must line up with those that Kd5p4130ClickListener hands out for its mode and fan
 * sheets.
 */
package app.device.listener;

import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.device.ActivityDeviceThermostatTimer;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;

import java.util.Arrays;

public final class Kd5p4130PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityKD5P4130 activity;
    public final BottomSheetColorDialog popup;

    public Kd5p4130PopupClickListener(ActivityKD5P4130 activity, BottomSheetColorDialog popup, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so both fields are set for every kind.
        switch (kind) {
            default:
                this.activity = activity;
                this.popup = popup;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                // The sheet is dismissed before the launch. The intent passes the activity's
                // device under the key "device".
                popup.dismiss();
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceInfo.class);
                intent.putExtra("device", activity.device);
                activity.settingsLauncher.launch(intent, null);
                return;
            }

            case 1: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                popup.dismiss();
                Intent intent = new Intent(activity, ActivityKD5P4130ParamSetting.class);
                // adj, tolr and fan_delay_t are read from the raw status JSON. For an absent key,
                // path returns a missing node whose asInt gives 0, so a missing field is sent as 0
                // and nothing fails.
                intent.putExtra("adj", activity.statusNode.path("adj").asInt());
                intent.putExtra("tolr", activity.statusNode.path("tolr").asInt());
                intent.putExtra("antif", activity.highSensor.getValue());
                intent.putExtra("heat_top", activity.coolBottom.getValue());
                intent.putExtra("cool_bot", activity.antifreeze.getValue());
                intent.putExtra("fan_delay_t", activity.statusNode.path("fan_delay_t").asInt());
                activity.resultLauncher.launch(intent, null);
                return;
            }

            case 2: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                popup.dismiss();

                // Collects the labels of all thermostat modes except UNKNOWN, in enum declaration
                // order, so the timer screen's mode indices follow that order.
                String[] modeArray = Arrays.stream(ActivityKD5P4130.ThermostatMode.values())
                        .filter(mode -> mode != ActivityKD5P4130.ThermostatMode.UNKNOWN)
                        .map(mode -> mode.label)
                        .toArray(String[]::new);

                // Builds 46 temperature labels from 5 to 50: index 0 holds 5 and index 45 holds
                // 50.
                String[] tempArray = new String[46];

                for (int temp = 0; temp < tempArray.length; temp++) {
                    tempArray[temp] = String.valueOf(temp + 5);
                }

                // Fan labels run auto, low, middle, high, so indices 0 to 3 line up with the
                // fan_speed values sent by kinds 8 to 11.
                String[] fanArray = new String[]{
                        activity.getString(R.string.text_power_level_automatic),
                        activity.getString(R.string.text_low_wind),
                        activity.getString(R.string.text_middle_wind),
                        activity.getString(R.string.text_high_wind)
                };

                Intent intent = new Intent(activity, ActivityDeviceThermostatTimer.class);
                intent.putExtra("device", activity.device);
                intent.putExtra("mode_array", modeArray);
                intent.putExtra("temp_array", tempArray);
                intent.putExtra("fan_array", fanArray);
                // The timer screen is started without a launcher, so no result comes back to this
                // activity from it.
                activity.startActivity(intent);
                return;
            }

            case 3: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                // Mode 0 matches the heat button's selection in the mode sheet. The config is
                // written before the sheet is dismissed.
                activity.putConfig("mode", 0);
                popup.dismiss();
                return;
            }

            case 4: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                activity.putConfig("mode", 1);
                popup.dismiss();
                return;
            }

            case 5: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                ObjectNode kd5p4130BaseBinding = JsonUtils.newObjectNode();
                // Aeration uses sendCommand instead of putConfig, so mode and fan speed can go in
                // one command.
                kd5p4130BaseBinding.put("mode", 2);

                // A fan level of 0 (auto) is moved to 1 in the same command, which matches the fan
                // sheet disabling auto in aeration. Any other level is left unchanged.
                if ((Integer) activity.statusValue.getValue() == 0) {
                    kd5p4130BaseBinding.put("fan_speed", 1);
                }

                activity.sendCommand(kd5p4130BaseBinding, activity.clickSoundId);
                popup.dismiss();
                return;
            }

            case 6: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                activity.putConfig("mode", 3);
                popup.dismiss();
                return;
            }

            case 7: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                activity.putConfig("mode", 4);
                popup.dismiss();
                return;
            }

            case 8: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                // Kinds 8 to 11 send fan_speed 0 to 3. Every kind of 11 or above lands in the
                // default branch and sends 3.
                activity.putConfig("fan_speed", 0);
                popup.dismiss();
                return;
            }

            case 9: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                activity.putConfig("fan_speed", 1);
                popup.dismiss();
                return;
            }

            case 10: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                activity.putConfig("fan_speed", 2);
                popup.dismiss();
                return;
            }

            default: {
                ActivityKD5P4130 activity = this.activity;
                androidx.appcompat.app.AppCompatDialog popup = this.popup;
                int i = ActivityKD5P4130.defaultCode;

                activity.putConfig("fan_speed", 3);
                popup.dismiss();
                return;
            }
        }
    }
}
