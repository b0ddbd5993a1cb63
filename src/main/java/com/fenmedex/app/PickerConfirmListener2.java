/*
 * Handles the confirm button of a bottom-sheet picker for three screens. Each constructor fixes
 * kind to 0, 1 or 2. Kind 0 writes the chosen time and flag into a TimerValue, encodes it, adds or
 * replaces an entry in ActivityDeviceGroupSetTimer's timer list, and refreshes its adapter. Kinds
 * 1 and 2 turn the picked number into a parameter, put it in a JSON node and send it through
 * DeviceApi.setPasswordNode; ParamResultHandler receives success and a per-screen consumer
 * receives errors, both bound to the activity's destroy. Each kind dismisses the dialog.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631ModeParam;
import com.fenmedex.app.device.kd5p602.ActivityDeviceThermostatKD5P602ModeParam;
import com.fenmedex.app.utils.JsonUtils;
import app.api.request.DeviceApi;
import app.base.TimerSettings;
import app.device.thermostat.ModeParamConsumer;
import handlers.ParamResultHandler;
import app.dialog.BottomSheetColorDialog;
import app.choose.DeviceEntry;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import app.error.TimerTime;
import timer.TimerValue;
import thermostat2.ThermostatViewUpdater;

public final class PickerConfirmListener2 implements View.OnClickListener {

    public final int kind;
    /**
     * The four Object fields hold different types for each kind; onClick casts them back to match
     * the kind that the constructor set.
     */
    public final Object owner;
    public final Object picker;
    public final Object value;
    public final Object valuePicker;
    /**
     * For kind 0 this is the position in the timer list. For kinds 1 and 2 it is an offset added
     * to the picker's value.
     */
    public final int index;
    public final BottomSheetColorDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityDeviceGroupSetTimer activity = (ActivityDeviceGroupSetTimer) owner;
                TimePicker timePicker = (TimePicker) picker;
                TimerValue timer = (TimerValue) value;
                NumberPicker numberPicker = (NumberPicker) valuePicker;
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();
                // High 16 bits hold the time, bit 0 is set when the picker shows 1
                timer.value = new TimerTime(hour, minute, 0).getMinutesOfDay() << 16 | (timer.value &= 0xffff);
                // The time has already been placed in the high bits, so only bit 0 remains to be
                // set from the picker's flag.
                int flag = numberPicker.getValue();
                // The &= also stores the cleared value in timer.value, so a flag other than 1
                // leaves bit 0 at 0. For example, low bits 0x0003 with flag 0 end as 0x0002; with
                // flag 1 they end as 0x0003.
                int cleared = timer.value &= ~1;
                if (flag == 1) {
                    timer.value = cleared | 1;
                }
                int encoded = timer.encode();
                // An index equal to the list size means a new timer, which is appended. Any other
                // index replaces the existing entry, so it must lie within the list, or get
                // throws.
                if (index == activity.timers.size()) {
                    TimerSettings settings = new TimerSettings();
                    settings.rawValue = encoded;
                    settings.applyRawValue();
                    activity.timers.add(settings);
                    ActivityDeviceGroupSetTimer.TimerAdapter adapter = activity.adapter;
                    // The adapter is pointed at the same list again, and notifyDataSetChanged
                    // redraws every row, whether a timer was added or replaced.
                    adapter.timers = activity.timers;
                    adapter.notifyDataSetChanged();
                } else {
                    activity.timers.get(index).rawValue = encoded;
                    activity.timers.get(index).applyRawValue();
                    ActivityDeviceGroupSetTimer.TimerAdapter adapter = activity.adapter;
                    adapter.timers = activity.timers;
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                ActivityDeviceThermostatKD05P0631ModeParam activity = (ActivityDeviceThermostatKD05P0631ModeParam) owner;
                NumberPickerBinding binding = (NumberPickerBinding) picker;
                String key = (String) value;
                ObservableValue label = (ObservableValue) valuePicker;
                // The dialog closes before the request is sent, so a failed request does not
                // reopen it.
                dialog.dismiss();
                // The picker's value is shifted by index; with index 10, a picker showing 5 sends
                // 15.
                int newValue = ((NumberPicker) binding.numberPicker).getValue() + index;
                ObjectNode node = JsonUtils.newObjectNode();
                // For bg_cfg, only element 6 of the stored bgConfig array changes, and the whole
                // array is sent. For any other key, the value is sent as a single integer field.
                if (key.equals("bg_cfg")) {
                    activity.bgConfig.set(6, JsonUtils.toJsonNode(Integer.valueOf(newValue)));
                    node.set("bg_cfg", activity.bgConfig);
                } else {
                    node.put(key, newValue);
                }
                DeviceEntry device = activity.device;
                // The device's name and remark, together with the node, form the request.
                Single request = DeviceApi.setPasswordNode(device.name, device.remark, node);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(request)).subscribe(new ParamResultHandler(label, newValue, 0), new ModeParamConsumer(activity, 5));
                return;
            }
            // Only the third constructor sets kind 2, so this branch serves the KD5P602 screen. It
            // differs from kind 1 in three ways: it uses args instead of bgConfig, it passes 2 to
            // ParamResultHandler, and it uses ThermostatViewUpdater as the error consumer.
            default: {
                ActivityDeviceThermostatKD5P602ModeParam activity = (ActivityDeviceThermostatKD5P602ModeParam) owner;
                NumberPickerBinding binding = (NumberPickerBinding) picker;
                String key = (String) value;
                ObservableValue label = (ObservableValue) valuePicker;
                dialog.dismiss();
                int newValue = ((NumberPicker) binding.numberPicker).getValue() + index;
                ObjectNode node = JsonUtils.newObjectNode();
                if (key.equals("bg_cfg")) {
                    activity.args.set(6, JsonUtils.toJsonNode(Integer.valueOf(newValue)));
                    node.set("bg_cfg", activity.args);
                } else {
                    node.put(key, newValue);
                }
                DeviceEntry device = activity.device;
                Single request = DeviceApi.setPasswordNode(device.name, device.remark, node);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(request)).subscribe(new ParamResultHandler(label, newValue, 2), new ThermostatViewUpdater(activity, 5));
                return;
            }
        }
    }

    /**
     * Kind 0 uses picker for the time picker, value for the timer being edited, and valuePicker
     * for the flag picker.
     */
    public PickerConfirmListener2(ActivityDeviceGroupSetTimer activityDeviceGroupSetTimer, TimePicker timePicker, TimerValue timerValue, NumberPicker numberPicker, int i, BottomSheetColorDialog bottomSheetColorDialog) {
        this.kind = 0;
        this.owner = activityDeviceGroupSetTimer;
        this.picker = timePicker;
        this.value = timerValue;
        this.valuePicker = numberPicker;
        this.index = i;
        this.dialog = bottomSheetColorDialog;
    }

    /**
     * For kind 1, value is the parameter key and valuePicker is the label that ParamResultHandler
     * updates.
     */
    public PickerConfirmListener2(ActivityDeviceThermostatKD05P0631ModeParam activityDeviceThermostatKD05P0631ModeParam, BottomSheetColorDialog bottomSheetColorDialog, NumberPickerBinding numberPickerBinding, int i, String str, ObservableValue label) {
        this.kind = 1;
        this.owner = activityDeviceThermostatKD05P0631ModeParam;
        this.dialog = bottomSheetColorDialog;
        this.picker = numberPickerBinding;
        this.index = i;
        this.value = str;
        this.valuePicker = label;
    }

    public PickerConfirmListener2(ActivityDeviceThermostatKD5P602ModeParam activityDeviceThermostatKD5P602ModeParam, BottomSheetColorDialog bottomSheetColorDialog, NumberPickerBinding numberPickerBinding, int i, String str, ObservableValue label) {
        this.kind = 2;
        this.owner = activityDeviceThermostatKD5P602ModeParam;
        this.dialog = bottomSheetColorDialog;
        this.picker = numberPickerBinding;
        this.index = i;
        this.value = str;
        this.valuePicker = label;
    }
}
