/*
 * Receives temperature pairs and errors from a thermostat screen's temperature controls, with the
 * branch fixed by the action code given at construction. Codes 0 and 3 show the pair's first value
 * as the target temperature. Codes 1 and 4 send that value to the device under "hw_temp_set". Code
 * 2 and any other code show the error's localized message in a snackbar.
 */
package app.thermostat.listener;

import android.util.Pair;

import app.base.DeviceActivity2;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatValueConsumer implements Consumer {
    public final int action;
    public final ActivityDeviceThermostatKD5P1V3 activity;

    public ThermostatValueConsumer(final ActivityDeviceThermostatKD5P1V3 activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        switch (action) {
            case 0:
                final ActivityDeviceThermostatKD5P1V3 activity = this.activity;
                final Pair pair = (Pair) o;
                // Only first, the temperature, is used; the pair's second value is ignored here.
                activity.binding.textTargetTemp.setText(String.valueOf(pair.first));
                return;
            case 1:
                final DeviceActivity2 activity2 = this.activity;
                final Pair pair2 = (Pair) o;
                try {
                    final JSONObject command = new JSONObject();
                    // The command holds just this one key. If building it throws, the exception is
                    // printed and no command is sent.
                    command.put("hw_temp_set", pair2.first);
                    activity2.sendCommandJson(command);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                final ActivityDeviceThermostatKD5P1V3 activity3 = this.activity;
                final Throwable t = (Throwable) o;
                SnackbarHelper.showInActivity(activity3, t.getLocalizedMessage());
                return;
            // Codes 3, 4 and the default repeat the behaviour of codes 0, 1 and 2 unchanged.
            case 3:
                final ActivityDeviceThermostatKD5P1V3 activity4 = this.activity;
                final Pair pair3 = (Pair) o;
                activity4.binding.textTargetTemp.setText(String.valueOf(pair3.first));
                return;
            case 4:
                final DeviceActivity2 activity5 = this.activity;
                final Pair pair4 = (Pair) o;
                try {
                    final JSONObject command2 = new JSONObject();
                    command2.put("hw_temp_set", pair4.first);
                    activity5.sendCommandJson(command2);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                final ActivityDeviceThermostatKD5P1V3 activity6 = this.activity;
                final Throwable t2 = (Throwable) o;
                SnackbarHelper.showInActivity(activity6, t2.getLocalizedMessage());
        }
    }
}
