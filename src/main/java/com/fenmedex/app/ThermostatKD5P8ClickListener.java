/*
 * Handles the thermostat screen's controls. Modes 0 and 2 step the set temperature down or up by
 * one from the reported value. Mode 1 sends the power state and mode 3 sends the key lock, each as
 * a single JSON command through sendCommandJson. Mode 4 opens a bottom sheet for season presets
 * and work modes, and any other mode opens one for the fan level. Each sheet marks the options
 * that match statusJson and gives every button a ThermostatDialogClickListener with its own code
 * from 7 to 19, and that listener does the sending.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.base.DeviceActivity2;
import com.fenmedex.uehome.R;
import app.dialog.BottomSheetColorDialog;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatKD5P8ClickListener implements View.OnClickListener {
    // Selects which thermostat control this listener handles
    public final int mode;
    public final ActivityDeviceThermostatKD5P8 activity;

    @Override
    public final void onClick(View view) {
        // flag starts true on every click. Modes 1 and 3 may clear it before sending, while mode 4
        // and the default branch use it as a plain true.
        boolean flag = true;
        switch (this.mode) {
            case 0: {
                // Typed as DeviceActivity2, which is enough here because only statusJson and
                // sendCommandJson are used.
                DeviceActivity2 activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                // The step starts from the reported set temperature sw, not a local value: 22 sends 21.
                // optInt gives 0 for a missing key, so a step down would then send -1.
                int currentSetTemperature = activity.statusJson.optInt("sw");
                JSONObject postJSON = new JSONObject();
                try {
                    postJSON.put("hw_temp_set", currentSetTemperature - 1);
                    // If put throws, the catch prints the stack trace and returns, so no command
                    // is sent.
                    activity.sendCommandJson(postJSON);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                ActivityDeviceThermostatKD5P8 thermostatKD5P8 = this.activity;
                // k_close is sent equal to the power button's current selected state: a selected
                // button sends true and an unselected one sends false.
                if (!thermostatKD5P8.binding.buttonPower.isSelected()) {
                    flag = false;
                }
                JSONObject postJSON = new JSONObject();
                try {
                    postJSON.put("k_close", flag);
                    thermostatKD5P8.sendCommandJson(postJSON);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                DeviceActivity2 activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                int currentSetTemperature = activity.statusJson.optInt("sw");
                JSONObject postJSON = new JSONObject();
                try {
                    // A missing sw reads as 0 here, so a step up then sends 1; a reported 22 sends
                    // 23.
                    postJSON.put("hw_temp_set", currentSetTemperature + 1);
                    activity.sendCommandJson(postJSON);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                ActivityDeviceThermostatKD5P8 activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                JSONObject postJSON = new JSONObject();
                try {
                    // is_key_lock is sent as the opposite of the lock button's state, so a
                    // selected button sends false and an unselected one sends true.
                    if (activity.binding.buttonLock.isSelected()) {
                        flag = false;
                    }
                    postJSON.put("is_key_lock", flag);
                    activity.sendCommandJson(postJSON);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 4: {
                ActivityDeviceThermostatKD5P8 activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                View popupView = View.inflate(activity, R.layout.view_popupwindow_thermostat_kd5p8_set_mode, null);
                Button buttonComfortable = (Button) popupView.findViewById(R.id.buttonComfortable);
                Button buttonLeaveHome = (Button) popupView.findViewById(R.id.buttonLeaveHome);
                Button buttonEnergySave = (Button) popupView.findViewById(R.id.buttonEnergySave);
                Button buttonShortCutSleep = (Button) popupView.findViewById(R.id.buttonShortCutSleep);
                TextView textSeasonMode = (TextView) popupView.findViewById(R.id.textSeasonMode);
                Button buttonAcHeat = (Button) popupView.findViewById(R.id.buttonAcHeat);
                Button buttonAcCool = (Button) popupView.findViewById(R.id.buttonAcCool);
                Button buttonAcAeration = (Button) popupView.findViewById(R.id.buttonAcAeration);
                Button buttonFloorHeat = (Button) popupView.findViewById(R.id.buttonFloorHeat);
                Button buttonAllHeat = (Button) popupView.findViewById(R.id.buttonAllHeat);
                BottomSheetColorDialog actionSheetDialog = new BottomSheetColorDialog(activity);
                actionSheetDialog.setContentView(popupView);
                actionSheetDialog.show();
                int setSeasonModeStatus = activity.statusJson.optInt("season");
                // Season 1 selects the label and all four preset buttons together. Any other
                // value, including a missing key (read as 0), leaves them all unselected.
                textSeasonMode.setSelected(setSeasonModeStatus == 1);
                buttonShortCutSleep.setSelected(setSeasonModeStatus == 1);
                buttonLeaveHome.setSelected(setSeasonModeStatus == 1);
                buttonComfortable.setSelected(setSeasonModeStatus == 1);
                buttonEnergySave.setSelected(setSeasonModeStatus == 1);
                // The codes 7 to 10 go to buttonShortCutSleep, buttonLeaveHome, buttonComfortable
                // and buttonEnergySave, which is not the order in which the buttons were looked
                // up.
                buttonShortCutSleep.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 7));
                buttonLeaveHome.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 8));
                buttonComfortable.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 9));
                buttonEnergySave.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 10));
                int setWorkModeStatus = activity.statusJson.optInt("work_mode");
                // work_mode values 0 to 4 map one to one onto buttonAcHeat, buttonAcCool,
                // buttonAcAeration, buttonFloorHeat and buttonAllHeat; a missing key reads as 0
                // and selects buttonAcHeat.
                buttonAcHeat.setSelected(setWorkModeStatus == 0);
                buttonAcCool.setSelected(setWorkModeStatus == 1);
                buttonAcAeration.setSelected(setWorkModeStatus == 2);
                buttonFloorHeat.setSelected(setWorkModeStatus == 3);
                // flag is still true in this branch, so buttonAllHeat is selected exactly when
                // work_mode is 4.
                buttonAllHeat.setSelected(setWorkModeStatus != 4 ? false : flag);
                // The codes 11 to 15 follow the same button order as the work_mode values 0 to 4.
                buttonAcHeat.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 11));
                buttonAcCool.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 12));
                buttonAcAeration.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 13));
                buttonFloorHeat.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 14));
                buttonAllHeat.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 15));
                return;
            }
            default: {
                ActivityDeviceThermostatKD5P8 activity = this.activity;
                int defaultIndex = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                View popupView = View.inflate(activity, R.layout.view_device_set_fan_level, null);
                Button threeButton = (Button) popupView.findViewById(R.id.buttonThree);
                Button twoButton = (Button) popupView.findViewById(R.id.buttonTwo);
                Button oneButton = (Button) popupView.findViewById(R.id.buttonOne);
                Button autoButton = (Button) popupView.findViewById(R.id.buttonAuto);
                BottomSheetColorDialog actionSheetDialog = new BottomSheetColorDialog(activity);
                actionSheetDialog.setContentView(popupView);
                actionSheetDialog.show();
                int setFanLevelStatus = activity.statusJson.optInt("fan_mode");
                // fan_mode values 0 to 3 map onto the auto, one, two and three buttons; a missing
                // fan_mode reads as 0 and marks auto.
                autoButton.setSelected(setFanLevelStatus == 0);
                oneButton.setSelected(setFanLevelStatus == 1);
                twoButton.setSelected(setFanLevelStatus == 2);
                // flag is still true here, so this line comes down to fan_mode being equal to 3.
                threeButton.setSelected(setFanLevelStatus != 3 ? false : flag);
                // Automatic fan level is not available in ventilation mode
                if (activity.statusJson.optInt("work_mode") == ActivityDeviceThermostatKD5P8.WorkMode.AC_AERATION.code) {
                    // Disabling only blocks taps on the button; auto still shows as selected when
                    // fan_mode is 0.
                    autoButton.setEnabled(false);
                }
                // The codes 16 to 19 go to the auto, one, two and three buttons in turn.
                autoButton.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 16));
                oneButton.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 17));
                twoButton.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 18));
                threeButton.setOnClickListener(new ThermostatDialogClickListener(activity, actionSheetDialog, 19));
                return;
            }
        }
    }

    public ThermostatKD5P8ClickListener(ActivityDeviceThermostatKD5P8 activityDeviceThermostatKD5P8, int mode) {
        this.mode = mode;
        this.activity = activityDeviceThermostatKD5P8;
    }
}
