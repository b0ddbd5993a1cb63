/*
 * Handles button events on the thermostat's main screen. Each instance carries a mode number. When
 * its event arrives, it either sends one JSON command through the host's sendCommand with the
 * host's click sound, toggles the bottom sheet, or opens the message screen. The switch commands
 * are derived from boolean observables held by the host. The temperature steps check the result
 * against the host's bgCfg upper bound and tempSetBottom lower bound.
 */
package app.device.thermostat;

import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;
import com.fenmedex.app.utils.JsonUtils;

import app.base.DeviceActivity2;
import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatActionConsumer implements Consumer {
    public final int mode;
    public final ActivityDeviceThermostatKD05P0631 activity;

    public ThermostatActionConsumer(ActivityDeviceThermostatKD05P0631 activity, int mode) {
        this.mode = mode;
        // Every mode stores the same host, and the event object itself is never read. Any mode
        // other than 0 to 7 acts as the temperature-up step.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void accept(Object event) {
        boolean current;
        switch (this.mode) {
            case 0:
                DeviceActivity2 modeFourHost = this.activity;
                modeFourHost.sendCommand(JsonUtils.newObjectNode().put("mode", 4), modeFourHost.clickSoundId);
                return;
            case 1:
                ActivityDeviceThermostatKD05P0631 powerHost = this.activity;
                current = true;
                if ((Boolean) powerHost.power.getValue()) {
                    current = false;
                }

                // k_close carries the current power value. With power on, current becomes false
                // and true ^ false sends k_close true; with power off, it sends false.
                powerHost.sendCommand(JsonUtils.newObjectNode().put("k_close", true ^ current), powerHost.clickSoundId);
                return;
            case 2:
                DeviceActivity2 modeTwoHost = this.activity;
                modeTwoHost.sendCommand(JsonUtils.newObjectNode().put("mode", 2), modeTwoHost.clickSoundId);
                return;
            case 3:
                ActivityDeviceThermostatKD05P0631 lockHost = this.activity;
                current = false;
                if ((Boolean) lockHost.keyLock.getValue()) {
                    current = true;
                }

                // Sends the opposite of keyLock: a locked host gives current true, so is_key_lock
                // false is sent.
                lockHost.sendCommand(JsonUtils.newObjectNode().put("is_key_lock", true ^ current), lockHost.clickSoundId);
                return;
            case 4:
                ActivityDeviceThermostatKD05P0631 humHost = this.activity;
                current = false;
                if ((Boolean) humHost.humOpen.getValue()) {
                    current = true;
                }

                // Same inversion as the key lock: hum_open is sent as the opposite of the host's
                // humOpen value.
                humHost.sendCommand(JsonUtils.newObjectNode().put("hum_open", true ^ current), humHost.clickSoundId);
                return;
            case 5:
                ActivityDeviceThermostatKD05P0631 sheetHost = this.activity;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetHost.binding.bottomSheet);
                // Toggle between expanded and collapsed
                if (behavior.getState() != 3) {
                    // State 3 is expanded and 4 is collapsed. Any state other than expanded,
                    // including dragging or settling, is answered with expand.
                    behavior.setState(3);
                } else {
                    behavior.setState(4);
                }
                return;
            case 6:
                ActivityDeviceThermostatKD05P0631 msgHost = this.activity;
                Intent msgIntent = new Intent(msgHost, ActivityDeviceThermostatKD5P601Msg.class);
                msgIntent.putExtra("device", msgHost.device);
                msgHost.startActivity(msgIntent);
                return;
            case 7:
                ActivityDeviceThermostatKD05P0631 downHost = this.activity;
                // The host's mode observable is read as the current set temperature. Example with
                // bgCfg 35 and tempSetBottom 5: mode 20 gives 19, which is sent. Mode 5 gives 4,
                // which is below the bound, so 5 is sent.
                int lowered = ((Integer) downHost.mode.getValue()).intValue() - 1;
                current = lowered > ((Integer) downHost.bgCfg.getValue()).intValue() || lowered < downHost.tempSetBottom;
                // Out of range falls back to the lower bound
                if (current) {
                    lowered = downHost.tempSetBottom;
                }

                downHost.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", lowered), downHost.clickSoundId);
                return;
            default:
                ActivityDeviceThermostatKD05P0631 upHost = this.activity;
                int raised = ((Integer) upHost.mode.getValue()).intValue() + 1;
                // Going past bgCfg does not stop at bgCfg but sends tempSetBottom. Example with
                // bgCfg 35 and tempSetBottom 5: mode 35 gives 36, which exceeds 35, so 5 is sent.
                // Mode 20 sends 21.
                int newTemp = (raised > ((Integer) upHost.bgCfg.getValue()).intValue() || raised < upHost.tempSetBottom) ? upHost.tempSetBottom : raised;
                upHost.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", newTemp), upHost.clickSoundId);
                return;
        }
    }
}
