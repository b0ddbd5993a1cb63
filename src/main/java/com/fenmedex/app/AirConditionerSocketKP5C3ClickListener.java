package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * Runs one of several sub-device actions for the KP5C3 screen when a view is clicked, chosen by
 * the action id fixed at construction. Ids 0 to 2 and 9 to 11 send a JSON command built from a
 * parameter map for the given sub-device index. Ids 3 and 12 open the timer screen for a result,
 * and 4 and any other id open the smart-door settings screen; each of these also closes a popup.
 * Ids 5 to 8 send a configuration flag taken from the current selected state of a view.
 */
public final class AirConditionerSocketKP5C3ClickListener implements View.OnClickListener {
    public final ActivityDeviceAirConditionerSocketKP5C3 activity;
    public final int index;

    public final int actionId;

    public AirConditionerSocketKP5C3ClickListener(ActivityDeviceAirConditionerSocketKP5C3 activity, int index, int actionId) {
        this.actionId = actionId;
        switch (actionId) {
            default -> {
                this.activity = activity;
                this.index = index;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0 -> activity.sendCommand(new JSONObject(new SubDeviceParams2(activity, index)));
            case 1 -> activity.sendCommand(new JSONObject(new SubdeviceKgkzParams(activity, index)));
            case 2 -> activity.sendCommand(new JSONObject(new SubdeviceDskzParams(activity, index)));
            case 3 -> {
                Intent intent = new Intent(activity, ActivityKP5C3SubDeviceDoorSetTimer.class);
                intent.putExtra("index", index);
                intent.putExtra("device", activity.device);
                // Request code 161 is shared with case 12, and 162 with case 4 and the default.
                // The same screen therefore returns the same code whichever popup launched it.
                activity.startActivityForResult(intent, 161);
                activity.lockPopup.dismiss();
            }
            case 4 -> {
                Intent intent = new Intent(activity, ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.class);
                intent.putExtra("index", index);
                intent.putExtra("device", activity.device);
                activity.startActivityForResult(intent, 162);
                activity.lockPopup.dismiss();
            }
            // The value sent is the inverse of the current selection: a selected view sends 0 and
            // an unselected one sends 1.
            case 5 -> activity.sendSubDeviceConf(index, activity.powerButton.isSelected() ? 0 : 1);
            case 6 -> activity.sendSubDeviceConf(index, activity.flagLayout1.isSelected() ? 0 : 1);
            // Bit 4 is ORed in with the flag, so an unselected flagLayout2 sends 1 | 16 = 17 and a
            // selected one sends 0 | 16 = 16. Case 8 uses bit 5 the same way, sending 33 or 32.
            case 7 -> activity.sendSubDeviceConf(index, (activity.flagLayout2.isSelected() ? 0 : 1) | (1 << 4));
            case 8 -> activity.sendSubDeviceConf(index, (activity.flagLayout3.isSelected() ? 0 : 1) | (1 << 5));
            case 9 -> activity.sendCommand(new JSONObject(new SubDevParams(activity, index)));
            case 10 -> activity.sendCommand(new JSONObject(new SubDevParamMap2(activity, index)));
            case 11 -> activity.sendCommand(new JSONObject(new SubDeviceParams3(activity, index)));
            case 12 -> {
                Intent intent = new Intent(activity, ActivityKP5C3SubDeviceDoorSetTimer.class);
                intent.putExtra("index", index);
                intent.putExtra("device", activity.device);
                activity.startActivityForResult(intent, 161);
                activity.childPopup.dismiss();
            }
            default -> {
                Intent intent2 = new Intent(activity, ActivityDeviceACSocketKP5C3SubSmartDoorSetParam.class);
                intent2.putExtra("index", index);
                intent2.putExtra("device", activity.device);
                activity.startActivityForResult(intent2, 162);
                activity.childPopup.dismiss();
            }
        }
    }
}
