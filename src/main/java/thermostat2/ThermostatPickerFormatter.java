/*
 * Formats NumberPicker values for the mode parameter dialogs. Mode 0 formats values as hours. Any
 * other mode formats them as degrees Celsius, except that 1 shows the close text.
 */
package thermostat2;

import android.widget.NumberPicker;

import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602ModeParam;
import com.fenmedex.uehome.R;

import java.util.Locale;

/** 显示在 showNumberDialog picker 行的格式化器：mode 0 显示小时，其他显示温度（1 为关闭） */
public final class ThermostatPickerFormatter implements NumberPicker.Formatter {

    public final int mode;
    public final ActivityDeviceThermostatKD5P602ModeParam activity;

    public ThermostatPickerFormatter(ActivityDeviceThermostatKD5P602ModeParam param, int n) {
        mode = n;
        activity = param;
    }

    @Override
    public String format(int value) {
        switch (mode) {
            case 0:
                return activity.getString(R.string.text_transform_int_string_null, value,
                        activity.getString(R.string.text_hour2));
            default:
                // For example, 12 becomes "12℃", with no space before the unit and digits in the
                // default locale.
                return value == 1
                        ? activity.getString(R.string.text_close)
                        : String.format(Locale.getDefault(), "%d℃", value);
        }
    }
}
