/*
 * Turns a click on one of the group thermostat screen's buttons into one control command for the
 * activity. The action code fixed at construction picks the setting. Key lock and power send a
 * value based on the button's current selected state. Fan speed and mode step the activity's
 * current value to the next one and wrap. Every branch builds a one-field JSON object and passes
 * it to sendControlInfo.
 */
package app.device.listener;

import android.view.View;

import com.fenmedex.app.device.kd5p4130.ActivityDeviceGroupThermostatKD5P4130;
import com.fenmedex.app.utils.JsonUtils;

public final class GroupThermostatClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityDeviceGroupThermostatKD5P4130 activity;

    public GroupThermostatClickListener(ActivityDeviceGroupThermostatKD5P4130 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // action selects the command: 0 key lock, 2 power, 3 fan speed, and any other value mode.
        switch (action) {
            case 2 -> {
                var activity = this.activity;
                // The command carries the negation of newStatus, which is the button's current
                // selected state. A selected button gives newStatus false, so k_close is sent as
                // true.
                var newStatus = !activity.binding.buttonPower.isSelected();
                activity.sendControlInfo(JsonUtils.newObjectNode().put("k_close", !newStatus));
            }

            case 0 -> {
                var activity = this.activity;
                var newStatus = !activity.binding.buttonKeyLock.isSelected();
                activity.sendControlInfo(JsonUtils.newObjectNode().put("is_key_lock", newStatus));
            }

            case 3 -> {
                var activity = this.activity;
                // Steps through 0 to 3 and wraps, so 1 becomes 2 and 3 becomes 0.
                var mode = (activity.fanSpeed.getValue() + 1) % 4;
                activity.sendControlInfo(JsonUtils.newObjectNode().put("fan_speed", mode));
            }

            default -> {
                var activity = this.activity;
                // Cycles 0 to 4 and wraps, so 4 goes back to 0. Every action other than 0, 2 and 3
                // ends up here.
                var mode = (activity.mode.getValue() + 1) % 5;
                activity.sendControlInfo(JsonUtils.newObjectNode().put("mode", mode));
            }
        }
    }
}
