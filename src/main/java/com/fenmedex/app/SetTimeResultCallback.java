/*
 * Rx consumer for the group time screen: mode 0 reports the saved group to the activity, and any
 * other mode returns the group id and first value to the caller and closes the screen.
 */
package com.fenmedex.app;

import android.content.Intent;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handles the response of saving a group's time settings; {@code mode} selects the handler.
 */
public final class SetTimeResultCallback implements Consumer {

    public final ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity;
    public final int groupId;
    public final int mode;

    public SetTimeResultCallback(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity, int groupId, int mode) {
        this.activity = activity;
        this.groupId = groupId;
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime act = activity;
                int currentGroupId = groupId;
                act.onGroupSaved(currentGroupId);
            }
            break;

            default: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime act = activity;
                int currentGroupId = groupId;
                // Only the first element of getValues is returned, so the array must hold at least
                // one value.
                int[] hValue = act.getValues();
                Intent intent = new Intent();
                intent.putExtra("group_id", currentGroupId);
                intent.putExtra("value", hValue[0]);
                // -1 is Activity.RESULT_OK, so the caller's result handler receives the two
                // extras.
                act.setResult(-1, intent);
                act.finish();
            }
            break;
        }
    }
}
