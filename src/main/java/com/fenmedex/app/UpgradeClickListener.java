/*
 * Click listener for the device upgrade screen. Kind 0 asks the activity to check for an update;
 * any other kind returns RESULT_OK with the version text under "version" and the device name under
 * "sn", then closes the screen.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class UpgradeClickListener implements View.OnClickListener {

    public final int kind;
    public final ActivityDeviceUpgrade activity;

    public UpgradeClickListener(ActivityDeviceUpgrade activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityDeviceUpgrade t = activity;

                t.checkForUpdate();
                break;
            }
            default: {
                ActivityDeviceUpgrade t = activity;

                Intent resultIntent = new Intent();
                resultIntent.putExtra("version", t.versionText);
                resultIntent.putExtra("sn", t.device.name);
                // The result is set before finish, so the calling screen receives it.
                t.setResult(Activity.RESULT_OK, resultIntent);
                t.finish();
                break;
            }
        }
    }
}
