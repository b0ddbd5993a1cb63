/*
 * Maps raw parameter values to display text or to device values for the parameter-setting screen.
 * Kinds 0 and 1 apply the same shift of minus 9, to a degree string and to a number respectively.
 * Any other kind turns values below 5 into the localized close text and formats the rest in
 * degrees.
 */
package app.device.listener;

import android.app.Activity;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Function;

import java.util.Locale;
import java.util.Objects;

public final class ParamValueMapper implements Function {
    public final int kind;
    public final ActivityKD5P4130ParamSetting activity;

    public ParamValueMapper(ActivityKD5P4130ParamSetting activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                Integer num = (Integer) obj;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                Objects.requireNonNull(setting);
                // Example: raw 12 gives "3℃" and raw 0 gives "-9℃"; the default locale chooses the
                // digit characters.
                return String.format(Locale.getDefault(), "%d℃", Integer.valueOf(num.intValue() - 9));
            }
            case 1: {
                ActivityKD5P4130ParamSetting setting = this.activity;
                Integer num = (Integer) obj;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                Objects.requireNonNull(setting);
                // Same offset as kind 0 but kept numeric, so raw 9 becomes 0, for use where a
                // number rather than a label is needed.
                return Integer.valueOf(num.intValue() - 9);
            }
            default: {
                Activity activity = this.activity;
                Integer num = (Integer) obj;
                int i = ActivityKD5P4130ParamSetting.DEFAULT_STATE;
                Objects.requireNonNull(activity);
                // Example: 4 yields the close text and 20 yields "20℃"; this matches the under-5
                // rule used by ParamFormatter and PickerConfirmListener.
                return num.intValue() < 5 ? activity.getString(R.string.text_close) : String.format(Locale.getDefault(), "%d℃", num);
            }
        }
    }
}
