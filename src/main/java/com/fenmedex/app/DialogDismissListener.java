/*
 * Dismisses the bottom-sheet dialog it was created with when the clicked view is tapped. The type
 * chooses a switch branch, but every branch, default included, ends with dismiss() on the same
 * dialog, so the visible effect never depends on type. The branches differ only in which screen
 * class's static int they read into a local before dismissing.
 */
package com.fenmedex.app;

import android.view.View;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V4;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602Timer;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;

import app.dialog.BottomSheetColorDialog;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Selects the switch branch. Values 0 to 28 have their own case, and anything else takes the
     * default branch.
     */
    public final int type;

    /**
     * The only object acted on; every branch dismisses it.
     */
    public final BottomSheetColorDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The dialog is held through its AppCompatDialog supertype. dismiss() is the only
                // call made on it.
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                // Types 0 to 11 each read a constant from a different screen class, such as the
                // air-conditioner socket, group and timer screens.
                int defaultValue = ActivityDeviceAirConditionerSocketStb.DEFAULT_CODE;
                dialog.dismiss();
                return;
            }
            case 1: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceAirConditionerSocketTV.defaultValue;
                dialog.dismiss();
                return;
            }
            case 2: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceGroupSetTimer.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            case 3: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceGroupThermostatKD5P1.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            case 4: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceGroupThermostatKD5P5.DEFAULT_INT;
                dialog.dismiss();
                return;
            }
            case 5: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceGroupThermostatKD5P601.DEFAULT_INT;
                dialog.dismiss();
                return;
            }
            case 6: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceInfo.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            }
            case 7: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P5.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 8: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P8.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            }
            case 9: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimer.NONE;
                dialog.dismiss();
                return;
            }
            case 10: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = WifiConfigFragment.DEFAULT_MODE;
                dialog.dismiss();
                return;
            }
            case 11: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimerV2.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            // Types 12 to 18 all read ActivityDeviceTimerV2Detail.DEFAULT_FLAGS, so these branches
            // are identical.
            case 12: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimerV2Detail.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            case 13: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimerV2Detail.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            case 14: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimerV2Detail.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            case 15: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimerV2Detail.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            case 16: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimerV2Detail.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            case 17: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimerV2Detail.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            case 18: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceTimerV2Detail.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            case 19: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
                dialog.dismiss();
                return;
            }
            case 20: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 21: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P601.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 22: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P601Simple.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            case 23: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            }
            // Types 24 to 28 and the default branch all read a ZERO constant from the KD5P602
            // timer classes.
            case 24: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P602Timer.ZERO;
                dialog.dismiss();
                return;
            }
            case 25: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P602TimerDetail.ZERO;
                dialog.dismiss();
                return;
            }
            case 26: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P602TimerDetail.ZERO;
                dialog.dismiss();
                return;
            }
            case 27: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P602TimerDetail.ZERO;
                dialog.dismiss();
                return;
            }
            case 28: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P602TimerDetail.ZERO;
                dialog.dismiss();
                return;
            }
            // Types outside 0 to 28 still dismiss the dialog here, so an unexpected type never
            // leaves it open.
            default: {
                androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
                int defaultValue = ActivityDeviceThermostatKD5P602TimerDetail.ZERO;
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Unlike the other listeners in this package, the dialog comes first and the index second.
     */
    public DialogDismissListener(BottomSheetColorDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }
}
