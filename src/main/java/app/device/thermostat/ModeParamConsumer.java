/*
 * Writes values from Rx streams into the mode-parameter screen's text views, chosen by kind. Kinds
 * 0 and 1 expect preformatted Strings for the dehumidify time and the freeze-protection field.
 * Kinds 2–4 expect Integers for the three mode temperatures and add a degree suffix. Any other
 * kind treats the value as a Throwable and shows its message in a snackbar.
 */
package app.device.thermostat;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631ModeParam;

import app.dialog.SnackbarHelper;

import java.util.Locale;
import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class ModeParamConsumer implements Consumer {
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631ModeParam param;

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                param.binding.textHumTime.setText((String) o);
                return;
            }
            case 1: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                param.binding.textAntifreezeTemp.setText((String) o);
                return;
            }
            case 2: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                // Formats with the default locale and no space, so 18 becomes "18℃"; a value that
                // is not an Integer fails the cast here.
                param.binding.textTempGoOut.setText(String.format(Locale.getDefault(), "%d℃", (Integer) o));
                return;
            }
            case 3: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                param.binding.textTempEnergySave.setText(String.format(Locale.getDefault(), "%d℃", (Integer) o));
                return;
            }
            case 4: {
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                param.binding.textTempComfortable.setText(String.format(Locale.getDefault(), "%d℃", (Integer) o));
                return;
            }
            default:{
                ActivityDeviceThermostatKD05P0631ModeParam param = this.param;
                // Any kind above 4 must receive a Throwable, otherwise this cast throws.
                Throwable th = (Throwable) o;
                int i = ActivityDeviceThermostatKD05P0631ModeParam.DEFAULT_INDEX;
                Objects.requireNonNull(param);
                SnackbarHelper.showInActivity(param, th.getLocalizedMessage());
                return;
            }
        }
    }

    public ModeParamConsumer(final ActivityDeviceThermostatKD05P0631ModeParam param,final int kind) {
        this.kind = kind;
        this.param = param;
    }
}
