/*
 * A click listener for the hotspot connection screen with two behaviours chosen by mode. Mode 0
 * opens the system Wi-Fi settings screen from the activity. Every other mode asks the activity's
 * permission helper for fine location permission.
 */
package com.fenmedex.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import java.util.Objects;

public final class HotspotClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityAPConnectHotspot activity;

    public HotspotClickListener(ActivityAPConnectHotspot activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Activity hotspotActivity = this.activity;
                int i = ActivityAPConnectHotspot.defaultCode;
                Objects.requireNonNull(hotspotActivity);
                // The intent names no component; the system resolves the settings action to its
                // Wi-Fi screen.
                hotspotActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            default: {
                // The two numeric arguments and the null are handed to the permission helper
                // unchanged.
                this.activity.permissionHelper.request(28, Integer.MAX_VALUE, Manifest.permission.ACCESS_FINE_LOCATION, null);
                break;
            }
        }
    }
}
