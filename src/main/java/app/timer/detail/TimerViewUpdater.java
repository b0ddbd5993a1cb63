/*
 * Applies values from the timer detail screen's reactive streams to its views, with type choosing
 * the target. String types set the text of one row. The Boolean types 3, 5, 6 and 7 enable or
 * disable a row group and, when disabling, reset the matching stored choice to Optional.empty().
 * That reset keeps a disabled option out of the save payload built by TimerDetailClickListener,
 * which writes mode, temp, fan and bf only when they are present.
 */
package app.timer.detail;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

/**
 * Pushes values into the detail screen: 0 temperature text, 1 fan text, 2 swing text, 4 time
 * text, 8 week text, 9 power text, and any other value mode text. Types 3, 5, 6 and 7 enable or
 * disable the mode, temperature, fan and swing groups.
 */
public final class TimerViewUpdater implements Consumer {

    /**
     * Also decides the cast applied to each value: types 3, 5, 6 and 7 expect a Boolean, and every
     * other type a String.
     */
    public final int type;
    public final ActivityDeviceTimerV2Detail activity;

    public TimerViewUpdater(final ActivityDeviceTimerV2Detail activity, final int type) {
        this.type = type;
        // All types, known or not, only store the activity here; the dispatch happens in accept.
        switch (type) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void accept(final Object value) {
        switch (type) {
            case 0: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final String text = (String) value;
                activity.binding.textTemp.setText(text);
                break;
            }
            case 1: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final String text = (String) value;
                activity.binding.textFan.setText(text);
                break;
            }
            case 2: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final String text = (String) value;
                activity.binding.textSwing.setText(text);
                break;
            }
            case 3: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final Boolean visible = (Boolean) value;
                activity.setGroupEnabled((ConstraintLayout) activity.binding.layoutMode, visible);
                // Clearing the mode means the next mode picker opens on the first option through
                // its orElseGet fallback, and the save omits the mode field.
                if (activity.mode != null && !visible) {
                    activity.mode.setValue(Optional.empty());
                }
                break;
            }
            case 4: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final String text = (String) value;
                activity.binding.textTime.setText(text);
                break;
            }
            case 5: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final Boolean visible = (Boolean) value;
                activity.setGroupEnabled((ConstraintLayout) activity.binding.layoutTemp, visible);
                // With the temperature cleared, the temperature picker falls back to the first
                // option, and its indexOf lookup then finds index 0.
                if (activity.temperature != null && !visible) {
                    activity.temperature.setValue(Optional.empty());
                }
                break;
            }
            case 6: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final Boolean visible = (Boolean) value;
                activity.setGroupEnabled((ConstraintLayout) activity.binding.layoutFan, visible);
                // Fan and swing are cleared the same way, so after their rows are enabled again
                // the save omits them until a new choice is confirmed.
                if (activity.fan != null && !visible) {
                    activity.fan.setValue(Optional.empty());
                }
                break;
            }
            case 7: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final Boolean visible = (Boolean) value;
                activity.setGroupEnabled((ConstraintLayout) activity.binding.layoutSwing, visible);
                if (activity.swing != null && !visible) {
                    activity.swing.setValue(Optional.empty());
                }
                break;
            }
            case 8: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final String text = (String) value;
                activity.binding.textWeek.setText(text);
                break;
            }
            case 9: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final String text = (String) value;
                activity.binding.textPower.setText(text);
                break;
            }
            default: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final String text = (String) value;
                activity.binding.textMode.setText(text);
                break;
            }
        }
    }
}
