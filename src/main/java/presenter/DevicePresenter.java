package presenter;

import android.content.Context;

import java.util.List;
import java.util.Optional;

import app.choose.DeviceEntry;
import app.timer.detail.FanOption;
import app.timer.detail.ModeSelectListener;
import app.timer.detail.TimerModeOption;

/**
 * Gives the timer screens the choices a device model offers: its modes, the temperatures of a
 * mode, and the fan speeds and swing settings of a mode. An empty Optional means the model has no
 * such choice.
 */
public abstract class DevicePresenter {

    public final DeviceEntry entry;

    public DevicePresenter(DeviceEntry entry) {
        this.entry = entry;
    }

    public abstract Optional<List<TimerModeOption>> modeOptions(Context context);

    public abstract Optional<List<String>> tempOptions(TimerModeOption mode, int min, int max);

    public abstract Optional<List<FanOption>> fanOptions(Context context, TimerModeOption mode);

    public abstract Optional<List<ModeSelectListener>> swingOptions(Context context, TimerModeOption mode);
}
