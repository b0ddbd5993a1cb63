/*
 * Pushes emitted values into views on the timer-detail screen, one instance per target, with mode
 * choosing the view. Modes 0, 7 and any value above 7 expect a Boolean and pass it, along with a
 * ConstraintLayout from the binding, to setGroupEnabled. Modes 1 to 6 expect a String and set it
 * as a view's text. Each branch casts without checking, so the stream's value type must match the
 * mode.
 */
package app.thermostat.listener;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmedex.app.device.ActivityDeviceThermostatTimerDetail;
import io.reactivex.rxjava3.functions.Consumer;

public final class TimerDetailBinder implements Consumer {
    /**
     * Also fixes the expected value type: Boolean for 0, 7 and above, and String for 1 to 6.
     */
    public final int mode;
    public final ActivityDeviceThermostatTimerDetail activity;
  
    public TimerDetailBinder(ActivityDeviceThermostatTimerDetail activity, int mode) {
        this.mode = mode;
        // Every mode takes the default branch, so the activity is stored whatever the mode.
        switch (mode) {
            default: {
                this.activity = activity;
                break;
            }
        }
    }

    @Override
    public void accept(Object bindingValue) {
        switch (mode) {
            case 0: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                // The cast throws ClassCastException if the stream emits anything other than a
                // Boolean.
                Boolean b = (Boolean) bindingValue;
                // The paramSetText binding entry must be a ConstraintLayout for this cast to
                // succeed.
                activity.setGroupEnabled((ConstraintLayout) activity.binding.paramSetText, b);
                break;
            }
            case 1: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                // The string is shown exactly as emitted; no formatting or fallback is applied.
                String bind = (String) bindingValue;
                activity.binding.antifreezeConfigText.setText(bind);
                break;
            }
            case 2: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                String bind = (String) bindingValue;
                activity.binding.dataStatisticsText.setText(bind);
                break;
            }
            case 3: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                String bind = (String) bindingValue;
                activity.binding.alarmMsgText.setText(bind);
                break;
            }
            case 4: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                String bind = (String) bindingValue;
                // This binding entry is cast to TextView before its text is set, so it must be a
                // TextView.
                TextView textView = (TextView) activity.binding.delayShutdownText;
                textView.setText(bind);
                break;
            }
            case 5: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                String bind = (String) bindingValue;
                TextView textView = (TextView) activity.binding.deviceInfoText;
                textView.setText(bind);
                break;
            }
            case 6: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                String bind = (String) bindingValue;
                activity.binding.cancelText.setText(bind);
                break;
            }
            case 7: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                Boolean b = (Boolean) bindingValue;
                activity.setGroupEnabled((ConstraintLayout) activity.binding.remoteLearningText, b);
                break;
            }
            // Reached for mode 8 and any other value outside 0 to 7.
            default: {
                ActivityDeviceThermostatTimerDetail activity = this.activity;
                Boolean b = (Boolean) bindingValue;
                activity.setGroupEnabled((ConstraintLayout) activity.binding.snText, b);
                break;
            }
        }
    }
}
