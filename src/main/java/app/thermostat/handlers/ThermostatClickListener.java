/*
 * Dispatches taps on the thermostat parameter screen by the index fixed at construction: index 0
 * goes back, index 4 saves, and the rest open the owner's value picker for one setting, each with
 * its own bounds, title and formatter. The pickers edit value holders on the owner, which
 * ThermostatResultConsumer kind 9 first fills from the device response. The save branch reads
 * those holders back, writes seven of them into the owner's weekSchedule array and sends it with
 * four other keys in one request.
 */
package app.thermostat.handlers;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036Param;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;

public final class ThermostatClickListener implements View.OnClickListener {
    public final ActivityDeviceThermostatKD05P6036Param owner;
    public final int index;

    public ThermostatClickListener(ActivityDeviceThermostatKD05P6036Param param, int i) {
        this.index = i;
        this.owner = param;
    }

    @Override
    public final void onClick(View view) {
        int i = 2;
        switch (this.index){
            case 0:
                owner.onBackPressed();
                return;
            case 1:
                owner.showValuePicker(1, 25, owner.tolerance, 0, owner.getString(R.string.text_overheat_protection_tolerance), owner.valueFormatter);
                return;
            // Java tries every case label before default, so despite its position this branch runs
            // only for an index outside 0 to 11, and its return keeps it from falling into case 2.
            default:
                // The upper bound is correctionTemp capped at 50, while case 6 takes its lower
                // bound from this holder raised to at least 5, so the two pickers limit each
                // other: with correctionTemp at 40 this range is 2 to 40, and with powerOffMemory
                // at 3 the other is 5 to 85.
                owner.showValuePicker(i, Math.min(owner.correctionTemp.getValue(), 50), owner.powerOffMemory, 0, owner.getString(R.string.text_lower_limit_temp_set), owner.valueFormatter);
                return;
            case 2:
                ActivityDeviceThermostatKD05P6036Param param = owner;
                // A two-value picker, 0 or 1, whose formatter kind 2 shows 1 as the reverse text
                // and 0 as forward.
                param.showValuePicker(0, 1, param.triggerProtectTime, 0, owner.getString(R.string.text_relay_reverse), new ThermostatValueFormatter(owner, 2));
                return;
            case 3:
                ActivityDeviceThermostatKD05P6036Param param2 = owner;
                // Range 0 to 2, each value shown by formatter kind 1 as one of three fixed
                // strings.
                param2.showValuePicker(0, 2, param2.protectTolerance, 0, param2.getString(R.string.text_power_off_memory_setting), new ThermostatValueFormatter(owner, 1));
                return;
            case 4:
                // Copy the edited values back into bg_cfg and send the whole set to the device.
                ActivityDeviceThermostatKD05P6036Param param3 = owner;
                // weekSchedule must already hold the array set by ThermostatResultConsumer kind 9;
                // these calls overwrite its first seven slots in the same order kind 9 read them.
                param3.weekSchedule.set(0, JsonUtils.toJsonNode(param3.antifreezeTemp.getValue()));
                owner.weekSchedule.set(1, JsonUtils.toJsonNode(owner.correctionTemp.getValue()));
                owner.weekSchedule.set(2, JsonUtils.toJsonNode(owner.lowerLimit.getValue()));
                owner.weekSchedule.set(3, JsonUtils.toJsonNode(owner.protectTemp.getValue()));
                owner.weekSchedule.set(4, JsonUtils.toJsonNode(owner.protectTime.getValue()));
                owner.weekSchedule.set(5, JsonUtils.toJsonNode(owner.upperLimit.getValue()));
                owner.weekSchedule.set(6, JsonUtils.toJsonNode(owner.relayReverse.getValue()));
                ObjectNode newObjectNode = JsonUtils.newObjectNode();
                newObjectNode.set("bg_cfg", owner.weekSchedule);
                newObjectNode.put("temp_set_bot", owner.powerOffMemory.getValue());
                newObjectNode.put("o_tole", owner.tolerance.getValue());
                newObjectNode.put("invert", owner.triggerProtectTime.getValue());
                newObjectNode.put("shutdownset", owner.protectTolerance.getValue());
                // The request is tied to the owner's lifetime through bindUntilDestroy; success
                // runs consumer kind 15, which finishes the activity, and an error runs kind 16,
                // which falls to that consumer's default snackbar branch.
                Single setPasswordNode = DeviceApi.setPasswordNode(owner.device.name, owner.device.remark, newObjectNode);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) owner.bindUntilDestroy()).apply(setPasswordNode)).subscribe(new ThermostatResultConsumer(owner, 15), new ThermostatResultConsumer(owner, 16));
                return;
            case 5:
                // Picker range 0 to 18 is shown as -9 to 9 by formatter kind 4, which subtracts 9;
                // a stored 12 displays as 3 ℃.
                owner.showValuePicker(0, 18, owner.antifreezeTemp, -9, owner.getString(R.string.text_temp_correction), new ThermostatValueFormatter(owner, 4));
                return;
            case 6:
                owner.showValuePicker(Math.max(owner.powerOffMemory.getValue(), 5), 85, owner.correctionTemp, 0, owner.getString(R.string.text_upper_limit_temp_set), owner.valueFormatter);
                return;
            case 7:
                owner.showValuePicker(1, 15, owner.lowerLimit, 0, owner.getString(R.string.text_tolerance), owner.valueFormatter);
                return;
            case 8:
                owner.showValuePicker(15, 85, owner.protectTemp, 0, owner.getString(R.string.text_over_temp_prot), owner.valueFormatter);
                return;
            case 9:
                owner.showValuePicker(0, 99, owner.protectTime, 0, owner.getString(R.string.text_heater_prot_trigger_time), new ThermostatValueFormatter(owner, 3));
                return;
            case 10:
                owner.showValuePicker(10, 90, owner.upperLimit, 0, owner.getString(R.string.text_heater_prot_time), new ThermostatValueFormatter(owner, 5));
                return;
            case 11:
                owner.showValuePicker(1, 15, owner.relayReverse, 0, owner.getString(R.string.text_freeze_protection_temp), new ThermostatValueFormatter(owner, 0));
                return;
        }
    }

}
