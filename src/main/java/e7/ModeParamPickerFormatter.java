/*
 * Formats NumberPicker values for an ActivityKD05P6101ModeParam screen. The kind fixed at
 * construction picks the text: kind 0 appends the owner's minutes string, and any other kind shows
 * a temperature. The owner is used only to look up string resources, and requireNonNull throws if
 * it is null.
 */
package e7;

import android.widget.NumberPicker;

import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101ModeParam;
import com.fenmedex.uehome.R;

import java.util.Locale;
import java.util.Objects;

public final class ModeParamPickerFormatter implements NumberPicker.Formatter {

    public final int kind;
    public final ActivityKD05P6101ModeParam owner;

    public ModeParamPickerFormatter(ActivityKD05P6101ModeParam activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final String format(int value) {
        switch (kind) {
            case 0:
                ActivityKD05P6101ModeParam owner = this.owner;
                int i = ActivityKD05P6101ModeParam.DEFAULT_VALUE;
                Objects.requireNonNull(owner);
                // A value of 30 becomes "30" followed by the minutes string, with the number laid
                // out using the default locale.
                return String.format(Locale.getDefault(), "%d%s", Integer.valueOf(value), owner.getString(R.string.text_minutes));
            default:
                ActivityKD05P6101ModeParam owner2 = this.owner;
                int i2 = ActivityKD05P6101ModeParam.DEFAULT_VALUE;
                Objects.requireNonNull(owner2);
                // Value 1 shows the close string instead of a number, and any other value, such as
                // 25, becomes "25℃".
                return value == 1 ? owner2.getString(R.string.text_close) : String.format(Locale.getDefault(), "%d℃", Integer.valueOf(value));
        }
    }
}
