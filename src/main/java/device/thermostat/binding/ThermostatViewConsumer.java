/*
 * Applies each value emitted by the ActivityDeviceThermostatKP01C5610 screen's streams to that
 * activity, with one instance per subscription as created by ThermostatBindings.bind. Kinds 0 and
 * 2 step a pending set-point down or up between tempSetMin and tempSetMax. Kinds 1 and 3 send the
 * pending value as a temp_set command and clear it, so steps reach the device only when one of
 * them runs. Kinds 4 to 20 push Booleans, strings or levels into views, kind 11 also animating the
 * background. Any other kind shows an error message.
 */
package device.thermostat.binding;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.SnackbarHelper;

import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;
import com.fenmedex.app.utils.JsonUtils;

import java.util.Objects;
import java.util.Optional;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

public final class ThermostatViewConsumer implements Consumer<Object> {
    /**
     * Chooses the branch in accept and is fixed at construction.
     */
    public final int kind;
    public final ActivityDeviceThermostatKP01C5610 activity;

    public ThermostatViewConsumer(ActivityDeviceThermostatKP01C5610 activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object obj) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                // The tap event carries no data; the cast only requires it to be a Unit.
                Unit event = (Unit) obj;
                // Starts from the pending value, or from targetTemp when nothing is pending,
                // subtracts one and clamps at tempSetMin. With a target of 24 and a minimum of 16,
                // the first tap gives 23, and once at 16 further taps stay at 16.
                int temp_dec = activity.pendingTempSet.getValue().orElse((Integer) activity.targetTemp.getValue()) - 1 < (Integer) activity.tempSetMin.getValue() ?
                        (Integer) activity.tempSetMin.getValue() : activity.pendingTempSet.getValue().orElse((Integer) activity.targetTemp.getValue()) - 1;
                // Only the pending value changes here; nothing is sent until kind 1 or 3 runs.
                activity.pendingTempSet.setValue(Optional.of(temp_dec));
                return;
            }
            case 1: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Unit event2 = (Unit) obj;
                // Does nothing unless a value is pending, so a second tap after a send sends
                // nothing.
                if (activity.pendingTempSet.getValue().isPresent()) {
                    int temp_set = activity.pendingTempSet.getValue().get();
                    activity.sendCommand(JsonUtils.newObjectNode().put("temp_set", temp_set), activity.clickSoundId);
                    // Clearing makes the next step start again from targetTemp.
                    activity.pendingTempSet.setValue(Optional.empty());
                    return;
                }
                return;
            }
            case 2: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Unit event3 = (Unit) obj;
                // Adds one and clamps at tempSetMax: with a pending 29 and a maximum of 30 the tap
                // gives 30, and further taps keep it at 30.
                int temp_inc = activity.pendingTempSet.getValue().orElse((Integer) activity.targetTemp.getValue()) + 1 <= (Integer) activity.tempSetMax.getValue() ?
                        activity.pendingTempSet.getValue().orElse((Integer) activity.targetTemp.getValue()) + 1 : (Integer) activity.tempSetMax.getValue();
                activity.pendingTempSet.setValue(Optional.of(temp_inc));
                return;
            }
            case 3: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Unit event4 = (Unit) obj;
                // Tests through orElse(-1), so a pending value of exactly -1 is treated as nothing
                // pending and is neither sent nor cleared.
                if (activity.pendingTempSet.getValue().orElse(-1) != -1) {
                    int temp_set2 = activity.pendingTempSet.getValue().get();
                    activity.sendCommand(JsonUtils.newObjectNode().put("temp_set", temp_set2), activity.clickSoundId);
                    activity.pendingTempSet.setValue(Optional.empty());
                    return;
                }
                return;
            }
            // Kinds 4, 5 and 6 mark the lock, fan and mode buttons as selected; kind 15 does the
            // same for the power button.
            case 4: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean show = (Boolean) obj;
                ((ImageButton) activity.binding.buttonLock).setSelected(show.booleanValue());
                return;
            }
            case 5: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean show2 = (Boolean) obj;
                ((ImageButton) activity.binding.buttonFan).setSelected(show2.booleanValue());
                return;
            }
            case 6: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean show3 = (Boolean) obj;
                ((ImageButton) activity.binding.buttonMode).setSelected(show3.booleanValue());
                return;
            }
            // Kinds 7 to 14 copy a string or level straight into one view; kinds 8 and 14 both
            // write the next-timer text.
            case 7: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                String text = (String) obj;
                ((TextView) activity.binding.textTemp).setText(text);
                return;
            }
            case 8: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                String text2 = (String) obj;
                activity.binding.textNextTimer.setText(text2);
                return;
            }
            case 9: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                String text3 = (String) obj;
                activity.binding.textTargetTemp.setText(text3);
                return;
            }
            case 10: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Integer modeLevel = (Integer) obj;
                ((ImageView) activity.binding.imageMode).setImageLevel(modeLevel.intValue());
                return;
            }
            case 11: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Integer level = (Integer) obj;
                // Fades the background from opaque to clear and back over one second; the repeat
                // count of 0 means it plays once, so the reverse repeat mode has no effect.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.binding.imageBackground, "alpha", 1.0f, 0.0f, 1.0f).setDuration(1000L);
                animator.setRepeatMode(2);
                animator.setRepeatCount(0);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
                // The level is applied after 500 ms, when the image is at its most transparent.
                // The Handler binds to the calling thread's Looper, so this kind must be delivered
                // on a thread that has one.
                new Handler().postDelayed(new ThermostatDelayedTask(activity, level, 0), 500L);
                return;
            }
            case 12: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                String text4 = (String) obj;
                activity.binding.textMode.setText(text4);
                return;
            }
            case 13: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                String text5 = (String) obj;
                activity.binding.textDeviceStatus.setText(text5);
                return;
            }
            case 14: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                String text6 = (String) obj;
                activity.binding.textNextTimer.setText(text6);
                return;
            }
            case 15: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean show4 = (Boolean) obj;
                ((ImageButton) activity.binding.buttonPower).setSelected(show4.booleanValue());
                return;
            }
            // Kinds 16 to 20 enable or disable the reduce, add, fan, lock and mode buttons in that
            // order.
            case 16: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean enable = (Boolean) obj;
                ((ImageButton) activity.binding.buttonReduce).setEnabled(enable.booleanValue());
                return;
            }
            case 17: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean enable2 = (Boolean) obj;
                ((ImageButton) activity.binding.buttonAdd).setEnabled(enable2.booleanValue());
                return;
            }
            case 18: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean enable3 = (Boolean) obj;
                ((ImageButton) activity.binding.buttonFan).setEnabled(enable3.booleanValue());
                return;
            }
            case 19: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean enable4 = (Boolean) obj;
                ((ImageButton) activity.binding.buttonLock).setEnabled(enable4.booleanValue());
                return;
            }
            case 20: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Boolean enable5 = (Boolean) obj;
                ((ImageButton) activity.binding.buttonMode).setEnabled(enable5.booleanValue());
                return;
            }
            // Every kind outside 0 to 20 treats the value as a Throwable and shows its localized
            // message in a snackbar; a value that is not a Throwable throws ClassCastException
            // here.
            default: {
                ActivityDeviceThermostatKP01C5610 activity = this.activity;
                Throwable error = (Throwable) obj;
                int i = ActivityDeviceThermostatKP01C5610.ZERO;
                Objects.requireNonNull(activity);
                SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
                return;
            }
        }
    }
}
