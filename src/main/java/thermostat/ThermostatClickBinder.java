/*
 * Builds a ThermostatDialogClickListener from the activity, dialog and id, and installs it on
 * target, replacing any click listener set on that view before.
 */
package thermostat;

import android.widget.TextView;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import app.dialog.BottomSheetColorDialog;

public final class ThermostatClickBinder {
    public static void bindClick(ActivityDeviceThermostatKD05P6032 activity, BottomSheetColorDialog dialog, int id, TextView target) {
        ThermostatDialogClickListener listener = new ThermostatDialogClickListener(activity, dialog, id);
        target.setOnClickListener(listener);
    }
}
