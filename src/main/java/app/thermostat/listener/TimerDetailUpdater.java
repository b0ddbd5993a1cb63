/*
 * Writes values emitted by RxJava streams into the timer detail screen's binding, with one
 * instance per target. Kinds 0 to 4 set text and cast their value to String. Kind 5 and every
 * other kind toggle a layout group and cast their value to Boolean. Each stream must therefore be
 * paired with a kind whose expected type matches what it emits, or the cast throws.
 */
package app.thermostat.listener;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.rxjava3.functions.Consumer;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;

/**
 * One consumer class serves several detail fields. kind picks the target: 0 mode, 1 temperature,
 * 2 time, 3 week, 4 power, 5 the mode row, and any other value the temperature row.
 */
public final class TimerDetailUpdater implements Consumer {
    public final ActivityDeviceThermostatKD5P602TimerDetail activity;
    /**
     * Chosen once at construction; the same activity serves every kind.
     */
    public final int kind;

    public TimerDetailUpdater(ActivityDeviceThermostatKD5P602TimerDetail activity, int kind) {
        this.kind = kind;

        // Every branch stores the same activity, so kind alone changes the behavior.
        switch (kind) {
            case 0:
                this.activity = activity;
                return;
            case 1:
                this.activity = activity;
                return;
            case 2:
                this.activity = activity;
                return;
            case 3:
                this.activity = activity;
                return;
            case 4:
                this.activity = activity;
                return;
            case 5:
                this.activity = activity;
                return;
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                // Each text kind replaces the whole text of its view with the emitted string.
                activity.binding.textMode.setText((String) object);
                return;
            case 1:
                ((TextView) activity.binding.textTemp).setText((String) object);
                return;
            case 2:
                ((TextView) activity.binding.textTime).setText((String) object);
                return;
            case 3:
                ((TextView) activity.binding.textWeek).setText((String) object);
                return;
            case 4:
                ((TextView) activity.binding.textPower).setText((String) object);
                return;
            case 5:
                // The mode row and the temperature row are switched as whole ConstraintLayout
                // groups through the activity's setGroupEnabled, using the emitted Boolean.
                activity.setGroupEnabled((ConstraintLayout) activity.binding.layoutMode, (Boolean) object);
                return;
            default:
                activity.setGroupEnabled((ConstraintLayout) activity.binding.layoutTemp, (Boolean) object);
        }
    }
}
