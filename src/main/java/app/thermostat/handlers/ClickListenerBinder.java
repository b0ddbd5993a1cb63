/*
 * Attaches a ThermostatClickListener carrying the given index to a layout, so tapping the layout
 * runs that index's branch of onClick.
 */
package app.thermostat.handlers;

import android.widget.LinearLayout;

import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036Param;

public final class ClickListenerBinder {

    public static void bindClickListener(ActivityDeviceThermostatKD05P6036Param owner, int index, LinearLayout layout) {
        layout.setOnClickListener(new ThermostatClickListener(owner, index));
    }

}
