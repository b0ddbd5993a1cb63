/*
 * Handles clicks on the buttons of the ActivityDeviceThermostatKD5P1V4 screen. Each instance
 * serves one button, chosen by the action code given at construction. Codes 0 and 2 step the set
 * temperature down or up by one, 1 toggles power, 3 toggles the key lock, and any other code opens
 * the message screen. Every command branch first reads sys_lock from the activity's statusJson: 7
 * blocks all of them, and 3 blocks all but power. A command goes out as a one-key JSON object
 * through the activity's sendCommandJson, and the listener writes no field of the activity.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import app.dialog.SnackbarHelper;
import app.error.UiHelper;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V4;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.uehome.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatButtonListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. It is fixed at construction, and any value outside 0 to 3 falls
     * through to the message-screen branch.
     */
    public final int action;
    public final ActivityDeviceThermostatKD5P1V4 activity;

    public ThermostatButtonListener(ActivityDeviceThermostatKD5P1V4 activityDeviceThermostatKD5P1V4, int i) {
        this.action = i;
        this.activity = activityDeviceThermostatKD5P1V4;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ActivityDeviceThermostatKD5P1V4 activity = this.activity;
                int i = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                // sys_lock is read again on every click. optInt gives 0 when the key is absent,
                // and 0 passes both lock checks.
                int i2 = activity.statusJson.optInt("sys_lock");
                // 7 blocks every change. 3 blocks everything except power, which case 1 handles by
                // checking only 7.
                if (i2 == 7) {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.text_function_locked));
                    return;
                } else if (i2 == 3) {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.text_fuction_locked_only_switch));
                    return;
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        // Sends one below the current tempStatus, so 22 becomes 21. No lower bound
                        // is applied here, unlike the press-and-hold path in ThermostatMapper,
                        // which clamps at 2.
                        jSONObject.put("hw_temp_set", activity.tempStatus - 1);
                        activity.sendCommandJson(jSONObject);
                        return;
                    } catch (JSONException e) {
                        // A JSONException from put is only logged, and the click then has no
                        // effect.
                        e.printStackTrace();
                        return;
                    }
                }
            case 1:
                ActivityDeviceThermostatKD5P1V4 activity2 = this.activity;
                // Briefly disables the power button so a quick double tap cannot send two toggles.
                UiHelper.disableClickTemporarily((ImageButton) activity2.binding.buttonPower);
                // Only the full lock value 7 stops power. Value 3 still allows switching.
                if (activity2.statusJson.optInt("sys_lock") == 7) {
                    SnackbarHelper.showInActivity(activity2, activity2.getString(R.string.text_function_locked));
                    return;
                }
                boolean z = !((ImageButton) activity2.binding.buttonPower).isSelected();
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    // z is the inverse of the button's selected state, so k_close ends up equal to
                    // it. A selected button sends true and an unselected one sends false.
                    jSONObject2.put("k_close", !z);
                    activity2.sendCommandJson(jSONObject2);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                ActivityDeviceThermostatKD5P1V4 activity3 = this.activity;
                int i3 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                int i4 = activity3.statusJson.optInt("sys_lock");
                if (i4 == 7) {
                    SnackbarHelper.showInActivity(activity3, activity3.getString(R.string.text_function_locked));
                    return;
                } else if (i4 == 3) {
                    SnackbarHelper.showInActivity(activity3, activity3.getString(R.string.text_fuction_locked_only_switch));
                    return;
                } else {
                    try {
                        JSONObject jSONObject3 = new JSONObject();
                        // Mirrors case 0 with one above tempStatus, so 22 becomes 23. No upper cap
                        // is applied here.
                        jSONObject3.put("hw_temp_set", activity3.tempStatus + 1);
                        activity3.sendCommandJson(jSONObject3);
                        return;
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
            case 3:
                ActivityDeviceThermostatKD5P1V4 activity4 = this.activity;
                // Debounces the lock button in the same way as the power button.
                UiHelper.disableClickTemporarily((ImageButton) activity4.binding.buttonLock);
                int i5 = activity4.statusJson.optInt("sys_lock");
                if (i5 == 7) {
                    SnackbarHelper.showInActivity(activity4, activity4.getString(R.string.text_function_locked));
                    return;
                } else if (i5 == 3) {
                    SnackbarHelper.showInActivity(activity4, activity4.getString(R.string.text_fuction_locked_only_switch));
                    return;
                } else {
                    boolean isSelected = ((ImageButton) activity4.binding.buttonLock).isSelected();
                    try {
                        JSONObject jSONObject4 = new JSONObject();
                        // Asks for the opposite of the lock state the button currently shows.
                        jSONObject4.put("is_key_lock", !isSelected);
                        activity4.sendCommandJson(jSONObject4);
                        return;
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
            default:
                ActivityDeviceThermostatKD5P1V4 activity5 = this.activity;
                int i6 = ActivityDeviceThermostatKD5P1V4.DEFAULT_VALUE;
                Objects.requireNonNull(activity5);
                // Opens the message screen for the same device and passes it as the "device"
                // extra.
                Intent intent = new Intent(activity5, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", activity5.device);
                activity5.startActivity(intent);
                return;
        }
    }
}
