/*
 * Maps raw integer readings to display strings in an RxJava map step, with kind picking power or
 * voltage and low readings replaced by the close text.
 */
package app.device.thermostat;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.uehome.R;

import java.util.Locale;

import io.reactivex.rxjava3.functions.Function;

public final class RealTimeValueFormatter implements Function {

    public final int kind;
    public final ActivityDeviceThermostatKD05P0631RealTimePower activity;

    public RealTimeValueFormatter(ActivityDeviceThermostatKD05P0631RealTimePower activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                Integer powerValue = (Integer) value;
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                int MODE_DEFAULT = ActivityDeviceThermostatKD05P0631RealTimePower.MODE_DEFAULT;
                // Kind 0 shows power unscaled, unlike RealTimePowerFormatter: 39 gives the close
                // string and 45 gives 45W.
                return powerValue < 40 ? activity.getString(R.string.text_close) : String.format(Locale.getDefault(), "%dW", powerValue);
            }
            default: {
                Integer voltageValue = (Integer) value;
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                int MODE_DEFAULT = ActivityDeviceThermostatKD05P0631RealTimePower.MODE_DEFAULT;
                // Any other kind is voltage with a 230 cutoff: 229 gives the close string and 230
                // gives 230V. A null input throws on unboxing.
                return voltageValue < 230 ? activity.getString(R.string.text_close) : String.format(Locale.getDefault(), "%dV", voltageValue);
            }
        }
    }
}
