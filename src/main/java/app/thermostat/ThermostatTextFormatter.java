/*
 * Turns an Integer from a reactive chain into display text for the parameter screen. Kind chooses
 * the rule: minutes, a temperature that reads as close below 2, a temperature resource string, or
 * hours that read as close at 0.
 */
package app.thermostat;

import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010Param;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Function;

import java.util.Locale;

/**
 * Formats integer values into display strings for the Thermostat KD5P7010 screen.
 */
public final class ThermostatTextFormatter implements Function {

    public final ActivityDeviceThermostatKD5P7010Param param;
    public final int kind;

    public ThermostatTextFormatter(ActivityDeviceThermostatKD5P7010Param param, int kind) {
        this.param = param;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // The input must be an Integer: any other type throws ClassCastException, and null throws
        // on unboxing in the comparison branches.
        Integer value = (Integer) input;

        switch (kind) {
            case 0:
                return param.getString(R.string.text_transform_int_string_null,
                        value,
                        param.getString(R.string.text_minutes));

            case 1:
                // Values 0 and 1 both show close, while 2 shows "2℃"; negatives also show close.
                return value < 2
                        ? param.getString(R.string.text_close)
                        : String.format(Locale.getDefault(), "%d℃", value);

            case 2:
                return param.getString(R.string.text_transform_int_temperature, value);

            default:
                // Only an exact 0 reads as close, and every other value, negatives included, gets
                // the hour unit.
                if (value == 0) {
                    return param.getString(R.string.text_close);
                }
                return param.getString(R.string.text_transform_int_string_null,
                        value,
                        param.getString(R.string.text_hour2));
        }
    }
}
