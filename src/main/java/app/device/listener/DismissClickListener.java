/*
 * Closes a bottom-sheet dialog when a view is clicked, and is used as the cancel-button handler of
 * the number-picker dialogs built in ParamSettingClickListener. The kind passed to the constructor
 * picks a branch in onClick, but every branch, including the default one, ends by calling dismiss
 * on the same stored dialog. As a result, the kind changes which static constant of an activity
 * class is read before dismissing, not the visible behaviour. The listener has no state beyond the
 * two final fields, so one instance can be attached to a single button and clicked repeatedly.
 */
package app.device.listener;

import android.view.View;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;
import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602ModeParam;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalList;

import app.dialog.BottomSheetColorDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; any int is accepted because values outside 0–7 fall to the
     * default branch.
     */
    public final int kind;
    /**
     * Dialog closed on click; the listener only calls dismiss on it and never shows or rebuilds
     * it.
     */
    public final BottomSheetColorDialog dialog;

    /**
     * The switch has only a default label, so the dialog is stored for every kind, which the final
     * field requires on all paths.
     */
    public DismissClickListener(BottomSheetColorDialog dialog, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.dialog = dialog;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Cases 0–7 and default differ only in which activity constant is read into a local; each
        // then dismisses this.dialog and returns.
        switch (this.kind) {
            case 0: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityKD5P4130.defaultCode;
                popupDialog.dismiss();
                return;
            }
            case 1: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                popupDialog.dismiss();
                return;
            }
            case 2: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                popupDialog.dismiss();
                return;
            }
            case 3: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                popupDialog.dismiss();
                return;
            }
            case 4: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityKD5P4132.DEFAULT_INDEX;
                popupDialog.dismiss();
                return;
            }
            case 5: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityDeviceThermostatKD5P602ModeParam.ZERO;
                popupDialog.dismiss();
                return;
            }
            case 6: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityDeviceSmartConfigDecimalDetail.ZERO_VALUE;
                popupDialog.dismiss();
                return;
            }
            case 7: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityDeviceSmartConfigDecimalDetail.ZERO_VALUE;
                popupDialog.dismiss();
                return;
            }
            // Reached for kind 8 and any other value not listed above, with the same dismiss
            // outcome.
            default: {
                AppCompatDialog popupDialog = this.dialog;
                int i = ActivityDeviceSmartConfigDecimalList.ZERO_VALUE;
                popupDialog.dismiss();
                return;
            }
        }
    }
}
