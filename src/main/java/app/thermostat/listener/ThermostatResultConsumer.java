/*
 * Consumes the results of the KD5P601 thermostat's temperature streams. Actions 0 and 2 send a new
 * temperature to the device; action 1 and any other number show an error in a snackbar. The
 * temperature branches build one JSON command, and when the status reports a mode other than 0
 * that command also switches the mode to 0. The target temperature and the mode change therefore
 * go out together through sendCommand, with the activity's click sound.
 */
package app.thermostat.listener;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601;
import com.fenmedex.app.utils.JsonUtils;

import app.base.DeviceActivity2;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatResultConsumer implements Consumer {

    public final int action;
    public final ActivityDeviceThermostatKD5P601 activity;

    public ThermostatResultConsumer(ActivityDeviceThermostatKD5P601 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (action) {
            //执行设置温度
            case 0: {
                final DeviceActivity2 a = activity;
                // obj must be an Integer here and a Throwable in the error branches; a wrong type
                // throws ClassCastException.
                final Integer temp = (Integer) obj;
                ObjectNode state = JsonUtils.newObjectNode();
                if (a.statusNode.path("mode").asInt() != 0) {
                    state.put("mode", 0);
                }
                state.put("hw_temp_set", temp);
                a.sendCommand(state, a.clickSoundId);
                break;
            }

            //显示错误信息
            case 1: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final Throwable throwable = (Throwable) obj;
                // The throwable's localized message is shown as it is; it may be null when the
                // throwable carries no message.
                SnackbarHelper.showInActivity(a, throwable.getLocalizedMessage());
                break;
            }

            //执行设置温度
            case 2: {
                final DeviceActivity2 a = activity;
                final Integer temp = (Integer) obj;

                ObjectNode state = JsonUtils.newObjectNode();
                if (a.statusNode.path("mode").asInt() != 0) {
                    state.put("mode", 0);
                }
                state.put("hw_temp_set", temp);
                a.sendCommand(state, a.clickSoundId);
                break;
            }

            //显示错误信息
            default: {
                final ActivityDeviceThermostatKD5P601 a = activity;
                final Throwable throwable = (Throwable) obj;
                SnackbarHelper.showInActivity(a, throwable.getLocalizedMessage());
                break;
            }
        }
    }
}
