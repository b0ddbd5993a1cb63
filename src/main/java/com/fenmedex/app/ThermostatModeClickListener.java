/*
 * Click listener for the KD5P5 thermostat's bottom-sheet options. Each click first dismisses the
 * sheet, then sends one integer setting through the activity. Kinds 0 and 1 send "mode" as 0 and
 * 1, kinds 2 to 4 send "fan_speed" as 0 to 2, and any other kind sends "fan_speed" as 3.
 */
package com.fenmedex.app;

import android.view.View;

import app.dialog.BottomSheetColorDialog;

public final class ThermostatModeClickListener implements View.OnClickListener {

    /**
     * Picks the key and value sent; for example, kind 4 sends fan_speed 2, and kind 7 falls to the
     * default and sends fan_speed 3.
     */
    public final int kind;
    public final ActivityDeviceThermostatKD5P5 activity;
    public final BottomSheetColorDialog dialog;

    public ThermostatModeClickListener(ActivityDeviceThermostatKD5P5 activity, BottomSheetColorDialog dialog, int kind) {

        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD5P5 t = activity;
                BottomSheetColorDialog dialog = this.dialog;

                // The sheet is closed before the send is started.
                dialog.dismiss();
                t.sendInt("mode", 0);
                break;
            }
            case 1: {
                ActivityDeviceThermostatKD5P5 t = activity;
                BottomSheetColorDialog dialog = this.dialog;

                dialog.dismiss();
                t.sendInt("mode", 1);
                break;
            }
            case 2: {
                ActivityDeviceThermostatKD5P5 t = activity;
                BottomSheetColorDialog dialog = this.dialog;

                dialog.dismiss();
                t.sendInt("fan_speed", 0);
                break;
            }
            case 3: {
                ActivityDeviceThermostatKD5P5 t = activity;
                BottomSheetColorDialog dialog = this.dialog;

                dialog.dismiss();
                t.sendInt("fan_speed", 1);
                break;
            }
            case 4: {
                ActivityDeviceThermostatKD5P5 t = activity;
                BottomSheetColorDialog dialog = this.dialog;

                dialog.dismiss();
                t.sendInt("fan_speed", 2);
                break;
            }
            // Catches every kind above 4, not only 5, and sends the highest fan speed.
            default: {
                ActivityDeviceThermostatKD5P5 t = activity;
                BottomSheetColorDialog dialog = this.dialog;

                dialog.dismiss();
                t.sendInt("fan_speed", 3);
                break;
            }
        }
    }
}
