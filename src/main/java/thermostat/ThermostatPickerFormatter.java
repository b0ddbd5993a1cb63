/*
 * Turns NumberPicker values into labels for the thermostat parameter screen, one scheme per mode:
 * an offset temperature, a temperature where 1 shows the close text, minutes, or hours where 0
 * shows the close text. The mode 1, mode 2 and default labels match ThermostatTextAction's
 * default, 0 and 3 mappings, so a picker and the value text it feeds read the same way.
 */
package thermostat;

import android.widget.NumberPicker;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032Param;
import com.fenmedex.uehome.R;

import java.util.Locale;

public final class ThermostatPickerFormatter implements NumberPicker.Formatter {

    public final int mode;
    public final ActivityDeviceThermostatKD05P6032Param owner;

    public ThermostatPickerFormatter(ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param, int i) {
        this.mode = i;
        this.owner = activityDeviceThermostatKD05P6032Param;
    }

    @Override // android.widget.NumberPicker.Formatter
    public final String format(int i) {
        switch (this.mode) {
            case 0:
                // Picker index 0 stands for -9 degrees
                return String.format(Locale.getDefault(), "%d \u2103", Integer.valueOf(i - 9));
            case 1:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param2 = this.owner;
                // Here 1 maps to the close label, not 0 as in the default branch; 25 shows "25℃".
                if (i == 1) {
                    return activityDeviceThermostatKD05P6032Param2.getString(R.string.text_close);
                }
                return String.format(Locale.getDefault(), "%d℃", Integer.valueOf(i));
            case 2:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param3 = this.owner;
                // The resource pattern is filled with the number and the localized minutes word.
                return activityDeviceThermostatKD05P6032Param3.getString(R.string.text_transform_int_string_null, Integer.valueOf(i), activityDeviceThermostatKD05P6032Param3.getString(R.string.text_minutes));
            default:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param4 = this.owner;
                // Zero shows the close text; another value such as 3 goes through the same
                // resource as mode 2, with the hour word.
                if (i == 0) {
                    return activityDeviceThermostatKD05P6032Param4.getString(R.string.text_close);
                }
                return activityDeviceThermostatKD05P6032Param4.getString(R.string.text_transform_int_string_null, Integer.valueOf(i), activityDeviceThermostatKD05P6032Param4.getString(R.string.text_hour2));
        }
    }
}
