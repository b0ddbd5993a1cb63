/*
 * Handles a dialog button for the owning fragment. The action fixed at construction picks what a
 * tap does: start smart configuration, open Wi-Fi or location settings, finish the host activity,
 * or start AP configuration.
 */
package com.fenmedex.app;

import android.content.DialogInterface;
import android.content.Intent;

public final class WifiPasswordWarningListener implements DialogInterface.OnClickListener {

    /**
     * Any value other than 0 to 3 falls to the default branch and starts AP configuration.
     */
    public final int action;//动作
    
    public final WifiConfigFragment owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // Actions 0, 1 and the default dismiss the dialog first. Action 2 finishes the activity
        // returned by V(), and action 3 opens location settings without dismissing.
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                owner.startSmartConfig();
                return;
            case 1:
                dialogInterface.dismiss();
                owner.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 2:
                owner.requireActivity().finish();
                return;
            case 3:
                // The dialog stays up, so it is still showing when the user comes back from
                // location settings.
                owner.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                dialogInterface.dismiss();
                owner.startApConfig();
        }
    }

    public WifiPasswordWarningListener(WifiConfigFragment wifiConfigFragment, int i) {
        this.action = i;
        this.owner = wifiConfigFragment;
    }
}
