/*
 * Formats the numbers shown by NumberPicker rows on the parameter-setting screen, so the wheel can
 * show labels different from its raw positions. Kind 0 shifts each raw value down by 9, and any
 * other kind shows values below 5 as a localized "close" text and the rest as plain numbers.
 */
package app.device.listener;

import android.app.Activity;
import android.widget.NumberPicker;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;
import com.fenmedex.uehome.R;

import java.util.Objects;

public final class ParamFormatter implements NumberPicker.Formatter {
    public final int kind;
    public final ActivityKD5P4130ParamSetting activity;

    @Override // android.widget.NumberPicker.Formatter
    public final String format(int i) {
        switch (this.kind) {
            case 0: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                int state = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                Objects.requireNonNull(setting);
                // Offset display: raw 0 shows "-9", raw 9 shows "0" and raw 18 shows "9", so a
                // 0–18 picker covers a range centred on zero.
                return String.valueOf(i - 9);
            }
            default: {
                Activity activity = this.activity;
                int state = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                Objects.requireNonNull(activity);
                // Raw 4 shows the close text and raw 5 shows "5", so every value under 5 collapses
                // to the same label.
                return i < 5 ? activity.getString(R.string.text_close) : String.valueOf(i);
            }
        }
    }

    public ParamFormatter(ActivityKD5P4130ParamSetting activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
