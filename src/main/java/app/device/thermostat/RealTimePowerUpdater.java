/*
 * Pushes real-time readings into the power screen's text views, with one consumer per kind: power,
 * voltage, current, or an error snackbar.
 */
package app.device.thermostat;

import android.widget.TextView;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;

import java.util.Locale;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class RealTimePowerUpdater implements Consumer {

    public final int kind;
    public final ActivityDeviceThermostatKD05P0631RealTimePower activity;

    public RealTimePowerUpdater(ActivityDeviceThermostatKD05P0631RealTimePower activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object input) {
        // The input type must match the kind: Integer for 0, String for 1 and 2, Throwable
        // otherwise, or the cast throws.
        switch (kind) {
            case 0:
                ActivityDeviceThermostatKD05P0631RealTimePower activity = this.activity;
                Integer powerValue = (Integer) input;
                // Power arrives as a plain Integer and only gets a W suffix here, so 1500 shows
                // 1500W.
                activity.binding.textPower.setText(String.format(Locale.getDefault(), "%dW", powerValue));
                break;
            case 1:
                activity = this.activity;
                String voltageValue = (String) input;
                // Voltage and current arrive already formatted as strings, so these branches set
                // them unchanged.
                activity.binding.textVoltage.setText(voltageValue);
                break;
            case 2:
                activity = this.activity;
                String currentValue = (String) input;
                ((TextView) activity.binding.textCurrent).setText(currentValue);
                break;
            // Errors leave the earlier readings in place; only the localized message is shown.
            default:
                activity = this.activity;
                Throwable error = (Throwable) input;
                int MODE_DEFAULT = ActivityDeviceThermostatKD05P0631RealTimePower.MODE_DEFAULT;
                SnackbarHelper.showInActivity(
                        activity,
                        error.getLocalizedMessage());
        }
    }
}
