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
        // Closing the dialog by any means sends study 0 for every key (index -1) as one command,
        // which ends learning on the device.
        this.activity.sendCommand(new JSONObject(new IrStudyDefaults(this.activity)));
    }
}
