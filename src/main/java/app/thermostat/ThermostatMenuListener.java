/*
 * Handles taps on bottom sheet entries for the thermostat screen, choosing the action by the kind
 * passed at construction. Kinds 0 to 3 open device info, timers, the operation record and
 * messages. Kinds 4, 5 and any other kind call setMode with 0, 1 and 2; ThermostatControlListener
 * attaches these kinds to its three mode buttons after it has already checked the lock. No branch
 * reads a lock value, and every branch dismisses the dialog in the same click.
 */
package app.thermostat;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceTimer;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;

import app.dialog.BottomSheetColorDialog;

import androidx.appcompat.app.AppCompatDialog;

public final class ThermostatMenuListener implements View.OnClickListener {
    public final ActivityDeviceThermostatKD5P7010 thermostat;
    public final BottomSheetColorDialog dialog;
    /**
     * 0 info, 1 timer, 2 operation record, 3 messages, 4 and 5 modes 0 and 1, anything else mode
     * 2.
     */
    public final int kind;

    public ThermostatMenuListener(ActivityDeviceThermostatKD5P7010 thermostat, BottomSheetColorDialog dialog, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.thermostat = thermostat;
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                AppCompatDialog dialog = this.dialog;
                Intent intent = new Intent();
                intent.setClass(___, ActivityDeviceInfo.class);
                intent.putExtra("device", ___.device);
                // The info screen's result comes back through the activity's onActivityResult with
                // request code 19.
                ___.startActivityForResult(intent, 19);
                dialog.dismiss();
                break;
            }
            case 1: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                AppCompatDialog dialog = this.dialog;
                Intent intent = new Intent();
                intent.setClass(___, ActivityDeviceTimer.class);
                // The timer screen receives the device name as "sn" and its remark as "p_w", not
                // the device object the other screens get.
                intent.putExtra("sn", ___.device.name);
                intent.putExtra("p_w", ___.device.remark);
                ___.startActivity(intent);
                dialog.dismiss();
                break;
            }
            case 2: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                AppCompatDialog dialog = this.dialog;
                // This branch dismisses the sheet before starting the screen, while the other
                // screen branches dismiss it afterwards.
                dialog.dismiss();
                Intent intent = new Intent(___, ActivityDeviceThermostatKD05P0631OperationRecord.class);
                intent.putExtra("device", ___.device);
                ___.startActivity(intent);

                break;
            }
            case 3: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                AppCompatDialog dialog = this.dialog;
                Intent intent = new Intent(___, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", ___.device);
                ___.startActivity(intent);
                dialog.dismiss();
                break;
            }
            case 4: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                AppCompatDialog dialog = this.dialog;
                // Mode 0 matches buttonMode0, which ThermostatControlListener marks selected when
                // modeState is 0.
                ___.setMode(0);
                dialog.dismiss();
                break;
            }
            case 5: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                AppCompatDialog dialog = this.dialog;
                ___.setMode(1);
                dialog.dismiss();
                break;
            }
            default: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                AppCompatDialog dialog = this.dialog;
                ___.setMode(2);
                dialog.dismiss();
                break;
            }
        }
    }
}
