/*
 * Consumes results for the real-time power screen: mode 0 shows an Integer as a watt reading in
 * textManualP, and any other mode shows a Throwable's localized message in a snackbar.
 */
package thermostat;

import android.widget.TextView;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032RealTimePower;

import java.util.Locale;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class PowerTextConsumer implements Consumer {

    public final int mode;
    public final ActivityDeviceThermostatKD05P6032RealTimePower owner;

    public PowerTextConsumer(ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower, int i) {
        this.mode = i;
        this.owner = activityDeviceThermostatKD05P6032RealTimePower;
    }

    @Override // b9.e_2
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower = this.owner;
                Integer num = (Integer) obj;
                ((TextView) activityDeviceThermostatKD05P6032RealTimePower.binding.textManualP).setText(String.format(Locale.getDefault(), "%dW", num));
                return;
            default:
                ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower2 = this.owner;
                Throwable th = (Throwable) obj;
                // An error only surfaces as a snackbar; no view or value is reset here.
                SnackbarHelper.showInActivity(activityDeviceThermostatKD05P6032RealTimePower2, th.getLocalizedMessage());
                return;
        }
    }
}
