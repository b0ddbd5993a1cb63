/*
 * Handles the group thermostat's buttons, with the action chosen by kind. Kinds 0 (power) and 1
 * (lock) build a one-field JSONObject from the opposite of the button's selected state and pass it
 * to setControlInfo. Kind 2 cycles the mode, and any other kind switches between modes 1 and 2.
 */
package com.fenmedex.app;

import android.view.View;

import app.error.UiHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThermostatClickListener implements View.OnClickListener {
    public final int kind;

    public final ActivityDeviceGroupThermostatKD5P1 thermostat;

    public ThermostatClickListener(ActivityDeviceGroupThermostatKD5P1 thermostat, int kind) {
        this.kind = kind;
        this.thermostat = thermostat;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Only a request is sent; the button's selected state is not flipped here.
                // Example: a selected buttonPower gives turnOn false, so k_close is sent as true.
                boolean turnOn = !this.thermostat.binding.buttonPower.isSelected();
                JSONObject object = new JSONObject();
                try {
                    object.put("k_close", !turnOn);
                } catch (JSONException e) {
                    // If the JSON put fails, the stack trace is printed and nothing is sent.
                    e.printStackTrace();
                    return;
                }
                this.thermostat.setControlInfo(object);
                return;
            }
            case 1: {
                boolean lock = !this.thermostat.binding.buttonLock.isSelected();
                JSONObject object = new JSONObject();
                try {
                    object.put("is_key_lock", lock);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                this.thermostat.setControlInfo(object);
                return;
            }
            case 2: {
                UiHelper.disableClickTemporarily(view);
                // cycle through modes 0 -> 1 -> 2 -> 0
                int mode = this.thermostat.mode;
                // A mode outside 0 to 2 matches no branch and is left unchanged.
                if (mode == 0) {
                    this.thermostat.setMode(1);
                } else if (mode == 1) {
                    this.thermostat.setMode(2);
                } else if (mode == 2) {
                    this.thermostat.setMode(0);
                }
                return;
            }
            default:
                // Two-state toggle: an unselected buttonMode requests mode 1, a selected one
                // requests mode 2.
                if (!this.thermostat.binding.buttonMode.isSelected()) {
                    this.thermostat.setMode(1);
                } else {
                    this.thermostat.setMode(2);
                }
        }
    }
}
