/*
 * Handles the clicks of the KD5P5 thermostat screen, with type choosing the action: 0 opens a
 * setpoint picker, 1 a mode choice, 2 toggles power, 3 toggles the key lock, and any other value
 * opens a fan speed choice. Each action first checks activity.systemLock and shows a snackbar
 * instead when locked. The dialog actions inflate a fresh ThermostatDialogBinding into a new
 * BottomSheetColorDialog and preselect the current value read from activity.statusNode. They then
 * hand the dialog to ModeSelectListener or ThermostatModeClickListener. The toggles build a
 * one-key JSONObject for activity.sendCommandJson, and limits and lock state come from
 * activity.statusJson.
 */
package com.fenmedex.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding2.ThermostatDialogBinding;
import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;
import app.error.UiHelper;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatClickListener3 implements View.OnClickListener {
    public final int type;
    public final ActivityDeviceThermostatKD5P5 activity;

    public ThermostatClickListener3(ActivityDeviceThermostatKD5P5 activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // systemLock 7 blocks every action. Value 3 blocks all but the power toggle, which
                // checks only for 7.
                if (activity.systemLock == 7) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定");
                    return;
                } else if (activity.systemLock == 3) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定，仅供开关机");
                    return;
                } else {
                    ThermostatDialogBinding binding = ThermostatDialogBinding.inflate(LayoutInflater.from(activity));
                    BottomSheetColorDialog bsc2 = new BottomSheetColorDialog(activity);
                    bsc2.setContentView(binding.getRoot());
                    bsc2.show();
                    int coolAndHeat = activity.statusJson.optInt("cool_heat");
                    int minTemperatureLimit = 5;
                    int maxTemperatureLimit = 40;
                    JSONArray capabilityArray = activity.statusJson.optJSONArray("bg_cfg");
                    if (capabilityArray != null) {
                        // When cool_heat is 0, only the upper bound comes from bg_cfg[1];
                        // otherwise only the lower bound comes from bg_cfg[3], and a missing
                        // element keeps the default. For example, bg_cfg[1] = 30 with cool_heat 0
                        // gives choices 5 to 30, which is 26 entries.
                        if (coolAndHeat == 0) {
                            maxTemperatureLimit = capabilityArray.optInt(1, 40);
                        } else {
                            minTemperatureLimit = capabilityArray.optInt(3, 5);
                        }
                    }
                    ArrayList<String> data = new ArrayList<>();
                    // One string per whole degree, inclusive at both ends. If bg_cfg[3] exceeds
                    // the maximum, the list is empty.
                    for (int i = minTemperatureLimit; i <= maxTemperatureLimit; i++) {
                        data.add(String.valueOf(i));
                    }
                    int setpoint = activity.statusNode.path("hw_temp_set").asInt();
                    // A missing hw_temp_set reads as 0. The setpoint is raised to at least 2, then
                    // capped at the maximum, then raised to the minimum, in that order. With range
                    // 5..30, a reading of 0 becomes 2 then 5 (index 0), and 45 becomes 30 (index
                    // 25).
                    if (setpoint < 2) {
                        setpoint = 2;
                    }
                    if (setpoint > maxTemperatureLimit) {
                        setpoint = maxTemperatureLimit;
                    }
                    if (setpoint < minTemperatureLimit) {
                        setpoint = minTemperatureLimit;
                    }
                    // indexOf returns -1 when the value is not in the list, as with an empty list,
                    // and Math.max turns that into index 0. The picker then gets the list and the
                    // index, and both dialog buttons receive bsc2.
                    int currentIndex = Math.max(0, data.indexOf(String.valueOf(setpoint)));
                    ((CustomHorizontalPicker) binding.pickerTemperature).setData(data);
                    ((CustomHorizontalPicker) binding.pickerTemperature).setTextColor(activity.getResources().getColor(R.color.theme_color_primary));
                    ((CustomHorizontalPicker) binding.pickerTemperature).setCurrentIndex(currentIndex);
                    ((TextView) binding.textCancel).setOnClickListener(new DialogDismissListener(bsc2, 7));
                    ((TextView) binding.textConfirm).setOnClickListener(new ModeSelectListener(activity, bsc2, binding));
                    return;
                }
            case 1:
                if (activity.systemLock == 7) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定");
                    return;
                } else if (activity.systemLock == 3) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定，仅供开关机");
                    return;
                } else {
                    ThermostatDialogBinding binding2 = ThermostatDialogBinding.inflate(LayoutInflater.from(activity));
                    BottomSheetColorDialog bsc3 = new BottomSheetColorDialog(activity);
                    bsc3.setContentView(binding2.getRoot());
                    // Only the mode section stays visible in the shared dialog layout.
                    bsc3.show();
                    ((LinearLayout) binding2.layoutTemperature).setVisibility(View.GONE);
                    ((LinearLayout) binding2.layoutFanSpeed).setVisibility(View.GONE);
                    ((LinearLayout) binding2.layoutMode).setVisibility(View.VISIBLE);
                    // A missing mode reads as 0, and a value other than 0 or 1 leaves both options
                    // unselected. The two option views map to listener types 0 and 1.
                    int getMode = activity.statusNode.path("mode").asInt();
                    ((TextView) binding2.textModeZero).setSelected(getMode == 0);
                    ((TextView) binding2.textModeOne).setSelected(getMode == 1);
                    ((TextView) binding2.textModeZero).setOnClickListener(new ThermostatModeClickListener(activity, bsc3, 0));
                    ((TextView) binding2.textModeOne).setOnClickListener(new ThermostatModeClickListener(activity, bsc3, 1));
                    return;
                }
            case 2:
                if (activity.systemLock == 7) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定");
                    return;
                }
                UiHelper.disableClickTemporarily((Button) activity.binding.powerButton);
                // isSelected is the inverse of the button state and k_close is its inverse again,
                // so k_close equals the current selection. A selected button sends true and an
                // unselected one sends false.
                boolean isSelected = !((Button) activity.binding.powerButton).isSelected();
                JSONObject power = new JSONObject();
                try {
                    power.put("k_close", !isSelected);
                    activity.sendCommandJson(power);
                    return;
                } catch (JSONException e) {
                    // A JSON failure is only printed, and nothing is sent.
                    e.printStackTrace();
                    return;
                }
            case 3:
                if (activity.systemLock == 7) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定");
                    return;
                } else if (activity.systemLock == 3) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定，仅供开关机");
                    return;
                } else {
                    UiHelper.disableClickTemporarily((Button) activity.binding.lockButton);
                    // A missing is_key_lock reads as false, so the command sends true; otherwise
                    // the current value is inverted.
                    boolean getKeyLock = activity.statusJson.optBoolean("is_key_lock");
                    JSONObject keyLock = new JSONObject();
                    try {
                        keyLock.put("is_key_lock", !getKeyLock);
                        activity.sendCommandJson(keyLock);
                        return;
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
            default:
                if (activity.systemLock == 7) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定");
                    return;
                } else if (activity.systemLock == 3) {
                    SnackbarHelper.showInActivity(activity, "功能已锁定，仅供开关机");
                    return;
                } else {
                    ThermostatDialogBinding binding3 = ThermostatDialogBinding.inflate(LayoutInflater.from(activity));
                    BottomSheetColorDialog bsc4 = new BottomSheetColorDialog(activity);
                    bsc4.setContentView(binding3.getRoot());
                    // The same dialog layout now shows only the fan speed section.
                    bsc4.show();
                    ((LinearLayout) binding3.layoutTemperature).setVisibility(View.GONE);
                    ((LinearLayout) binding3.layoutFanSpeed).setVisibility(View.VISIBLE);
                    ((LinearLayout) binding3.layoutMode).setVisibility(View.GONE);
                    // Speeds 0 to 3 map in order to listener types 2 to 5. A missing fan_speed
                    // reads as 0, and a value outside 0..3 selects no option.
                    int speed = activity.statusNode.path("fan_speed").asInt();
                    ((TextView) binding3.textSpeedZero).setSelected(speed == 0);
                    ((TextView) binding3.textSpeedOne).setSelected(speed == 1);
                    ((TextView) binding3.textSpeedTwo).setSelected(speed == 2);
                    ((TextView) binding3.textSpeedThree).setSelected(speed == 3);
                    ((TextView) binding3.textSpeedZero).setOnClickListener(new ThermostatModeClickListener(activity, bsc4, 2));
                    ((TextView) binding3.textSpeedOne).setOnClickListener(new ThermostatModeClickListener(activity, bsc4, 3));
                    ((TextView) binding3.textSpeedTwo).setOnClickListener(new ThermostatModeClickListener(activity, bsc4, 4));
                    ((TextView) binding3.textSpeedThree).setOnClickListener(new ThermostatModeClickListener(activity, bsc4, 5));
                    return;
                }
        }
    }
}
