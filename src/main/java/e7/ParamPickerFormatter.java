/*
 * NumberPicker formatter for ActivityKD05P6101Param whose kind picks the text. Kind 0 maps a
 * power-off setting to one of three fixed labels, and any other kind shows a temperature offset by
 * -9.
 */
package e7;

import android.widget.NumberPicker;

import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101Param;

import java.util.Locale;
import java.util.Objects;

public final class ParamPickerFormatter implements NumberPicker.Formatter {

    public final ActivityKD05P6101Param owner;
    public final int kind;

    public ParamPickerFormatter(ActivityKD05P6101Param activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final String format(int value) {
        switch (kind) {
            case 0:
                ActivityKD05P6101Param owner = this.owner;
                int i = ActivityKD05P6101Param.DEFAULT_VALUE;
                Objects.requireNonNull(owner);
                // Values 2 and 1 get their own labels, while 0 and any other value fall to the
                // third, the same mapping ParamPowerOffAction applies.
                return value == 2 ? "断电开机" : value == 1 ? "断电关机" : "断电记忆";
            default:
                ActivityKD05P6101Param owner2 = this.owner;
                int i2 = ActivityKD05P6101Param.DEFAULT_VALUE;
                Objects.requireNonNull(owner2);
                // A raw 12 shows as "3 ℃", and a raw 0 as "-9 ℃".
                return String.format(Locale.getDefault(), "%d ℃", Integer.valueOf(value - 9));
        }
    }
}
