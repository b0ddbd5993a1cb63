/*
 * Handles button taps in dialogs on the Wi-Fi configuration screen. Mode 0 opens the system Wi-Fi
 * settings and backs the Wi-Fi-not-connected tip in PermissionResultListener. Any other mode
 * continues to requestBluetoothPermission and backs the empty-password warning in
 * ConfigClickListener.
 */
package app.syverel.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.fenmedex.app.syveRel.ActivityWiFiSyveRel;

import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityWiFiSyveRel activity;
    public final int mode;

    public DialogClickListener(ActivityWiFiSyveRel a, int m) {
        this.mode = m;
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(mode){

            case 0: {
                ActivityWiFiSyveRel configActivity = activity;
                Objects.requireNonNull(configActivity);
                dialog.dismiss();
                configActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }

            // Every mode other than 0 lands here.
            default: {
                ActivityWiFiSyveRel configActivity = activity;
                Objects.requireNonNull(configActivity);
                dialog.dismiss();
                configActivity.requestBluetoothPermission();
                break;
            }

        }
    }
}
