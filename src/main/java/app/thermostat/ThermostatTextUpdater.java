/*
 * Writes a ready-made string into one text view of the parameter screen's binding, with kind
 * choosing the view. Its input type matches the strings ThermostatTextFormatter returns.
 */
package app.thermostat;

import android.widget.TextView;

import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010Param;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Updates UI text views for the Thermostat KD5P7010 parameter screen.
 * Each 'kind' reflects a bound observable chain.
 */
public final class ThermostatTextUpdater implements Consumer {

    public final ActivityDeviceThermostatKD5P7010Param param;
    public final int kind;

    public ThermostatTextUpdater(ActivityDeviceThermostatKD5P7010Param param, int kind) {
        this.param = param;
        this.kind = kind;
    }

    @Override
    public void accept(Object data) {
        // The payload must be a String; anything else throws ClassCastException here, before any
        // view is touched.
        String text = (String) data;
        // Kinds 0 to 5 each map to one view. Kind 6 and any unlisted kind, negatives included,
        // fall through to the heater protection time view.
        switch (kind) {
            case 0:
                ((TextView) param.binding.textUpperLimitTemp).setText(text);
                break;

            case 1:
                param.binding.textOverTempProtection.setText(text);
                break;

            case 2:
                param.binding.textFreezeProtectionTemp.setText(text);
                break;

            case 3:
                ((TextView) param.binding.textTempCorrection).setText(text);
                break;

            case 4:
                ((TextView) param.binding.textTolerance).setText(text);
                break;

            case 5:
                ((TextView) param.binding.textProtectionTriggerTime).setText(text);
                break;

            default:
                ((TextView) param.binding.textHeaterProtectionTime).setText(text);
                break;
        }
    }
}
