/*
 * RxJava consumers for the thermostat screen's temperature streams, one instance per action code.
 * Codes 0 and 3 send pair.first to the device as hw_temp_set. Codes 1 and 4 show a throwable's
 * localized message in a snackbar. Code 2 and any other code write pair.first into the target
 * temperature text. The codes come in pairs with the same behavior, and their input is the output
 * of ThermostatMapper.
 */
package app.thermostat.listener;

import android.util.Pair;
import android.widget.TextView;

import app.base.DeviceActivity2;
import app.dialog.SnackbarHelper;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V4;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatCallback implements Consumer<Object> {
    /**
     * Each branch casts obj to the type its stream emits, so a code paired with the wrong stream
     * fails with ClassCastException.
     */
    public final int action;
    public final ActivityDeviceThermostatKD5P1V4 activity;

    public ThermostatCallback(ActivityDeviceThermostatKD5P1V4 activityDeviceThermostatKD5P1V4, int i) {
        this.action = i;
        this.activity = activityDeviceThermostatKD5P1V4;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                DeviceActivity2 deviceActivity2 = this.activity;
                Pair pair = (Pair) obj;
                int i = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                Objects.requireNonNull(deviceActivity2);
                try {
                    JSONObject jSONObject = new JSONObject();
                    // pair.first is put as it is. For values coming from ThermostatMapper it is an
                    // Integer that has already been clamped.
                    jSONObject.put("hw_temp_set", pair.first);
                    deviceActivity2.sendCommandJson(jSONObject);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ActivityDeviceThermostatKD5P1V4 activity2 = this.activity;
                // Error consumer. It shows the error's message, such as the lock message thrown by
                // ThermostatMapper, and sends nothing.
                Throwable th = (Throwable) obj;
                int i2 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                Objects.requireNonNull(activity2);
                SnackbarHelper.showInActivity(activity2, th.getLocalizedMessage());
                return;
            case 2:
                ActivityDeviceThermostatKD5P1V4 activity3 = this.activity;
                // Only updates the displayed target text. Nothing is sent to the device.
                Pair pair2 = (Pair) obj;
                ((TextView) activity3.binding.textTargetTemp).setText(String.valueOf(pair2.first));
                return;
            case 3:
                DeviceActivity2 deviceActivity22 = this.activity;
                Pair pair3 = (Pair) obj;
                int i3 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                Objects.requireNonNull(deviceActivity22);
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("hw_temp_set", pair3.first);
                    deviceActivity22.sendCommandJson(jSONObject2);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 4:
                ActivityDeviceThermostatKD5P1V4 activity4 = this.activity;
                Throwable th2 = (Throwable) obj;
                int i4 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                Objects.requireNonNull(activity4);
                SnackbarHelper.showInActivity(activity4, th2.getLocalizedMessage());
                return;
            default:
                ActivityDeviceThermostatKD5P1V4 activity5 = this.activity;
                Pair pair4 = (Pair) obj;
                ((TextView) activity5.binding.textTargetTemp).setText(String.valueOf(pair4.first));
                return;
        }
    }
}
