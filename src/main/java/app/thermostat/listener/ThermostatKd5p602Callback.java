/*
 * RxJava consumer whose action number decides what the emitted value is. For actions 0 and 2 it is
 * an Integer target temperature that becomes a device command through the activity's sendCommand;
 * for any other action it is a Throwable whose localized message is shown in a snackbar.
 */
package app.thermostat.listener;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602;
import app.base.DeviceActivity2;
import app.dialog.SnackbarHelper;
import com.fenmedex.app.utils.JsonUtils;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatKd5p602Callback implements Consumer {

    public final int action;
    public final ActivityDeviceThermostatKD5P602 thermostat;

    public ThermostatKd5p602Callback(ActivityDeviceThermostatKD5P602 thermostat2, int action) {
        this.action = action;
        this.thermostat = thermostat2;
    }

    @Override
    public final void accept(Object temp) {
        // Actions 0 and 2 send a new target temperature; the others show the error.
        if (this.action != 0 && this.action != 2) {
            ActivityDeviceThermostatKD5P602 activity = this.thermostat;
            // The cast assumes this callback was subscribed as an error handler; a value that is
            // not a Throwable throws ClassCastException here.
            Throwable error = (Throwable) temp;
            int i2 = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
            Objects.requireNonNull(activity);
            SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
            return;
        }
        DeviceActivity2 activity2 = this.thermostat;
        Integer num = (Integer) temp;
        int i = ActivityDeviceThermostatKD5P602.DEFAULT_VALUE;
        Objects.requireNonNull(activity2);
        ObjectNode tempNode = JsonUtils.newObjectNode();
        // When the status reports mode 1, mode 0 is put into the same node, so the setpoint and
        // the mode change go out as one command.
        if (activity2.statusNode.path("mode").asInt() == 1) {
            tempNode.put("mode", 0);
        }
        tempNode.put("hw_temp_set", num);
        activity2.sendCommand(tempNode, activity2.clickSoundId);
    }
}
