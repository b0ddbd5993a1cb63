/*
 * Handles taps on entries of a bottom sheet dialog opened from the thermostat screen. Each
 * instance holds the activity, the sheet and a lock level captured when the listener is built; the
 * level is not read again at tap time. Kind 0 opens holiday configuration, kind 1 opens smart
 * configuration, and any other kind opens the parameter screen. An action dismisses the sheet only
 * when it goes ahead; when it is blocked, a snackbar appears and the sheet stays open.
 */
package app.thermostat;

import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.ActivityDeviceThermostatHolidayConfig;
import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010;
import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010Param;
import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;

import androidx.appcompat.app.AppCompatDialog;

public final class ThermostatDialogActionListener implements View.OnClickListener {
    public final ActivityDeviceThermostatKD5P7010 thermostat;
    /**
     * value is the lock level snapshot; kind picks the action.
     */
    public final int value, kind;
    public final BottomSheetColorDialog dialog;

    public ThermostatDialogActionListener(ActivityDeviceThermostatKD5P7010 thermostat, int value, BottomSheetColorDialog dialog, int kind) {

        this.kind = kind;
        switch (kind) {
            default:
                this.thermostat = thermostat;
                this.value = value;
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                int lock = value;
                AppCompatDialog dialog = this.dialog;

                // Levels 7 and 3 both show the same locked message here, unlike the separate
                // level-3 message in ThermostatControlListener.
                if (lock == 7 || lock == 3) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(___, ActivityDeviceThermostatHolidayConfig.class);
                    // The holiday screen receives the whole status as a JSON string under
                    // "status".
                    intent.putExtra("status", ___.statusJson.toString());
                    ___.scanLauncher.launch(intent, null);
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                int lock = value;
                AppCompatDialog dialog = this.dialog;

                if (lock == 7 || lock == 3) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else {
                    ___.openSmartConfig();
                    dialog.dismiss();
                }
                break;
            }
            default: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                int lock = value;
                AppCompatDialog dialog = this.dialog;

                // The parameter screen is also blocked at level 2, which the other two actions
                // allow.
                if (lock == 7 || lock == 3 || lock == 2) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else {
                    // path never returns null, so a status without bg_cfg does not throw here.
                    JsonNode attr = ___.statusNode.path("bg_cfg");
                    boolean fahrenheitShow = (Boolean) ___.showFahrenheit.getValue();

                    Intent intent = new Intent();
                    intent.setClass(___, ActivityDeviceThermostatKD5P7010Param.class);
                    intent.putExtra("args", attr.toString());
                    intent.putExtra("t_f_show", fahrenheitShow);
                    // The floor setting is hidden when deviceStatus is 3.
                    intent.putExtra("hideFloorShowSet", ((Integer) ___.deviceStatus.getValue()) == 3);

                    ___.smartConfigLauncher.launch(intent, null);
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
