/*
 * Formats number-picker values for the KD05P0631 parameter screen, and a code given at
 * construction picks the display rule. It produces fixed labels for power-off memory, a
 * temperature offset of -9, hour and minute durations, and a close label. Codes other than 0 to 4
 * fall through to forward/reverse text. Each rule matches the range of one picker opened by
 * ThermostatClickListener2.
 */
package app.device.thermostat;

import android.app.Activity;
import android.widget.NumberPicker;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;
import com.fenmedex.uehome.R;

import java.util.Locale;

public final class ThermostatFormatter implements NumberPicker.Formatter {

    public final int which;
    public final ActivityDeviceThermostatKD05P0631Param activity;

    public ThermostatFormatter(ActivityDeviceThermostatKD05P0631Param v, int i) {
        this.which = i;
        this.activity = v;
    }

    @Override
    public final String format(int i) {
        switch (which) {

            case 0:

                {
                    // 2 and 1 get their own fixed labels, and any other value, including 0, gets
                    // the third.
                    if (i == 2) {
                        return "断电开机";

                    }
                    if (i == 1) {
                        return "断电关机";

                    }
                    return "断电记忆";
                }

            case 1:

                {
                    // Shifts by -9, so 0 gives "-9 ℃" and 18 gives "9 ℃", which matches the 0 to
                    // 18 picker.
                    return String.format(Locale.getDefault(), "%d ℃", Integer.valueOf(i - 9));

                }

            case 2:

                {
                    final Activity thermostat = this.activity;
                    String s;
                    // 0 means the function is off; 5, for example, becomes the number joined with
                    // the hour text through the text_transform_int_string_null resource.
                    if (i == 0) {
                        s = thermostat.getString(R.string.text_close);

                    } else {
                        String string;
                        Object[] args;
                        string = thermostat.getString(R.string.text_hour2);
                        args = new Object[2];
                        args[0] = Integer.valueOf(i);
                        args[1] = string;
                        s = thermostat.getString(R.string.text_transform_int_string_null, args);

                    }
                    return s;
                }

            case 3:

                {
                    final Activity thermostat = this.activity;
                    String s2;
                    // 1, the picker's minimum, stands for off; any other value prints as a plain
                    // Celsius number, such as "7℃".
                    if (i == 1) {
                        s2 = thermostat.getString(R.string.text_close);

                    } else {
                        Object[] args;
                        args = new Object[1];
                        args[0] = Integer.valueOf(i);
                        s2 = String.format(Locale.getDefault(), "%d℃", args);

                    }
                    return s2;
                }

            case 4:

                {
                    final Activity thermostat = this.activity;
                    final Object[] args = new Object[2];
                    args[0] = Integer.valueOf(i);
                    args[1] = thermostat.getString(R.string.text_minutes);
                    return thermostat.getString(R.string.text_transform_int_string_null, args);

                }

        }
        // Reached for code 5 and any unlisted code: 1 shows reverse and anything else shows
        // forward.
        final Activity thermostat = this.activity;
        int n;
        if (i == 1) {
            n = R.string.text_reverse;

        } else {
            n = R.string.text_forward;

        }
        return thermostat.getString(n);
    }
}
