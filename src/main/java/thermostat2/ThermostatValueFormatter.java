/*
 * Formats NumberPicker values for the parameter page by adding a fixed offset and appending a
 * unit. The close text depends on the mode: in mode 0 it replaces a result of 1, in mode 1 a
 * result of 0, and in any other mode it never appears.
 */
package thermostat2;

import android.widget.NumberPicker;

import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602Param;
import com.fenmedex.uehome.R;

/** 数字选择框的格式化器：显示 value + offset 并带单位；
 *  mode=0 时结果为 1 显示关闭，mode=1 时结果为 0 显示关闭，其他不显示关闭 */
public final class ThermostatValueFormatter implements NumberPicker.Formatter {

    public final int mode;
    public final ActivityDeviceThermostatKD5P602Param activity;
    public final int offset;
    public final String unit;

    /**
     * The arguments map out of order: n is the offset, s the unit and rawValue the mode.
     */
    public ThermostatValueFormatter(ActivityDeviceThermostatKD5P602Param param, int n, String s, int rawValue) {
        mode = rawValue;
        activity = param;
        offset = n;
        unit = s;
    }

    @Override
    public String format(int value) {
        switch (mode) {
            case 0:
                // The close test uses the offset sum, so with offset 4 a picker value of -3 gives
                // 1 and shows close.
                int vv = value + offset;
                return vv == 1 ? activity.getString(R.string.text_close)
                        : activity.getString(R.string.text_transform_int_string_null, vv, unit);
            case 1:
                // With offset -1, a value of 1 gives 0 and shows close, and a value of 3 shows 2
                // with the unit.
                int v = value + offset;
                return v == 0 ? activity.getString(R.string.text_close)
                        : activity.getString(R.string.text_transform_int_string_null, v, unit);
            default:
                return activity.getString(R.string.text_transform_int_string_null, value + offset, unit);
        }
    }
}
