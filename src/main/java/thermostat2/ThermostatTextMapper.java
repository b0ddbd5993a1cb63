/*
 * Maps an Integer to display text as an RxJava Function. Kind 0 produces an hours string. Any
 * other kind produces a temperature string, with 1 shown as the close text.
 */
package thermostat2;

import io.reactivex.rxjava3.functions.Function;

import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602ModeParam;
import com.fenmedex.uehome.R;

import java.util.Locale;

/** 把数值映射为显示文本：0 = 小时，其他 = 温度（1 为关闭） */
public final class ThermostatTextMapper implements Function {

    public final int kind;
    public final ActivityDeviceThermostatKD5P602ModeParam activity;

    public ThermostatTextMapper(ActivityDeviceThermostatKD5P602ModeParam param, int n) {
        kind = n;
        activity = param;
    }

    @Override
    public Object apply(Object arg) {
        // A non-Integer argument throws ClassCastException here.
        Integer value = (Integer) arg;
        switch (kind) {
            case 0:
                return activity.getString(R.string.text_transform_int_string_null, value,
                        activity.getString(R.string.text_hour2));
            default:
                return value == 1
                        ? activity.getString(R.string.text_close)
                        : String.format(Locale.getDefault(), "%d ℃", value);
        }
    }
}
