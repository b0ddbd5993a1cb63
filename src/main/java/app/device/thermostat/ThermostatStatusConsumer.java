/*
 * Applies a device status JSON to the KD05P0631 parameter screen. It stores the bg_cfg array as
 * the activity's schedule, copies array slots 0 to 6 into the parameter values, and copies four
 * top-level keys with StatusJsonHelper. On the first load only, it shows the freeze-protection
 * row, builds a new antifreezeTemp from slot 6, maps its changes with ThermostatValueMapper code 5
 * and hands the stream to ParamListenerBinder with code 13.
 */
package app.device.thermostat;

import android.view.View;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;

import io.reactivex.rxjava3.functions.Consumer;
import autodispose2.ObservableSubscribeProxy;

public final class ThermostatStatusConsumer implements Consumer {

    public final ActivityDeviceThermostatKD05P0631Param activity;
    public final boolean isFirstLoading;

    public ThermostatStatusConsumer(
            ActivityDeviceThermostatKD05P0631Param v,
            boolean b) {
        this.activity = v;
        this.isFirstLoading = b;
    }

    @Override
    public final void accept(Object o) {
        final ActivityDeviceThermostatKD05P0631Param thermostat = this.activity;
        final boolean b = this.isFirstLoading;
        final JsonNode source = (JsonNode) o;
        // Requires bg_cfg to be a JSON array, because path() returns a missing node for an absent
        // key and the cast would fail. The array kept here is the one the save click later edits
        // in place.
        thermostat.schedule = (ArrayNode) source.path("bg_cfg");
        NodeIntBinder.applyIntFromNode(thermostat.schedule, 0, thermostat.correctionTemp);
        final ArrayNode schedule = thermostat.schedule;
        final ObservableValue upperLimit = thermostat.upperLimit;
        NodeIntBinder.applyIntFromNode(schedule, 1, upperLimit);
        final ArrayNode schedule2 = thermostat.schedule;
        final ObservableValue tolerance = thermostat.tolerance;
        NodeIntBinder.applyIntFromNode(schedule2, 2, tolerance);
        final ArrayNode schedule3 = thermostat.schedule;
        final ObservableValue overTempProtect = thermostat.protectTemp;
        NodeIntBinder.applyIntFromNode(schedule3, 3, overTempProtect);
        final ArrayNode schedule4 = thermostat.schedule;
        final ObservableValue protectTriggerTime = thermostat.triggerProtectTime;
        NodeIntBinder.applyIntFromNode(schedule4, 4, protectTriggerTime);
        final ArrayNode schedule6 = thermostat.schedule;
        final ObservableValue protectTime = thermostat.protectTime;
        NodeIntBinder.applyIntFromNode(schedule6, 5, protectTime);
        // Slot 6 too, so that a save without the antifreeze row sends back the device's antifreeze temperature.
        NodeIntBinder.applyIntFromNode(thermostat.schedule, 6, thermostat.antifreezeTemp);
        // Top-level keys absent from the status set the matching value to 0.
        StatusJsonHelper.setFromNode(source, "temp_set_bot", thermostat.lowerLimit);
        StatusJsonHelper.setFromNode(source, "o_tole", thermostat.protectTolerance);
        StatusJsonHelper.setFromNode(source, "invert", thermostat.relayReverse);
        StatusJsonHelper.setFromNode(source, "shutdownset", thermostat.powerOffMemory);
        if (b) {
            // Freeze protection is only set up on the first load
            thermostat.binding.FREEZE_LAYOUT.setVisibility(View.VISIBLE);
            final Integer value = thermostat.schedule.path(6).asInt();
            final ObservableValue antifreezeTemp;
            // A new ObservableValue replaces any previous one, so the save click finds it non-null
            // and writes slot 6 from it.
            antifreezeTemp = new ObservableValue(value);
            thermostat.antifreezeTemp = antifreezeTemp;
            final ObservableSubscribeProxy chain;
            // Mapper code 5 falls to its default branch: 1 becomes the close text, and other
            // values become Celsius text.
            chain = (ObservableSubscribeProxy) antifreezeTemp.asObservable().map(new ThermostatValueMapper(thermostat, 5)).to(thermostat.bindUntilDestroy());

            ParamListenerBinder.bindItemListener(thermostat, 13, chain);

        }
    }
}
