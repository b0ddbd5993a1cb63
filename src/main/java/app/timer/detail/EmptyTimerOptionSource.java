/*
 * Supplies a DevicePresenter that offers no timer options: each of its four overridden queries
 * returns Optional.empty(), which the detail screen's callers turn into an empty list through
 * orElse(new ArrayList<>()).
 */
package app.timer.detail;

import android.content.Context;

import app.choose.DeviceEntry;
import presenter.DevicePresenter;

import java.util.List;
import java.util.Optional;

public class EmptyTimerOptionSource extends DevicePresenter {

    public EmptyTimerOptionSource(final DeviceEntry entry) {
        super(entry);
    }

    @Override
    public Optional<List<TimerModeOption>> modeOptions(final Context context) {
        return Optional.empty();
    }

    /**
     * When this is the activity's optionProvider, the empty lists make TimerOptionMapper report
     * the temperature, fan and swing rows as unusable at every power level.
     */
    @Override
    public Optional<List<String>> tempOptions(final TimerModeOption tMode, final int min, final int max) {
        return Optional.empty();
    }

    @Override
    public Optional<List<ModeSelectListener>> swingOptions(final Context ctx, final TimerModeOption tMode) {
        return Optional.empty();
    }

    @Override
    public Optional<List<FanOption>> fanOptions(final Context context, final TimerModeOption mode) {
        return Optional.empty();
    }
}
