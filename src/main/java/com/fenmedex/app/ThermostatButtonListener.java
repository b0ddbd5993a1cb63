/*
 * Handles clicks on the ActivityDeviceThermostatKD5P9 controls; the action passed to the
 * constructor picks the behavior. Actions 0 to 3 each build a one-key JSONObject from the
 * activity's statusJson or a button's selection state and send it with sendCommandJson: setpoint
 * down, power toggle, setpoint up and key-lock toggle. Action 4 opens a bottom popup for scene and
 * work mode, and every other action opens one for fan level. Each popup marks the button that
 * matches the current status and gives each choice a PopupMenuClickListener with its own code, and
 * the activity is dimmed while the popup is open.
 */
package com.fenmedex.app;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.fenmedex.uehome.R;

import org.json.JSONException;
import org.json.JSONObject;

import util.ActivityHelper;

public final class ThermostatButtonListener implements View.OnClickListener {

    /**
     * Any int is accepted. Values 0 to 4 have their own branches, and all others open the
     * fan-level popup.
     */
    public final int action;

    public final ActivityDeviceThermostatKD5P9 activity;

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0: {
                // The new setpoint is based on the reported setpoint sw, not on the last one sent, and no
                // range is checked. Status 20 sends 19; a missing key reads as 0 and sends -1.
                int tempStatus = activity.statusJson.optInt("sw");
                JSONObject object = new JSONObject();
                int target = tempStatus - 1;
                try {
                    object.put("hw_temp_set", target);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the put fails, nothing is sent to the device.
                    return;
                }
                activity.sendCommandJson(object);
                return;
            }
            case 1: {
                // The power button's selected state is taken as the current state, so k_close
                // equals that state. A selected button sends k_close true, and an unselected one
                // sends false.
                boolean turnOn = !((ImageButton) activity.binding.buttonPower).isSelected();
                JSONObject object = new JSONObject();
                try {
                    object.put("k_close", !turnOn);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activity.sendCommandJson(object);
                return;
            }
            case 2: {
                int tempStatus = activity.statusJson.optInt("sw");
                JSONObject object = new JSONObject();
                // This mirrors action 0 with no range check: status 20 sends 21, and a missing sw
                // sends 1.
                int target = tempStatus + 1;
                try {
                    object.put("hw_temp_set", target);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activity.sendCommandJson(object);
                return;
            }
            case 3: {
                JSONObject object = new JSONObject();
                try {
                    // The value sent is the opposite of the lock button's current selection, so
                    // each click asks the device to flip the lock.
                    object.put("is_key_lock", !((ImageButton) activity.binding.buttonLock).isSelected());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                activity.sendCommandJson(object);
                return;
            }
            case 4: {
                View popupView = View.inflate(activity, R.layout.view_popupwindow_thermostat_kd5p8_set_mode, null);
                Button buttonComfortable = (Button) popupView.findViewById(R.id.buttonComfortable);
                Button buttonLeaveHome = (Button) popupView.findViewById(R.id.buttonLeaveHome);
                Button buttonEnergySave = (Button) popupView.findViewById(R.id.buttonEnergySave);
                Button buttonShortCutSleep = (Button) popupView.findViewById(R.id.buttonShortCutSleep);
                Button buttonAcHeat = (Button) popupView.findViewById(R.id.buttonAcHeat);
                Button buttonAcCool = (Button) popupView.findViewById(R.id.buttonAcCool);
                Button buttonAcAeration = (Button) popupView.findViewById(R.id.buttonAcAeration);
                // Visibility 4 (INVISIBLE) keeps the floor-heat button's space in the layout,
                // while 8 (GONE) removes the all-heat button entirely.
                popupView.findViewById(R.id.buttonFloorHeat).setVisibility(4);
                popupView.findViewById(R.id.buttonAllHeat).setVisibility(8);
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT; the popup is focusable.
                PopupWindow window = new PopupWindow(popupView, -1, -2, true);
                window.setOnDismissListener(activity.dismissListener);
                window.setAnimationStyle(R.style.BottomSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable());
                // Gravity 80 is BOTTOM, so the popup sits at the bottom of the window that holds
                // the power button.
                window.showAtLocation((ImageButton) activity.binding.buttonPower, 80, 0, 0);
                ActivityHelper.setBackgroundAlpha(activity, 0.5F);
                // A missing scene_mode reads as 0 and marks Comfortable. A value outside 0 to 3
                // marks no button.
                int sceneMode = activity.statusJson.optInt("scene_mode");
                buttonComfortable.setSelected(sceneMode == 0);
                buttonLeaveHome.setSelected(sceneMode == 1);
                buttonEnergySave.setSelected(sceneMode == 2);
                buttonShortCutSleep.setSelected(sceneMode == 3);
                // Codes 10 to 13 are scene choices and 14 to 16 are work-mode choices; the fan
                // popup uses 6 to 9.
                buttonComfortable.setOnClickListener(new PopupMenuClickListener(activity, window, 10));
                buttonLeaveHome.setOnClickListener(new PopupMenuClickListener(activity, window, 11));
                buttonEnergySave.setOnClickListener(new PopupMenuClickListener(activity, window, 12));
                buttonShortCutSleep.setOnClickListener(new PopupMenuClickListener(activity, window, 13));
                int workMode = activity.statusJson.optInt("work_mode");
                buttonAcHeat.setSelected(workMode == 0);
                buttonAcCool.setSelected(workMode == 1);
                buttonAcAeration.setSelected(workMode == 2);
                buttonAcHeat.setOnClickListener(new PopupMenuClickListener(activity, window, 14));
                buttonAcCool.setOnClickListener(new PopupMenuClickListener(activity, window, 15));
                buttonAcAeration.setOnClickListener(new PopupMenuClickListener(activity, window, 16));
                return;
            }
            default: {
                View popupView = View.inflate(activity, R.layout.view_device_set_fan_level, null);
                Button buttonThree = (Button) popupView.findViewById(R.id.buttonThree);
                Button buttonTwo = (Button) popupView.findViewById(R.id.buttonTwo);
                Button buttonOne = (Button) popupView.findViewById(R.id.buttonOne);
                Button buttonAuto = (Button) popupView.findViewById(R.id.buttonAuto);
                PopupWindow window = new PopupWindow(popupView, -1, -2, true);
                window.setAnimationStyle(R.style.BottomSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable());
                window.setOnDismissListener(activity.dismissListener);
                window.showAtLocation((ImageButton) activity.binding.buttonPower, 80, 0, 0);
                ActivityHelper.setBackgroundAlpha(activity, 0.5F);
                // A missing fan_mode reads as 0 and marks Auto; values 1 to 3 mark the matching
                // level button.
                int fanMode = activity.statusJson.optInt("fan_mode");
                buttonAuto.setSelected(fanMode == 0);
                buttonOne.setSelected(fanMode == 1);
                buttonTwo.setSelected(fanMode == 2);
                buttonThree.setSelected(fanMode == 3);
                buttonAuto.setOnClickListener(new PopupMenuClickListener(activity, window, 6));
                buttonOne.setOnClickListener(new PopupMenuClickListener(activity, window, 7));
                buttonTwo.setOnClickListener(new PopupMenuClickListener(activity, window, 8));
                buttonThree.setOnClickListener(new PopupMenuClickListener(activity, window, 9));
                return;
            }
        }
    }

    public ThermostatButtonListener(ActivityDeviceThermostatKD5P9 activityDeviceThermostatKD5P9, int i) {

        this.action = i;
        this.activity = activityDeviceThermostatKD5P9;
    }
}
