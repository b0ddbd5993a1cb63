/*
 * Turns clicks on the group thermostat screen into control commands, and type selects the button:
 * 0 is power, 1 is key lock, 2 is fan speed and any other value is mode. Power and lock read the
 * button's current selected state and send the opposite through setControlInfo, and the button's
 * state itself is not changed here. Fan speed steps through four values and mode switches between
 * two.
 */
package com.fenmedex.app;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.error.UiHelper;

public final class ThermostatClickListener2 implements View.OnClickListener {

    public final int type;
    public final ActivityDeviceGroupThermostatKD5P5 thermostat;

    public ThermostatClickListener2(ActivityDeviceGroupThermostatKD5P5 thermostat, int type) {
        this.type = type;
        this.thermostat = thermostat;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // A selected power button gives selected false and therefore sends k_close true,
                // and an unselected one sends k_close false.
                boolean selected = !thermostat.binding.buttonPower.isSelected();
                try {
                    JSONObject params = new JSONObject();
                    params.put("k_close", !selected);
                    thermostat.setControlInfo(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // An unselected lock button sends is_key_lock true, and a selected one sends
                // false.
                boolean isLocked = !thermostat.binding.buttonLock.isSelected();
                try {
                    JSONObject params = new JSONObject();
                    params.put("is_key_lock", isLocked);
                    thermostat.setControlInfo(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // The speed steps 0, 1, 2, 3 and back to 0; a fanSpeed outside 0 to 3 sends
                // nothing.
                switch (thermostat.fanSpeed) {
                    case 0:
                        thermostat.sendFanSpeed(1);
                        break;
                    case 1:
                        thermostat.sendFanSpeed(2);
                        break;
                    case 2:
                        thermostat.sendFanSpeed(3);
                        break;
                    case 3:
                        thermostat.sendFanSpeed(0);
                        break;
                }
                break;
            default:
                ActivityDeviceGroupThermostatKD5P5 activity = this.thermostat;
                // Called on the clicked view before the mode request is built.
                UiHelper.disableClickTemporarily(v);
                // Mode switches between 0 and 1; any other mode value sends nothing.
                switch (activity.mode) {
                    case 0:
                        try {
                            JSONObject params = new JSONObject();
                            params.put("mode", 1);
                            activity.setControlInfo(params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        try {
                            JSONObject params = new JSONObject();
                            params.put("mode", 0);
                            activity.setControlInfo(params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
        }
    }
}
