/*
 * Click handler for the items of a thermostat group's bottom sheet menu. Each branch builds an
 * intent from the activity's group and its status JSON, starts a screen, then dismisses the sheet.
 * Kind 0 opens the add-device list, kind 1 holiday settings, kind 2 smart config with a
 * temperature limit, and kind 3 parameter settings with a padded bg_cfg array. Any other kind
 * opens the timer screen.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import app.dialog.BottomSheetColorDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThermostatMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceGroupThermostatKD5P1 activity;
    /**
     * The sheet this menu sits in; every branch dismisses it after starting its screen.
     */
    public final BottomSheetColorDialog dialog;

    @Override
    public void onClick(final View v) {
        switch (kind){
            case 0: {
                Intent intent = new Intent();
                intent.setClass(activity, ActivityAddDeviceGroupList.class);
                intent.putExtra("devType", activity.group.option.typeId);
                // The type id and group index tell the add list which group it adds to.
                intent.putExtra("groupId", activity.group.index);
                activity.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 1: {
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceThermostatHolidayConfig.class);
                // The full status JSON goes as text, and request code 21 marks the holiday result.
                intent.putExtra("status", activity.info.toString());
                activity.startActivityForResult(intent, 21);
                dialog.dismiss();
                return;
            }
            case 2: {
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceGroupThermostatKD5P1SmartConfig3.class);
                intent.putExtra("type", activity.group.option.typeId);
                intent.putExtra("gId", activity.group.index);
                // 温度上限默认值
                int tempLimit = 85;
                JSONObject status = activity.info;
                // A status with bg_cfg [5, 60] sends 60, and without bg_cfg the limit stays 85.
                if (status != null && status.has("bg_cfg")) {
                    JSONArray array = activity.info.optJSONArray("bg_cfg");
                    if (array != null) {
                        try {
                            // optInt returns the fallback for a missing index rather than throwing, so a
                            // one-entry array keeps 85.
                            tempLimit = array.optInt(1, tempLimit);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
                intent.putExtra("tempLimit", tempLimit);
                activity.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 3: {
                JSONArray stored = activity.info.optJSONArray("bg_cfg");
                // Copying into a new array keeps the padding below from changing the activity's
                // stored status.
                JSONArray array = new JSONArray();
                if (stored != null) {
                    for (int i = 0; i < stored.length(); i++) {
                        array.put(stored.opt(i));
                    }
                }
                // A length below 4 is padded with zeros to four entries, so a missing bg_cfg becomes
                // [0,0,0,0].
                if (array.length() < 4) {
                    // Arrays of four or more entries pass unchanged, while [20, 30] becomes [20,
                    // 30, 0, 0].
                    for (int i = array.length(); i < 4; i++) {
                        array.put(0);
                    }
                }
                // A missing t_f_show sends false.
                boolean showFahrenheit = activity.info.optBoolean("t_f_show");
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceThermostatKD5P2Argument.class);
                intent.putExtra("args", array.toString());
                intent.putExtra("t_f_show", showFahrenheit);
                intent.putExtra("type", activity.group.option.typeId);
                // Request code 18 marks the parameter result.
                activity.startActivityForResult(intent, 18);
                dialog.dismiss();
                return;
            }
            default: {
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceGroupSetTimer.class);
                // Without timer_set the screen starts with no timer extra, and request code 161
                // marks its result.
                if (activity.info.has("timer_set")) {
                    intent.putExtra("timer_set", activity.info.optJSONArray("timer_set").toString());
                }
                activity.startActivityForResult(intent, 161);
                dialog.dismiss();
            }
        }
    }

    public ThermostatMenuClickListener(ActivityDeviceGroupThermostatKD5P1 activity, BottomSheetColorDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }
}
