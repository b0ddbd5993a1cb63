/*
 * Handles clicks on the KD05P0631 parameter screen, and a code fixed at construction chooses the
 * action. Code 0 goes back and code 4 saves; each other code opens showNumberPickerDialog for one
 * parameter with a minimum, a maximum, the bound value, an extra integer, a title and a formatter.
 * The save writes the parameter values into the shared schedule array, which
 * ThermostatStatusConsumer filled from the last status. It adds four top-level keys and sends the
 * whole object through DeviceApi.setPasswordNode.
 */
package app.device.thermostat;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;
import app.choose.DeviceEntry;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

public final class ThermostatClickListener2 implements View.OnClickListener {

    /**
     * Selects the switch branch; values 0 to 11 have their own cases, and any other value opens
     * the lower-limit picker.
     */
    public final int which;
    public final ActivityDeviceThermostatKD05P0631Param activity;

    public ThermostatClickListener2(ActivityDeviceThermostatKD05P0631Param var, int i) {
        this.which = i;
        this.activity = var;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {

            case 0:
                {
                    ComponentActivity thermostat = this.activity;
                    thermostat.onBackPressed();
                    return;
                }

            case 1:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Overheat protection tolerance, from 1 to 25, displayed with the activity's
                    // shared valueFormatter.
                    thermostat.showNumberPickerDialog(1, 25, thermostat.protectTolerance, 0, thermostat.getString(R.string.text_overheat_protection_tolerance), thermostat.valueFormatter);
                    return;
                }

            case 2:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Relay reverse, 0 or 1; formatter code 5 falls through to the forward/reverse
                    // labels, with 1 shown as reverse.
                    thermostat.showNumberPickerDialog(0, 1, thermostat.relayReverse, 0, thermostat.getString(R.string.text_relay_reverse), new ThermostatFormatter(thermostat, 5));
                    return;
                }

            case 3:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Power-off memory, 0 to 2; formatter code 0 shows a distinct fixed label for
                    // 2, for 1 and for 0.
                    thermostat.showNumberPickerDialog(0, 2, thermostat.powerOffMemory, 0, thermostat.getString(R.string.text_power_off_memory_setting), new ThermostatFormatter(thermostat, 0));
                    return;
                }

            case 4:
                {
                    // Save all parameters to the device
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Slots 0 to 5 are overwritten in place on the array read from the device, and
                    // the same node is then embedded as bg_cfg.
                    thermostat.schedule.set(0, JsonUtils.toJsonNode(thermostat.correctionTemp.getValue()));
                    thermostat.schedule.set(1, JsonUtils.toJsonNode(thermostat.upperLimit.getValue()));
                    thermostat.schedule.set(2, JsonUtils.toJsonNode(thermostat.tolerance.getValue()));
                    thermostat.schedule.set(3, JsonUtils.toJsonNode(thermostat.protectTemp.getValue()));
                    thermostat.schedule.set(4, JsonUtils.toJsonNode(thermostat.triggerProtectTime.getValue()));
                    thermostat.schedule.set(5, JsonUtils.toJsonNode(thermostat.protectTime.getValue()));
                    ObservableValue antifreezeTemp = thermostat.antifreezeTemp;
                    // antifreezeTemp is created only on the first status load, and until then slot
                    // 6 keeps whatever value the device sent.
                    if (antifreezeTemp != null) {
                        thermostat.schedule.set(6, JsonUtils.toJsonNode(antifreezeTemp.getValue()));
                    }
                    ObjectNode status = JsonUtils.newObjectNode();
                    status.set("bg_cfg", thermostat.schedule);
                    status.put("temp_set_bot", (Integer) thermostat.lowerLimit.getValue());
                    status.put("o_tole", (Integer) thermostat.protectTolerance.getValue());
                    status.put("invert", (Integer) thermostat.relayReverse.getValue());
                    status.put("shutdownset", (Integer) thermostat.powerOffMemory.getValue());
                    DeviceEntry device = thermostat.device;
                    // On success, ThermostatConsumer code 14 closes the screen; a failure goes to
                    // code 15, which the consumer's default branch shows as a snackbar.
                    Single request = DeviceApi.setPasswordNode(device.name, device.remark, status);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) thermostat.bindUntilDestroy()).apply(request))
                            .subscribe(new ThermostatConsumer(thermostat, 14), new ThermostatConsumer(thermostat, 15));
                    return;
                }

            case 5:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // The picker runs from 0 to 18, and -9 is passed with formatter code 1, which
                    // prints i - 9. So index 0 reads -9 ℃, 9 reads 0 ℃ and 18 reads 9 ℃.
                    thermostat.showNumberPickerDialog(0, 18, thermostat.correctionTemp, -9, thermostat.getString(R.string.text_temp_correction), new ThermostatFormatter(thermostat, 1));
                    return;
                }

            case 6:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // The lower bound is the larger of the current lower limit and 5. A lower
                    // limit of 20 gives 20 to 85, and a lower limit of 2 gives 5 to 85, so the
                    // upper limit cannot be picked below the lower one.
                    thermostat.showNumberPickerDialog(Math.max(((Integer) thermostat.lowerLimit.getValue()).intValue(), 5), 85, thermostat.upperLimit, 0,
                            thermostat.getString(R.string.text_upper_limit_temp_set), thermostat.valueFormatter);
                    return;
                }

            case 7:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Switching tolerance, from 1 to 15.
                    thermostat.showNumberPickerDialog(1, 15, thermostat.tolerance, 0, thermostat.getString(R.string.text_tolerance), thermostat.valueFormatter);
                    return;
                }

            case 8:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Over-temperature protection, from 15 to 85.
                    thermostat.showNumberPickerDialog(15, 85, thermostat.protectTemp, 0, thermostat.getString(R.string.text_over_temp_prot), thermostat.valueFormatter);
                    return;
                }

            case 9:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Heater protection trigger time, 0 to 99; formatter code 2 shows 0 as the
                    // close text and other values in hours.
                    thermostat.showNumberPickerDialog(0, 99, thermostat.triggerProtectTime, 0, thermostat.getString(R.string.text_heater_prot_trigger_time), new ThermostatFormatter(thermostat, 2));
                    return;
                }

            case 10:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Heater protection time, 10 to 90, shown in minutes by formatter code 4.
                    thermostat.showNumberPickerDialog(10, 90, thermostat.protectTime, 0, thermostat.getString(R.string.text_heater_prot_time), new ThermostatFormatter(thermostat, 4));
                    return;
                }

            case 11:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // Freeze protection, 1 to 15; formatter code 3 shows the minimum, 1, as the
                    // close text.
                    thermostat.showNumberPickerDialog(1, 15, thermostat.antifreezeTemp, 0, thermostat.getString(R.string.text_freeze_protection_temp), new ThermostatFormatter(thermostat, 3));
                    return;
                }

            default:
                {
                    ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
                    // The upper bound is the smaller of the upper limit and 50. An upper limit of
                    // 40 gives 2 to 40, and 80 gives 2 to 50, so the lower limit stays at or below
                    // the upper one.
                    thermostat.showNumberPickerDialog(2, Math.min(((Integer) thermostat.upperLimit.getValue()).intValue(), 50), thermostat.lowerLimit, 0,
                            thermostat.getString(R.string.text_lower_limit_temp_set), thermostat.valueFormatter);
                    return;
                }
        }
    }
}
