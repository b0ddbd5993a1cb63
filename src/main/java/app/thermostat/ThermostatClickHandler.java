/*
 * Dispatches clicks on the thermostat parameter screen by kind. Kind 0 goes back. Kind 1 packs
 * seven observable values into a JSON array under "bg_cfg" in the activity's params and returns
 * the serialized params as the activity result. Every other kind opens a number-picker dialog
 * bound to one observable, each with its own range, title and formatter. Values are read only when
 * the save click happens, so the array reflects the observables at that moment.
 */
package app.thermostat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010Param;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

/**
 * Handles click actions in ActivityDeviceThermostatKD5P7010Param.
 */
public final class ThermostatClickHandler implements View.OnClickListener {

    public final ActivityDeviceThermostatKD5P7010Param act;
    public final int kind;

    public ThermostatClickHandler(ActivityDeviceThermostatKD5P7010Param act, int kind) {
        this.act = act;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                act.onBackPressed();
                break;

            case 1:
                // The array carries positions only, so this order is what identifies each value.
                // Antifreeze values below 2 are sent as 0: for example, 1 becomes 0 and 5 stays 5.
                ArrayNode json = JsonUtils.newArrayNode()
                        .add((Integer) act.correctionTempValue.getValue())
                        .add((Integer) act.protectTempValue.getValue())
                        .add((Integer) act.protectTimeValue.getValue())
                        .add((Integer) act.toleranceValue.getValue())
                        .add((Integer) act.triggerProtectTimeValue.getValue())
                        .add((Integer) act.upperLimitValue.getValue())
                        .add((Integer) act.antifreezeValue.getValue() >= 2 ? (Integer) act.antifreezeValue.getValue() : 0);

                // Jackson's set replaces any existing "bg_cfg" entry, and the rest of params is
                // kept and returned whole.
                act.params.set("bg_cfg", json);

                Intent intent = new Intent();
                intent.putExtra("args", act.params.toString());
                // The result must be set before finish, so the caller receives the params as a
                // JSON string in the "args" extra.
                act.setResult(Activity.RESULT_OK, intent);
                act.finish();
                break;

            // The raw range 0 to 18 is labelled by value formatter kind 1 as -9 to 9 ℃; for
            // example, position 12 shows "3 ℃".
            case 2:
                act.showNumberPickerDialog(0, 18, act.correctionTempValue, -9,
                        act.getString(R.string.text_temp_correction),
                        new ThermostatValueFormatter(act, 1));
                break;

            case 3:
                act.showNumberPickerDialog(5, 85, act.protectTempValue, 0,
                        act.getString(R.string.text_upper_limit_temp_set),
                        act.tempFormatter);
                break;

            case 4:
                act.showNumberPickerDialog(1, 15, act.protectTimeValue, 0,
                        act.getString(R.string.text_tolerance),
                        act.tempFormatter);
                break;

            // The range is 1 to 15 with formatter kind 3, whose default branch shows 1 as close.
            // This fits the save path, which sends any antifreeze value below 2 as 0.
            case 5:
                act.showNumberPickerDialog(1, 15, act.antifreezeValue, 0,
                        act.getString(R.string.text_freeze_protection_temp),
                        new ThermostatValueFormatter(act, 3));
                break;

            case 6:
                act.showNumberPickerDialog(15, 85, act.toleranceValue, 0,
                        act.getString(R.string.text_over_temp_prot),
                        act.tempFormatter);
                break;

            // Formatter kind 2 shows 0 as close and every other value from 1 to 99 in hours.
            case 7:
                act.showNumberPickerDialog(0, 99, act.triggerProtectTimeValue, 0,
                        act.getString(R.string.text_heater_prot_trigger_time),
                        new ThermostatValueFormatter(act, 2));
                break;

            // Every kind above 7 lands here, and the range 10 to 90 is labelled in minutes by
            // formatter kind 0.
            default:
                act.showNumberPickerDialog(10, 90, act.upperLimitValue, 0,
                        act.getString(R.string.text_heater_prot_time),
                        new ThermostatValueFormatter(act, 0));
                break;
        }
    }
}
