/*
 * Installs a ThermostatMenuListener as a menu text view's click handler, so a tap dismisses the
 * dialog and runs that numbered menu action.
 */
package app.thermostat.handlers;

import android.widget.TextView;

import app.dialog.BottomSheetColorDialog;
import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036;

public final class ThermostatClickBinder {

    public static void bindClick(ActivityDeviceThermostatKD05P6036 activity, BottomSheetColorDialog dialog, int action, TextView view) {
        view.setOnClickListener(new ThermostatMenuListener(activity, dialog, action));
    }

}
