/*
 * NumberPicker formatter that turns the picker's raw position into its on-screen label. Kind
 * chooses the format: minutes, a temperature shifted by -9, hours with 0 as close, or a
 * temperature with 1 as close.
 */
package app.thermostat;

import android.widget.NumberPicker;

import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010Param;
import com.fenmedex.uehome.R;

import java.util.Locale;

/**
 * Formats NumberPicker values for ActivityDeviceThermostatKD5P7010Param.
 * 'kind' selects the display format.
 */
public final class ThermostatValueFormatter implements NumberPicker.Formatter {

    public final ActivityDeviceThermostatKD5P7010Param param;
    public final int kind;

    public ThermostatValueFormatter(ActivityDeviceThermostatKD5P7010Param param, int kind) {
        this.param = param;
        this.kind = kind;
    }

    @Override
    public String format(int value) {
        // Only the label changes, so getValue on the picker still returns the unshifted raw
        // number.
        switch (kind) {
            case 0:
                // 分钟格式
                return param.getString(R.string.text_transform_int_string_null, value, param.getString(R.string.text_minutes));

            // With a 0 to 18 range, 0 shows "-9 ℃" and 18 shows "9 ℃". This label has a space
            // before ℃, unlike the default branch.
            case 1:
                // 温度偏移格式（减 9）
                return String.format(Locale.getDefault(), "%d ℃", value - 9);

            case 2:
                // 0 显示关闭，否则显示小时
                return value == 0
                        ? param.getString(R.string.text_close)
                        : param.getString(R.string.text_transform_int_string_null, value, param.getString(R.string.text_hour2));

            // Kind 3 and every other unlisted kind land here; only the value 1 reads as close.
            default:
                // 1 显示关闭，否则显示 ℃
                return value == 1
                        ? param.getString(R.string.text_close)
                        : String.format(Locale.getDefault(), "%d℃", value);
        }
    }
}
