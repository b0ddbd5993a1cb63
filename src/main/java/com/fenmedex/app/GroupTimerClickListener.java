/*
 * Handles clicks on the group timer screen, with the behaviour picked by mode. Mode 0 opens the
 * timer dialog, and mode 1 closes the screen with no result. Any other mode packs each timer's raw
 * value into an int array, returns it under the "data" extra with an OK result, and then closes
 * the screen.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class GroupTimerClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityDeviceGroupSetTimer activity;

    public GroupTimerClickListener(ActivityDeviceGroupSetTimer activityDeviceGroupSetTimer, int i) {
        this.mode = i;
        this.activity = activityDeviceGroupSetTimer;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ActivityDeviceGroupSetTimer activityDeviceGroupSetTimer = activity;
                // The current timer count is passed as the second argument, so the dialog is
                // handed the position just past the last timer.
                activityDeviceGroupSetTimer.showTimerDialog(0, activityDeviceGroupSetTimer.timers.size());
                return;
            case 1:
                Activity activityDeviceGroupSetTimer2 = activity;
                activityDeviceGroupSetTimer2.finish();
                return;
            default:
                ActivityDeviceGroupSetTimer activityDeviceGroupSetTimer3 = activity;
                // The array keeps the list's order, one raw value per timer; an empty list returns
                // an empty array.
                int[] iArr = new int[activityDeviceGroupSetTimer3.timers.size()];
                for (int i2 = 0; i2 < activityDeviceGroupSetTimer3.timers.size(); i2++) {
                    iArr[i2] = activityDeviceGroupSetTimer3.timers.get(i2).rawValue;
                }
                Intent intent = new Intent();
                intent.putExtra("data", iArr);
                // -1 is Activity.RESULT_OK. It must be set before finish so the caller receives
                // the array.
                activityDeviceGroupSetTimer3.setResult(-1, intent);
                activityDeviceGroupSetTimer3.finish();
                return;
        }

    }
}
