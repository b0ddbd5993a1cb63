/*
 * Rx mapping function that turns an Integer into display text for the mode-parameter screen. Kind
 * 0 fills a resource template with the number and the hour unit string. Any other kind shows 1 as
 * the close text and formats other values with a space before the degree sign, so 20 becomes "20
 * ℃".
 */
package app.device.thermostat;

import android.app.Activity;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631ModeParam;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Function;

import java.util.Locale;
import java.util.Objects;

public final class TemperatureFormatFunction implements Function {
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631ModeParam param;

    @Override
    public final Object apply(Object obj) {
        switch (kind){
            case 0: {
                Activity param = this.param;
                Integer num = (Integer) obj;
                int i = ActivityDeviceThermostatKD05P0631ModeParam.DEFAULT_INDEX;
                Objects.requireNonNull(param);
                return param.getString(R.string.text_transform_int_string_null,
                        num,
                        param.getString(R.string.text_hour2));
            }
            default: {
                Activity param = this.param;
                Integer num = (Integer) obj;
                int i = ActivityDeviceThermostatKD05P0631ModeParam.DEFAULT_INDEX;
                Objects.requireNonNull(param);
                // Compared as an int, so only exactly 1 maps to the close text; 0 or negative
                // values still print as degrees.
                return num.intValue() == 1 ? param.getString(R.string.text_close)
                        : String.format(Locale.getDefault(), "%d ℃", num);
            }
        }

    }

    public TemperatureFormatFunction(final ActivityDeviceThermostatKD05P0631ModeParam param, final int kind) {
        this.kind = kind;
        this.param = param;
    }
}
