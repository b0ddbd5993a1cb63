/*
 * Formats NumberPicker values for the thermostat settings pickers, with the kind given at
 * construction choosing the rule and the owner activity supplying localized strings.
 * ThermostatClickListener picks a kind per setting, and ThermostatActionCallback holds matching
 * rules, so picker entries and labels read the same.
 */
package app.thermostat.handlers;

import android.widget.NumberPicker;

import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036Param;
import com.fenmedex.uehome.R;

import java.util.Locale;

public final class ThermostatValueFormatter implements NumberPicker.Formatter {
    public final ActivityDeviceThermostatKD05P6036Param owner;
    public final int kind;


    public ThermostatValueFormatter(ActivityDeviceThermostatKD05P6036Param param, int i) {
        this.kind = i;
        this.owner = param;
    }

    @Override
    public String format(int i) {
        switch (this.kind) {
            case 0:
                // Value 1 shows the close text, and any other value shows the number followed by
                // the ℃ sign, for example 7 as 7℃.
                return i == 1 ? owner.getString(R.string.text_close)
                        : String.format(Locale.getDefault(), "%d\u2103", Integer.valueOf(i));
            case 1:
                return i == 2 ? "\u65ad\u7535\u5f00\u673a"
                        : i == 1 ? "\u65ad\u7535\u5173\u673a" : "\u65ad\u7535\u8bb0\u5fc6";
            case 2:
                return owner.getString(i == 1 ? R.string.text_reverse : R.string.text_forward);
            case 3:
                return i == 0 ? owner.getString(R.string.text_close)
                        : owner.getString(R.string.text_transform_int_string_null, Integer.valueOf(i),
                        owner.getString(R.string.text_hour2));
            case 4:
                // Picker value 0 stands for -9.
                return String.format(Locale.getDefault(), "%d \u2103", Integer.valueOf(i - 9));
            default:
                // Any kind other than 0 to 4 shows minutes, for example 30 as 30 with the minutes
                // text.
                return owner.getString(R.string.text_transform_int_string_null, Integer.valueOf(i),
                        owner.getString(R.string.text_minutes));
        }
    }

}
