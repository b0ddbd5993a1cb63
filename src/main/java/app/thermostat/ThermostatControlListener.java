/*
 * Routes taps on the KD5P7010 thermostat screen to device commands, warnings or other screens. The
 * int passed at construction picks the branch that onClick runs. Most branches first read the
 * activity's modeValue: 7 blocks the action with a locked message, and 3 blocks every action
 * except power. Allowed actions send a one-key JSON command through sendCommand with the
 * activity's click sound, open a mode bottom sheet whose buttons use ThermostatMenuListener kinds
 * 4 to 6, call openSmartConfig, or start the message screen.
 */
package app.thermostat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.fenmedex.uehome.databinding.DialogThermostatModeBinding;

import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;
import app.error.UiHelper;

public final class ThermostatControlListener implements View.OnClickListener {
    /**
     * Branch selector: 0 setpoint down, 1 power, 2 setpoint up, 3 key lock, 4 mode picker, 5 smart
     * config, any other value opens the message screen.
     */
    public final int kind;
    public final ActivityDeviceThermostatKD5P7010 thermostat;

    public ThermostatControlListener(ActivityDeviceThermostatKD5P7010 thermostat, int kind) {
        this.kind = kind;
        // The switch has only a default, so every kind stores the activity in the same way.
        switch (kind) {
            default:
                this.thermostat = thermostat;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                // Unboxing into an int means a null value here would throw NullPointerException
                // before any lock check.
                int lock = (Integer) ___.modeValue.getValue();
                if (lock == 7) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else if (lock == 3) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    // The new setpoint is the current deviceType value minus one, e.g. 22 sends
                    // hw_temp_set 21; no bound is applied here.
                    ___.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", ((Integer) ___.deviceType.getValue()) - 1), ___.clickSoundId);
                }
                break;
            }
            case 1: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                // The button is disabled before the lock check, so it is briefly disabled even
                // when only the snackbar is shown.
                UiHelper.disableClickTemporarily(___.binding.buttonPower);

                // Only level 7 blocks power; level 3 still allows switching.
                if (((Integer) ___.modeValue.getValue()) == 7) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else {
                    // The two negations cancel, so k_close carries the button's current selected
                    // state: a selected button sends true, an unselected one sends false.
                    boolean selected = !___.binding.buttonPower.isSelected();
                    ___.sendCommand(JsonUtils.newObjectNode().put("k_close", !selected), ___.clickSoundId);
                }
                break;
            }
            case 2: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                int lock = (Integer) ___.modeValue.getValue();
                if (lock == 7) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else if (lock == 3) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    // Mirror of the decrease branch: 22 sends hw_temp_set 23.
                    ___.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", ((Integer) ___.deviceType.getValue()) + 1), ___.clickSoundId);
                }
                break;
            }
            case 3: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                UiHelper.disableClickTemporarily(___.binding.buttonLock);
                int lock = (Integer) ___.modeValue.getValue();
                if (lock == 7) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else if (lock == 3) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    // is_key_lock is sent as the opposite of the button's selection, e.g. a
                    // selected button sends false.
                    boolean selected = ___.binding.buttonLock.isSelected();
                    ___.sendCommand(JsonUtils.newObjectNode().put("is_key_lock", !selected), ___.clickSoundId);
                }
                break;
            }
            case 4: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                int lock = (Integer) ___.modeValue.getValue();
                if (lock == 7) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else if (lock == 3) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    // The button matching modeState is marked selected; a modeState outside 0 to 2
                    // leaves none selected.
                    DialogThermostatModeBinding binding = DialogThermostatModeBinding.inflate(LayoutInflater.from(___));
                    ((MaterialButton) binding.buttonMode0).setSelected(((Integer) ___.modeState.getValue()) == 0);
                    ((MaterialButton) binding.buttonMode1).setSelected(((Integer) ___.modeState.getValue()) == 1);
                    ((MaterialButton) binding.buttonMode2).setSelected(((Integer) ___.modeState.getValue()) == 2);

                    // The dialog is passed to each mode listener so a mode choice can also dismiss
                    // the sheet.
                    BottomSheetColorDialog dialog = new BottomSheetColorDialog(___);
                    dialog.setContentView(binding.getRoot());
                    dialog.show();

                    ((MaterialButton) binding.buttonMode0).setOnClickListener(new ThermostatMenuListener(___, dialog, 4));
                    ((MaterialButton) binding.buttonMode1).setOnClickListener(new ThermostatMenuListener(___, dialog, 5));
                    ((MaterialButton) binding.buttonMode2).setOnClickListener(new ThermostatMenuListener(___, dialog, 6));
                }
                break;
            }
            case 5: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                int lock = (Integer) ___.modeValue.getValue();
                if (lock == 7) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_function_locked));
                } else if (lock == 3) {
                    SnackbarHelper.showInActivity(___, ___.getString(R.string.text_fuction_locked_only_switch));
                } else {
                    ___.openSmartConfig();
                }
                break;
            }
            // Unlike the other branches, the message screen opens with no lock check.
            default: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                Intent intent = new Intent(___, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", ___.device);
                ___.startActivity(intent);
                break;
            }
        }
    }

}
