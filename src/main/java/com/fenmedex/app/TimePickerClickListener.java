/*
 * Click listener for the thermostat set-time dialog. Type 0 closes the dialog screen by finishing
 * it; any other type passes the clicked view to onCompleteClick.
 */
package com.fenmedex.app;

import android.view.View;

public final class TimePickerClickListener implements View.OnClickListener {

    public final int type;
    public final ActivityDeviceThermostatSmartConfig3SetTimeDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                dialog.finish();
                return;
            default:
                dialog.onCompleteClick(view);
        }
    }

    public TimePickerClickListener(ActivityDeviceThermostatSmartConfig3SetTimeDialog activityDeviceThermostatSmartConfig3SetTimeDialog, int i) {
        this.type = i;
        dialog = activityDeviceThermostatSmartConfig3SetTimeDialog;
    }
}
