/*
 * Handles a click for ActivityDeviceACSocketKP5C3SubSmartDoorSetParam. Action 0 closes the screen
 * without a result. Any other action returns the activity's params as a string extra named "data"
 * with result code -1 (RESULT_OK), then finishes.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

public final class SmartDoorSetParamListener implements View.OnClickListener {

    public final int action;//动作
    public final ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity;

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                Intent intent = new Intent();
                intent.putExtra("data", activity.params.toString());
                activity.setResult(-1, intent);
                activity.finish();
        }
    }

    public SmartDoorSetParamListener(ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activityDeviceKP5C3SubDoor, int i) {

        this.action = i;
        this.activity = activityDeviceKP5C3SubDoor;
    }
}
