/*
 * Formats values on the timer detail number pickers: mode 0 turns 0 into the power-off text and
 * any other value into the power-on text. Other modes show the modeArray entry at that index,
 * which must be within the array's range.
 */
package app.thermostat.listener;

import android.app.Activity;
import android.widget.NumberPicker;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;
import com.fenmedex.uehome.R;

//NumberPicker 格式化
public final class TimerDetailFormatter2  implements NumberPicker.Formatter {

    public final int mode;
    public final ActivityDeviceThermostatKD5P602TimerDetail activity;

    public TimerDetailFormatter2(ActivityDeviceThermostatKD5P602TimerDetail activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final String format(int i) {
        switch (mode) {
            case 0: {
                final Activity a = activity;
                return a.getString(i == 0 ? R.string.text_close_power : R.string.text_open_power);
            }
            default: {
                return activity.modeArray[i];
            }
        }
    }
}
