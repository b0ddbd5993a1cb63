/*
 * NumberPicker formatter for the mode-parameter pickers. Kind 0 labels each row with the number
 * and the hour unit through a string template. Any other kind labels 1 with the close text and
 * other values as degrees without a space. ModeParamClickListener uses kind 1 for the 1–15
 * freeze-protection picker and kind 0 for the 1–10 dehumidify time picker.
 */
package app.device.thermostat;

import android.app.Activity;
import android.widget.NumberPicker;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631ModeParam;
import com.fenmedex.uehome.R;

import java.util.Locale;
import java.util.Objects;

public final class TemperaturePickerFormatter implements NumberPicker.Formatter {
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631ModeParam param;

    @Override
    public final String format(int value) {
        switch (kind) {
            case 0: {
                Activity param = this.param;
                int i = ActivityDeviceThermostatKD05P0631ModeParam.DEFAULT_INDEX;
                Objects.requireNonNull(param);
                return param.getString(R.string.text_transform_int_string_null,
                        value,
                        param.getString(R.string.text_hour2));
            }
            default: {
                Activity param = this.param;
                int i = ActivityDeviceThermostatKD05P0631ModeParam.DEFAULT_INDEX;
                Objects.requireNonNull(param);
                // Unlike TemperatureFormatFunction, no space is inserted, so 5 becomes "5℃" rather
                // than "5 ℃".
                return value == 1 ? param.getString(R.string.text_close)
                        : String.format(Locale.getDefault(), "%d℃", value);
            }
        }
    }

    public TemperaturePickerFormatter(final ActivityDeviceThermostatKD05P0631ModeParam param,final int kind) {
        this.kind = kind;
        this.param = param;
    }
}
