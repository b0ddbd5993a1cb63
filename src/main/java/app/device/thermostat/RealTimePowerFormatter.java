/*
 * Formats NumberPicker values for the real-time power screen, with kind choosing voltage or power
 * and low values shown as the close text.
 */
package app.device.thermostat;

import android.widget.NumberPicker;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.uehome.R;

import java.util.Locale;

public final class RealTimePowerFormatter implements NumberPicker.Formatter {

    public final int kind;
    public final ActivityDeviceThermostatKD05P0631RealTimePower activity;

    public RealTimePowerFormatter(ActivityDeviceThermostatKD05P0631RealTimePower activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final String format(int value) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                int MODE_DEFAULT = ActivityDeviceThermostatKD05P0631RealTimePower.MODE_DEFAULT;
                // Kind 0 treats the value as volts: 229 shows the close string and 240 shows 240V.
                return value < 230 ? activity.getString(R.string.text_close) : String.format(Locale.getDefault(), "%dV", value);
            }
            default: {
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                int MODE_DEFAULT = ActivityDeviceThermostatKD05P0631RealTimePower.MODE_DEFAULT;
                // Any other kind scales the picker value by 100: 39 shows the close string and 45
                // shows 4500W.
                return value < 40 ? activity.getString(R.string.text_close) : String.format(Locale.getDefault(), "%dW", value * 100);
            }
        }
    }
}
