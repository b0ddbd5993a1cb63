/*
 * Handles taps on the simple thermostat control screen, with kind choosing the button. Kind 0
 * lowers and kind 2 raises the target temperature by one, kind 1 toggles power, kind 3 toggles the
 * key lock, and any other kind opens the device's message list. Each control branch reads sys_lock
 * from the activity's last status JSON to decide whether the change may be sent. If it may, the
 * branch builds a small JSON command and passes it to sendCommandJson. The buttons' selected state
 * is taken as the current power and lock state.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Simple;
import com.fenmedex.uehome.R;
import app.dialog.SnackbarHelper;
import app.error.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimpleControlClickListener implements View.OnClickListener {
    public final ActivityDeviceThermostatKD5P601Simple activity;
    public final int kind;

    public SimpleControlClickListener(ActivityDeviceThermostatKD5P601Simple activity, int kind) {
        this.kind = kind;

        // Every branch stores the same activity, so kind alone changes the behavior.
        switch (kind) {
            case 0:
                this.activity = activity;
                return;
            case 1:
                this.activity = activity;
                return;
            case 2:
                this.activity = activity;
                return;
            case 3:
                this.activity = activity;
                return;
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // sys_lock 7 refuses every control, while 3 refuses these and the lock but not
                // power, since kind 1 checks only 7; any other value lets the command through.
                int sysLock = activity.statusJson.optInt("sys_lock");
                if (sysLock == 7) {
                    SnackbarHelper.show(activity, activity.getString(R.string.text_function_locked));
                } else if (sysLock == 3) {
                    SnackbarHelper.show(activity, activity.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    try {
                        JSONObject command = new JSONObject();
                        // Steps by one from activity.targetTemp rather than from the
                        // status, and no bound is applied here.
                        command.put("hw_temp_set", activity.targetTemp - 1);
                        // When the status mode is 1, the command also carries mode 0 together with
                        // the new temperature.
                        if (activity.statusJson.optInt("mode") == 1) {
                            command.put("mode", 0);
                        }
                        activity.sendCommandJson(command);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                // The click throttle is applied before the lock check, so it runs whether or not a
                // command is sent.
                UiHelper.disableClickTemporarily((ImageButton) activity.binding.buttonPower);
                if (activity.statusJson.optInt("sys_lock") == 7) {
                    SnackbarHelper.show(activity, activity.getString(R.string.text_function_locked));
                } else {
                    // A selected power button gives turnOn false and so sends k_close true; an
                    // unselected one sends k_close false.
                    boolean turnOn = !((ImageButton) activity.binding.buttonPower).isSelected();
                    try {
                        JSONObject command = new JSONObject();
                        command.put("k_close", !turnOn);
                        activity.sendCommandJson(command);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                int sysLock = activity.statusJson.optInt("sys_lock");
                if (sysLock == 7) {
                    SnackbarHelper.show(activity, activity.getString(R.string.text_function_locked));
                } else if (sysLock == 3) {
                    SnackbarHelper.show(activity, activity.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    try {
                        JSONObject command = new JSONObject();
                        // With targetTemp 22 this sends {"hw_temp_set":23}, plus "mode":0 when the
                        // status mode is 1.
                        command.put("hw_temp_set", activity.targetTemp + 1);
                        if (activity.statusJson.optInt("mode") == 1) {
                            command.put("mode", 0);
                        }
                        activity.sendCommandJson(command);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 3: {
                UiHelper.disableClickTemporarily((ImageButton) activity.binding.buttonLock);
                int sysLock = activity.statusJson.optInt("sys_lock");
                if (sysLock == 7) {
                    SnackbarHelper.show(activity, activity.getString(R.string.text_function_locked));
                } else if (sysLock == 3) {
                    SnackbarHelper.show(activity, activity.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    // A selected lock button sends is_key_lock false and an unselected one true,
                    // so each tap requests the opposite of what the button shows.
                    boolean locked = ((ImageButton) activity.binding.buttonLock).isSelected();
                    try {
                        JSONObject command = new JSONObject();
                        command.put("is_key_lock", !locked);
                        activity.sendCommandJson(command);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // Any kind outside 0 to 3 opens the message list and passes the device under the
                // "device" extra, the same key MsgItemClickListener uses.
                Intent intent = new Intent(activity, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
            }
        }
    }
}
