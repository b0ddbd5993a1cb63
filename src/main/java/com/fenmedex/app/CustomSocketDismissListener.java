package com.fenmedex.app;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class CustomSocketDismissListener implements DialogInterface.OnDismissListener {
    public final ActivityDeviceAirConditionerSocketCustom activity;

    public CustomSocketDismissListener(ActivityDeviceAirConditionerSocketCustom activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Closing the dialog by any means sends the activity's current custom parameters as one
        // command.
        this.activity.sendCommand(new JSONObject(new CustomSocketParamMap(this.activity)));
    }
}
