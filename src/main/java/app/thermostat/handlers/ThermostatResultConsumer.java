/*
 * Applies results from the thermostat screen's Rx chains to the owner activity, with the kind
 * given at construction fixing how accept treats its argument. Most kinds write a String into one
 * text view of the owner's binding. Others toggle the optional layout, show the loading indicator,
 * copy a device configuration into the owner's value holders, finish the activity, or show an
 * error in a snackbar. accept casts its argument per kind, so each kind must be paired with a
 * stream of the matching type.
 */
package app.thermostat.handlers;

import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036Param;
import com.fenmedex.uehome.R;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ThermostatResultConsumer implements Consumer {

    public final int kind;
    public final ActivityDeviceThermostatKD05P6036Param owner;

    public ThermostatResultConsumer(ActivityDeviceThermostatKD05P6036Param param, int i) {
        this.kind = i;
        this.owner = param;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind){
            case 0:
                owner.binding.textOverTempProt.setText((String) obj);
                return;
            case 1:
                owner.binding.textPowerOffMemory.setText((String) obj);
                return;
            case 2:
                owner.binding.textTolerance.setText((String) obj);
                return;
            case 3:
                ActivityDeviceThermostatKD05P6036Param param = owner;
                Boolean bool = (Boolean) obj;
                LinearLayout linearLayout = param.binding.layoutOptional;
                int i = 0;
                // The values 0 and 8 are View.VISIBLE and View.GONE, so true shows layoutOptional
                // and false removes it from the layout.
                if (!bool.booleanValue()) {
                    i = 8;
                }
                linearLayout.setVisibility(i);
                return;
            case 4:
                this.owner.binding.textOverheatProtectionTolerance.setText((String) obj);
                return;
            case 5:
                this.owner.binding.textHeaterProtTime.setText((String) obj);
                return;
            case 6:
                // Takes an Integer, not a String: 1 gives the reverse text and any other value,
                // such as 0, the forward text, matching ThermostatValueFormatter kind 2.
                this.owner.binding.textRelayReverse.setText(this.owner.getString(((Integer) obj).intValue() == 1 ? R.string.text_reverse : R.string.text_forward));
                return;
            case 7:
                owner.binding.textLowerLimitTemp.setText((String) obj);
                return;
            case 8:
                ActivityDeviceThermostatKD05P6036Param param2 = owner;
                // The response content is ignored; only the loading indicator is shown.
                Disposable apiResponse = (Disposable) obj;
                param2.showLoading();
                return;
            case 9:
                ActivityDeviceThermostatKD05P6036Param param3 = owner;
                JsonNode jsonNode = (JsonNode) obj;

                // bg_cfg must be a JSON array, since the result of path is cast to ArrayNode; the
                // owner keeps this array, and ThermostatClickListener's save branch later writes
                // edits into it and sends it back.
                param3.weekSchedule =(ArrayNode)jsonNode.path("bg_cfg");
                // Reads go through owner.weekSchedule, the array just assigned; path on an absent
                // index gives a missing node whose asInt is 0, so a short array leaves the
                // remaining holders at 0.
                param3.antifreezeTemp.setValue(owner.weekSchedule.path(0).asInt());
                param3.correctionTemp.setValue(owner.weekSchedule.path(1).asInt());
                param3.lowerLimit.setValue(owner.weekSchedule.path(2).asInt());
                param3.protectTemp.setValue(owner.weekSchedule.path(3).asInt());
                param3.protectTime.setValue(owner.weekSchedule.path(4).asInt());
                param3.upperLimit.setValue(owner.weekSchedule.path(5).asInt());
                param3.relayReverse.setValue(owner.weekSchedule.path(6).asInt());
                // The four remaining settings come from top-level keys, each read as 0 when
                // absent.
                param3.powerOffMemory.setValue(jsonNode.path("temp_set_bot").asInt());
                param3.tolerance.setValue(jsonNode.path("o_tole").asInt());
                param3.triggerProtectTime.setValue(jsonNode.path("invert").asInt());
                param3.protectTolerance.setValue(jsonNode.path("shutdownset").asInt());
                return;
            case 10:
                ActivityDeviceThermostatKD05P6036Param param4 = owner;
                Throwable th = (Throwable) obj;
                // Error handler; kind 10 and the default branch both show the error's localized
                // message.
                SnackbarHelper.show(param4, th.getLocalizedMessage());
                return;
            case 11:
                this.owner.binding.textUpperLimitTemp.setText((String) obj);
                return;
            case 12:
                this.owner.binding.textHeaterProtTriggerTime.setText((String) obj);
                return;
            case 13:
                this.owner.binding.textTempCorrection.setText((String) obj);
                return;
            case 14:
                this.owner.binding.textFreezeProtectionTemp.setText((String) obj);
                return;
            case 15:
                // Success handler of the save request in ThermostatClickListener; the emitted
                // value is ignored.
                this.owner.finish();
                return;
            default:
                SnackbarHelper.show(owner, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }

}
