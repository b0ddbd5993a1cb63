/*
 * Pushes values emitted by RxJava streams into the thermostat activity's views. Each instance
 * holds the activity and a mode, and accept switches on the mode to pick one view and one action:
 * selected or enabled state, showing or hiding a layout, setting text, or starting and ending the
 * activity's rotation animator. The binding and the animator are read each time accept runs, not
 * at construction. Because accept touches Android views, it must run on the main thread.
 */
package thermostat;

import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Implementing the raw Consumer leaves the payload type fixed only by each mode's cast, so a
 * mismatched value throws ClassCastException inside accept.
 */
public final class ThermostatViewBinder implements Consumer {
    public final int mode;
    /**
     * The activity is held by a strong reference for as long as this consumer is reachable.
     */
    public final ActivityDeviceThermostatKD05P6032 thermostat;

    @Override
    public final void accept(Object param) {
        switch (mode) {
            case 0: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                // Cases 0, 1 and 3 set the selected state of three different views. A null Boolean
                // throws on unboxing.
                thermostat.binding.firstSelectableView.setSelected(result);
                break;
            }
            case 1: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                thermostat.binding.secondSelectableView.setSelected(result);
                break;
            }
            case 2: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                thermostat.binding.toggleView.setEnabled(result);
                break;
            }
            case 3: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                thermostat.binding.thirdSelectableView.setSelected(result);
                break;
            }
            case 4: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                ((MaterialButton) thermostat.binding.selectableButton).setSelected(result);
                break;
            }
            case 5: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                // GONE takes the layout out of measurement, so the surrounding views shift when it
                // hides.
                Boolean result = (Boolean) param;
                ((LinearLayout) thermostat.binding.firstOptionalLayout).setVisibility(result ? View.VISIBLE : View.GONE);
                break;
            }
            case 6: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                ((LinearLayout) thermostat.binding.secondOptionalLayout).setVisibility(result ? View.VISIBLE : View.GONE);
                break;
            }
            case 7: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                // The Pair's first element goes to primaryText and its second to secondaryText. A
                // null Pair throws before either text changes.
                Pair<CharSequence, CharSequence> result = (Pair<CharSequence, CharSequence>) param;
                ((TextView) thermostat.binding.primaryText).setText(result.first);
                thermostat.binding.secondaryText.setText(result.second);
                break;
            }
            case 8: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                // String.valueOf turns a null value into the text "null" instead of throwing.
                String result = (String) param;
                ((TextView) thermostat.binding.valueText).setText(String.valueOf(result));
                break;
            }
            case 9: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Integer result = (Integer) param;
                // INVISIBLE, unlike GONE, keeps the indicator's space in the layout. Only exactly
                // 0 hides it, so any other Integer, negative or positive, shows it.
                thermostat.binding.indicatorView.setVisibility(result == 0 ? View.INVISIBLE : View.VISIBLE);
                break;
            }
            case 10: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                String result = (String) param;
                thermostat.binding.textMsg.setText(result);
                break;
            }
            case 11: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean isAnimating = (Boolean) param;
                // The isStarted guards turn repeated true or false values into no-ops. A repeated
                // true does not restart the rotation, and end is called only on a started
                // animator.
                if (isAnimating && !thermostat.rotationAnimator.isStarted()) {
                    thermostat.rotationAnimator.start();
                }
                if (!isAnimating && thermostat.rotationAnimator.isStarted()) {
                    thermostat.rotationAnimator.end();
                }
                break;
            }
            case 12: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                ((ImageButton) thermostat.binding.firstImageButton).setEnabled(result);
                break;
            }
            case 13: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                ((ImageButton) thermostat.binding.secondImageButton).setEnabled(result);
                break;
            }
            // Every mode above 13 or below 0 lands here and sets the action button's enabled
            // state.
            default: {
                ActivityDeviceThermostatKD05P6032 thermostat = this.thermostat;
                Boolean result = (Boolean) param;
                ((MaterialButton) thermostat.binding.actionButton).setEnabled(result);
                break;
            }
        }
    }

    public ThermostatViewBinder(ActivityDeviceThermostatKD05P6032 thermostat, int mode) {
        this.mode = mode;
        // The switch has only a default branch, so every mode stores the activity. The mode itself
        // is not checked here, and an unknown mode acts as the default in accept.
        switch (mode) {
            default: {
                this.thermostat = thermostat;
            }
        }
    }
}
