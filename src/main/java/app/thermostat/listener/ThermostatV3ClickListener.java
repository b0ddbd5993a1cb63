/*
 * Click handler for the KD5P1V3 thermostat's main controls, with the action number picking the
 * control. Actions 0 and 2 step the target temperature down and up, 1 toggles power, 3 toggles the
 * key lock, 4 opens a mode picker, 5 starts smart configuration, and any other number opens the
 * message screen. Every control except the message screen first reads sys_lock from the current
 * status. Level 7 blocks all of them, and level 3 blocks all but power, each level with its own
 * snackbar message. Commands go out as small JSON objects through the activity's sendCommandJson.
 */
package app.thermostat.listener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.fenmedex.uehome.databinding.DialogThermostatModeBinding;

import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.uehome.R;
import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;
import app.error.UiHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatV3ClickListener implements View.OnClickListener {

    /**
     * Selects the branch; any value other than 0 to 5 falls to the message-screen branch.
     */
    public final int action;
    public final ActivityDeviceThermostatKD5P1V3 activity;

    public ThermostatV3ClickListener(ActivityDeviceThermostatKD5P1V3 thermostat, int action) {
        this.action = action;
        // Only a default branch exists, so the activity is stored the same way for every action.
        switch (action) {
            default:
                this.activity = thermostat;
                return;
        }
    }

    @Override
    public final void onClick(View it) {
        int i = this.action;
        boolean z = false;
        if (i == 0) {
            ActivityDeviceThermostatKD5P1V3 thermostat = this.activity;
            int i2 = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
            // optInt returns 0 when sys_lock is missing, which neither lock level matches.
            int syslock = thermostat.statusJson.optInt("sys_lock");
            if (syslock == 7) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_function_locked));
            } else if (syslock == 3) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_fuction_locked_only_switch));
            } else {
                try {
                    JSONObject params = new JSONObject();
                    // The new setpoint is one below the activity's tempStatus. Example: tempStatus
                    // 22 sends hw_temp_set 21. If building the JSON throws, the exception is
                    // printed and nothing is sent.
                    params.put("hw_temp_set", thermostat.tempStatus - 1);
                    thermostat.sendCommandJson(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (i == 1) {
            ActivityDeviceThermostatKD5P1V3 thermostat = this.activity;
            // Called on the power button before the lock check, so it runs even when the click is
            // then refused.
            UiHelper.disableClickTemporarily(thermostat.binding.buttonPower);
            // Only level 7 blocks power; level 3 still allows switching.
            if (thermostat.statusJson.optInt("sys_lock") == 7) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_function_locked));
            } else {
                // k_close ends up equal to the button's current selected state. A selected button
                // gives z2 false and sends k_close true, while an unselected one sends false.
                boolean z2 = !thermostat.binding.buttonPower.isSelected();
                try {
                    JSONObject params2 = new JSONObject();
                    params2.put("k_close", !z2);
                    thermostat.sendCommandJson(params2);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        } else if (i == 2) {
            ActivityDeviceThermostatKD5P1V3 thermostat = this.activity;
            int i3 = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
            int syslock = thermostat.statusJson.optInt("sys_lock");
            if (syslock == 7) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_function_locked));
            } else if (syslock == 3) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_fuction_locked_only_switch));
            } else {
                try {
                    JSONObject params3 = new JSONObject();
                    // One above tempStatus, so 22 sends 23.
                    params3.put("hw_temp_set", thermostat.tempStatus + 1);
                    thermostat.sendCommandJson(params3);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
        } else if (i == 3) {
            ActivityDeviceThermostatKD5P1V3 thermostat = this.activity;
            UiHelper.disableClickTemporarily(thermostat.binding.buttonLock);
            int syslock = thermostat.statusJson.optInt("sys_lock");
            if (syslock == 7) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_function_locked));
            } else if (syslock == 3) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_fuction_locked_only_switch));
            } else {
                // Sends the opposite of the lock button's selected state, so a selected button
                // sends is_key_lock false.
                boolean z3 = thermostat.binding.buttonLock.isSelected();
                try {
                    JSONObject params4 = new JSONObject();
                    params4.put("is_key_lock", !z3);
                    thermostat.sendCommandJson(params4);
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
            }
        } else if (i == 4) {
            ActivityDeviceThermostatKD5P1V3 thermostat = this.activity;
            int i4 = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
            int syslock = thermostat.statusJson.optInt("sys_lock");
            if (syslock == 7) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_function_locked));
            } else if (syslock == 3) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_fuction_locked_only_switch));
            } else {
                // Each mode button starts selected only if modeHolder holds its index, so one of
                // 0, 1 or 2 is marked as current. A value outside that range leaves no button
                // selected.
                DialogThermostatModeBinding binding = DialogThermostatModeBinding.inflate(LayoutInflater.from(thermostat));
                MaterialButton materialButton = (MaterialButton) binding.buttonMode0;
                if (((Integer) thermostat.modeHolder.getValue()).intValue() == 0) {
                    z = true;
                }
                materialButton.setSelected(z);
                ((MaterialButton) binding.buttonMode1).setSelected(((Integer) thermostat.modeHolder.getValue()).intValue() == 1);
                ((MaterialButton) binding.buttonMode2).setSelected(((Integer) thermostat.modeHolder.getValue()).intValue() == 2);
                BottomSheetColorDialog dialog = new BottomSheetColorDialog(thermostat);
                dialog.setContentView(binding.getRoot());
                // After showing, the three mode buttons get ThermostatMenuListener with actions 3,
                // 4 and 5 in order, all sharing this dialog.
                dialog.show();
                ((MaterialButton) binding.buttonMode0).setOnClickListener(new ThermostatMenuListener(thermostat, dialog, 3));
                ((MaterialButton) binding.buttonMode1).setOnClickListener(new ThermostatMenuListener(thermostat, dialog, 4));
                ((MaterialButton) binding.buttonMode2).setOnClickListener(new ThermostatMenuListener(thermostat, dialog, 5));
            }
        } else if (i == 5) {
            ActivityDeviceThermostatKD5P1V3 thermostat = this.activity;
            int i5 = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
            int syslock = thermostat.statusJson.optInt("sys_lock");
            if (syslock == 7) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_function_locked));
            } else if (syslock == 3) {
                SnackbarHelper.showInActivity(thermostat, thermostat.getString(R.string.text_fuction_locked_only_switch));
            } else {
                // Smart configuration is started directly; no dialog is involved in this branch.
                thermostat.openSmartConfig();
            }
        } else {
            ActivityDeviceThermostatKD5P1V3 thermostat = this.activity;
            int i7 = ActivityDeviceThermostatKD5P1V3.DEFAULT_FLAGS;
            // The default branch has no lock check, so the message screen opens at any sys_lock
            // level.
            Objects.requireNonNull(thermostat);
            Intent intent = new Intent(thermostat, ActivityDeviceThermostatKD5P601Msg.class);
            intent.putExtra("device", thermostat.device);
            thermostat.startActivity(intent);
        }
    }
}
