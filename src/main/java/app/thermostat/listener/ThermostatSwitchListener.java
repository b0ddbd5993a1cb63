/*
 * Click handler for the buttons of the ActivityDeviceThermostatKD5P601 screen, one instance per
 * button chosen by the action code. Codes 0 to 3 toggle power, key lock, dehumidifier and mode.
 * Each sends a one-key JSON object through sendCommandJson, built from the button's current
 * selected state. Any other code opens the message screen. Power is blocked only when lockState
 * holds 7, while the other toggles ask the activity's isLocked. A blocked click calls
 * showLockedMessage and sends nothing.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatSwitchListener implements View.OnClickListener {
    public final int action;
    public final ActivityDeviceThermostatKD5P601 activity;

    public ThermostatSwitchListener(ActivityDeviceThermostatKD5P601 activityDeviceThermostatKD5P601, int i) {
        this.action = i;
        this.activity = activityDeviceThermostatKD5P601;
    }

    @Override
    public final void onClick(View view) {
        // Reset on every click and set only by case 0.
        boolean z = false;
        switch (this.action) {
            case 0:
                ActivityDeviceThermostatKD5P601 activity2 = this.activity;
                // Expects lockState to hold an Integer. Only 7 stops the power toggle here.
                if (((Integer) activity2.lockState.getValue()).intValue() == 7) {
                    z = true;
                }
                if (z) {
                    activity2.showLockedMessage();
                    return;
                }
                boolean z2 = !activity2.binding.buttonPower.isSelected();
                try {
                    JSONObject jSONObject = new JSONObject();
                    // Same encoding as the KD5P1V4 power button: k_close equals the button's
                    // current selected state.
                    jSONObject.put("k_close", !z2);
                    activity2.sendCommandJson(jSONObject);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ActivityDeviceThermostatKD5P601 activity3 = this.activity;
                int i = ActivityDeviceThermostatKD5P601.DEFAULT_VALUE;
                // A true result from isLocked stops the toggle before any command is built.
                if (activity3.isLocked()) {
                    activity3.showLockedMessage();
                    return;
                }
                boolean isSelected = activity3.binding.buttonLock.isSelected();
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("is_key_lock", !isSelected);
                    activity3.sendCommandJson(jSONObject2);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                ActivityDeviceThermostatKD5P601 activity4 = this.activity;
                int i2 = ActivityDeviceThermostatKD5P601.DEFAULT_VALUE;
                if (activity4.isLocked()) {
                    activity4.showLockedMessage();
                    return;
                }
                boolean isSelected2 = activity4.binding.buttonDehum.isSelected();
                try {
                    JSONObject jSONObject3 = new JSONObject();
                    // Asks for the opposite of the dehumidifier state the button shows.
                    jSONObject3.put("hum_open", !isSelected2);
                    activity4.sendCommandJson(jSONObject3);
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            case 3:
                ActivityDeviceThermostatKD5P601 activity5 = this.activity;
                int i3 = ActivityDeviceThermostatKD5P601.DEFAULT_VALUE;
                if (activity5.isLocked()) {
                    activity5.showLockedMessage();
                    return;
                }
                // Unlike the other toggles, mode is sent as an int rather than a boolean.
                boolean isSelected3 = activity5.binding.buttonTime.isSelected();
                try {
                    JSONObject jSONObject4 = new JSONObject();
                    // toggles the mode: selected sends 0, otherwise 1
                    jSONObject4.put("mode", isSelected3 ? 0 : 1);
                    activity5.sendCommandJson(jSONObject4);
                    return;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                ActivityDeviceThermostatKD5P601 activity6 = this.activity;
                int i4 = ActivityDeviceThermostatKD5P601.DEFAULT_VALUE;
                Objects.requireNonNull(activity6);
                // Opens the message screen for the same device and passes it as the "device"
                // extra.
                Intent intent = new Intent(activity6, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", activity6.device);
                activity6.startActivity(intent);
                return;
        }
    }
}
