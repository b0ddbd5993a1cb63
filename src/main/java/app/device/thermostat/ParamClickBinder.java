/*
 * Attaches a ThermostatClickListener2, built from the parameter screen and an item index, as one
 * row layout's click handler.
 */
package app.device.thermostat;

import android.widget.LinearLayout;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;

public final class ParamClickBinder {
    public static void bindItemClick(ActivityDeviceThermostatKD05P0631Param param, int index, LinearLayout layout) {
        layout.setOnClickListener(new ThermostatClickListener2(param, index));
    }
}
