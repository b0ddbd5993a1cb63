/*
 * Handles a button in a dialog for ActivityAPConnectHotspot. The constructor's action decides what
 * happens: 0 dismisses the dialog and opens Wi-Fi settings, 1 finishes the activity, and any other
 * value opens location settings.
 */
package com.fenmedex.app;

import android.content.DialogInterface;
import android.content.Intent;

public final class HotspotDialogListener implements DialogInterface.OnClickListener {

    public final int action;//动作
    public final ActivityAPConnectHotspot activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 1:
                activity.finish();
                return;
            default:
                // Unlike action 0, this branch does not dismiss the dialog.
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
    }

    public HotspotDialogListener(ActivityAPConnectHotspot activityAPConnectHotspot, int i) {

        this.action = i;
        this.activity = activityAPConnectHotspot;
    }
}
