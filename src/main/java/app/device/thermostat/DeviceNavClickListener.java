/*
 * Opens the thermostat's secondary screens from a bottom-sheet menu. Each menu entry gets its own
 * instance with a mode number. A click first dismisses the menu dialog, then builds an Intent for
 * the chosen screen and starts it from the host activity. Most entries pass the host's device.
 * Several also copy readings from the host's status data (statusJson, statusNode and its
 * observable values) into extras, so the target screen opens with the values the host last held.
 * Only the device-info entry starts for a result, which comes back to the host under request code
 * 19.
 */
package app.device.thermostat;

import android.content.Intent;
import android.view.View;

import com.fenmedex.app.ActivityDeviceInfo;
import com.fenmedex.app.ActivityDeviceThermostatShowTemp;
import com.fenmedex.app.ActivityDeviceTimer;
import com.fenmedex.app.device.ActivityDevicePeakValleySwitch;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631EnergyData;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631ModeParam;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631OperationRecord;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631SubdevGuide;

import app.dialog.BottomSheetColorDialog;

import java.io.Serializable;

/**
 * The three fields are fixed at construction and read on every click, so one instance always opens
 * the same screen for the same host and dialog.
 */
public final class DeviceNavClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityDeviceThermostatKD05P0631 activity;
    public final BottomSheetColorDialog dialog;

    public DeviceNavClickListener(ActivityDeviceThermostatKD05P0631 activity, BottomSheetColorDialog dialog, int mode) {
        this.mode = mode;
        // Every mode, including values outside 0 to 8, stores the same two references. The number
        // only matters in onClick, where any unlisted value falls through to the message screen.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                this.activity = activity;
                this.dialog = dialog;
        }
    }

    // Each mode closes the menu dialog and opens one of the device's screens.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityDeviceThermostatKD05P0631 infoHost = this.activity;
                BottomSheetColorDialog infoDialog = this.dialog;
                // Each branch dismisses before building its intent, so the menu is already closed
                // even if reading the status data or starting the screen throws.
                infoDialog.dismiss();
                Intent infoIntent = new Intent();
                infoIntent.setClass(infoHost, ActivityDeviceInfo.class);
                infoIntent.putExtra("device", infoHost.device);
                // temp_floor is the only reading passed as a double; every other reading in this
                // listener goes over as an int.
                infoIntent.putExtra("tempFloor", infoHost.statusJson.optDouble("temp_floor"));
                // The hStatus observable's current value is cast to Serializable for the extra, so
                // it must be a Serializable object or null, or the cast throws.
                infoIntent.putExtra("sysLock", (Serializable) infoHost.hStatus.getValue());
                // Request code 19 is the only result request here, and the host's result handling
                // must match that number to see what the info screen returns.
                infoHost.startActivityForResult(infoIntent, 19);
                return;
            case 1:
                ActivityDeviceThermostatKD05P0631 paramHost = this.activity;
                BottomSheetColorDialog paramDialog = this.dialog;
                paramDialog.dismiss();
                Intent paramIntent = new Intent(paramHost, ActivityDeviceThermostatKD05P0631ModeParam.class);
                paramIntent.putExtra("device", paramHost.device);
                // The three preset temperatures default to 0 when their keys are absent from
                // statusJson.
                paramIntent.putExtra("tempGoOut", paramHost.statusJson.optInt("tempOUT", 0));
                paramIntent.putExtra("tempEnergySave", paramHost.statusJson.optInt("tempJN", 0));
                paramIntent.putExtra("tempComfortable", paramHost.statusJson.optInt("tempSS", 0));
                paramIntent.putExtra("humTime", paramHost.statusNode.path("hum_time").asInt());
                // bg_cfg is sent as the JSON text of the node. tempMax below comes from the host's
                // bgCfg observable instead, so the screen receives both the raw node and the
                // parsed value.
                paramIntent.putExtra("bgCfg", paramHost.statusNode.path("bg_cfg").toString());
                paramIntent.putExtra("tempMax", (Serializable) paramHost.bgCfg.getValue());
                // temp_set_bot falls back to 2 when missing, while the other statusNode reads here
                // use asInt's plain default of 0.
                paramIntent.putExtra("tempMin", paramHost.statusNode.path("temp_set_bot").asInt(2));
                // The limit is fixed at 20 for this screen. The decimal config list reads the same
                // key with a default of 8 when a caller leaves it out.
                paramIntent.putExtra("time_config_max_count", 20);
                paramHost.startActivity(paramIntent);
                return;
            case 2:
                ActivityDeviceThermostatKD05P0631 powerHost = this.activity;
                BottomSheetColorDialog powerDialog = this.dialog;
                powerDialog.dismiss();
                Intent powerIntent = new Intent(powerHost, ActivityDeviceThermostatKD05P0631RealTimePower.class);
                powerIntent.putExtra("device", powerHost.device);
                // Power, voltage and current come from statusJson, while the protection and
                // configuration flags below come from statusNode.
                powerIntent.putExtra("key_P", powerHost.statusJson.optInt("key_P"));
                powerIntent.putExtra("key_V", powerHost.statusJson.optInt("key_V"));
                powerIntent.putExtra("key_I", powerHost.statusJson.optInt("key_I"));
                powerIntent.putExtra("auto_set", powerHost.statusNode.path("auto_set").asInt());
                powerIntent.putExtra("over_power", powerHost.statusNode.path("over_power").asInt());
                powerIntent.putExtra("over_vol", powerHost.statusNode.path("over_vol").asInt());
                powerIntent.putExtra("power_conf", powerHost.statusNode.path("power_conf").asInt());
                powerHost.startActivity(powerIntent);
                return;
            case 3:
                ActivityDeviceThermostatKD05P0631 showTempHost = this.activity;
                BottomSheetColorDialog showTempDialog = this.dialog;
                showTempDialog.dismiss();
                Intent showTempIntent = new Intent(showTempHost, ActivityDeviceThermostatShowTemp.class);
                showTempIntent.putExtra("device", showTempHost.device);
                showTempHost.startActivity(showTempIntent);
                return;
            case 4:
                ActivityDeviceThermostatKD05P0631 energyHost = this.activity;
                BottomSheetColorDialog energyDialog = this.dialog;
                energyDialog.dismiss();
                Intent energyIntent = new Intent(energyHost, ActivityDeviceThermostatKD05P0631EnergyData.class);
                energyIntent.putExtra("device", energyHost.device);
                energyIntent.putExtra("current_price", energyHost.statusNode.path("E_price_cur").asInt());
                energyHost.startActivity(energyIntent);
                return;
            case 5:
                ActivityDeviceThermostatKD05P0631 timerHost = this.activity;
                BottomSheetColorDialog timerDialog = this.dialog;
                timerDialog.dismiss();
                Intent timerIntent = new Intent();
                timerIntent.setClass(timerHost, ActivityDeviceTimer.class);
                // The timer screen identifies the device by its name and remark strings under sn
                // and p_w, not by the device object.
                timerIntent.putExtra("sn", timerHost.device.name);
                timerIntent.putExtra("p_w", timerHost.device.remark);
                timerHost.startActivity(timerIntent);
                return;
            case 6:
                ActivityDeviceThermostatKD05P0631 peakHost = this.activity;
                BottomSheetColorDialog peakDialog = this.dialog;
                peakDialog.dismiss();
                Intent peakIntent = new Intent(peakHost, ActivityDevicePeakValleySwitch.class);
                peakIntent.putExtra("device", peakHost.device);
                // This entry always tells the peak-valley screen that power data is available.
                peakIntent.putExtra("has_power_data", true);
                peakHost.startActivity(peakIntent);
                return;
            case 7:
                ActivityDeviceThermostatKD05P0631 guideHost = this.activity;
                BottomSheetColorDialog guideDialog = this.dialog;
                guideDialog.dismiss();
                Intent guideIntent = new Intent(guideHost, ActivityDeviceThermostatKD05P0631SubdevGuide.class);
                guideIntent.putExtra("device", guideHost.device);
                guideHost.startActivity(guideIntent);
                return;
            case 8:
                ActivityDeviceThermostatKD05P0631 recordHost = this.activity;
                BottomSheetColorDialog recordDialog = this.dialog;
                recordDialog.dismiss();
                Intent recordIntent = new Intent(recordHost, ActivityDeviceThermostatKD05P0631OperationRecord.class);
                recordIntent.putExtra("device", recordHost.device);
                recordHost.startActivity(recordIntent);
                return;
            // Any mode other than 0 to 8 lands here and opens the message screen for the host's
            // device.
            default:
                ActivityDeviceThermostatKD05P0631 msgHost = this.activity;
                BottomSheetColorDialog msgDialog = this.dialog;
                msgDialog.dismiss();
                Intent msgIntent = new Intent(msgHost, ActivityDeviceThermostatKD5P601Msg.class);
                msgIntent.putExtra("device", msgHost.device);
                msgHost.startActivity(msgIntent);
                return;
        }
    }
}
