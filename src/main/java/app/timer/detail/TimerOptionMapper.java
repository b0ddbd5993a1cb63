/*
 * Supplies the reactive mapping steps for the timer detail screen. The one-argument apply turns a
 * power level into its display text through describePower and ignores type. The two-argument apply
 * combines a power level with a mode and decides whether a row can be used. It asks the option
 * provider for temperature (type 0), fan (type 1) or swing (any other type) choices.
 */
package app.timer.detail;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class TimerOptionMapper implements Function<Object, Object>, BiFunction<Object, Object, Object> {

    public final int type;
    public final ActivityDeviceTimerV2Detail activity;

    public TimerOptionMapper(final ActivityDeviceTimerV2Detail activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object apply(final Object power) {
        final int p = (Integer) power;
        return this.activity.describePower(p);
    }

    // true when the power level is above 1 and the row has options to pick from
    @Override
    public Object apply(final Object power, final Object mode) {
        switch (type) {
            case 0: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final Integer p = (Integer) power;
                final Optional mode2 = (Optional) mode;
                // The temperature case ignores its mode argument and reads the activity's current
                // mode instead, while the fan and swing cases use the mode they are given.
                final List options = activity.optionProvider.tempOptions((TimerModeOption) ((Optional) activity.mode.getValue()).orElse(null), activity.tempMin, activity.tempMax).orElse(new ArrayList<>());
                // Example: power 2 with three options gives true; power 1, or any power with an
                // empty list, gives false.
                return !(p <= 1 || options.size() <= 0);
            }
            case 1: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final Integer p = (Integer) power;
                final Optional mode2 = (Optional) mode;
                final List options = activity.optionProvider.fanOptions(activity, (TimerModeOption) mode2.orElse(null)).orElse(new ArrayList<>());
                return !(p <= 1 || options.size() <= 0);
            }
            default: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final Integer p = (Integer) power;
                final Optional mode2 = (Optional) mode;
                final List options = activity.optionProvider.swingOptions(activity, (TimerModeOption) mode2.orElse(null)).orElse(new ArrayList<>());
                return !(p <= 1 || options.size() <= 0);
            }
        }
    }
}
