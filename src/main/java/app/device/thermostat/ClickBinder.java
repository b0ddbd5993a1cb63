/*
 * Attaches a click listener to a TextView that carries the thermostat activity, a color bottom
 * sheet and a kind code.
 */
package app.device.thermostat;

import android.widget.TextView;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;

import app.dialog.BottomSheetColorDialog;

public final class ClickBinder {

    public static void bindClick(ActivityDeviceThermostatKD05P0631 device, BottomSheetColorDialog dialog, int kind, TextView view) {
        view.setOnClickListener(new DeviceNavClickListener(device, dialog, kind));
    }
}
