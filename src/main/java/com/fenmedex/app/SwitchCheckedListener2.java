/*
 * Reacts to a switch toggle in one of thirteen schedule and timer screens by flipping an enable
 * flag or weekday bit in that screen's data, and for some screens sends the whole updated schedule
 * to the device. Each constructor stores its screen object as target with a fixed kind code, and
 * onCheckedChanged casts target back by that code, so kind and the target's type must match. Kinds
 * 0, 4, 6, 10 and 12 send a request bound to the activity's lifetime; kinds 3, 5, 9 and 11 refuse
 * a day that is already configured; kinds 2, 7 and 8 change in-memory values, and kind 1 hands the
 * state to setItemState.
 */
package com.fenmedex.app;

import android.widget.CompoundButton;

import app.api.request.DeviceApi;
import app.thermostat.listener.TimeAdapterResultHandler;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeConfig;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalList;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import app.base.TimerSettings;
import common.ErrorCodes;
import timer.TimerValue;
import app.choose.DeviceEntry;
import app.dialog.SnackbarHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

/**
 * Checked-change listener shared by several schedule and timer screens;
 * {@code kind} selects which target is updated.
 */
public final class SwitchCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the switch branch; each constructor sets a distinct value from 0 to 12.
     */
    public final int kind;
    /**
     * Screen, adapter or array the toggle applies to; its runtime type corresponds to kind.
     */
    public final Object target;
    /**
     * Row index or weekday bit number, depending on kind.
     */
    public final int position;

    /**
     * Each constructor below fixes kind for one target type and stores position unchanged.
     */
    public SwitchCheckedListener2(ActivityDeviceSmartConfigDecimalList.GroupAdapter adapter, int position) {
        this.kind = 12;
        this.target = adapter;
        this.position = position;
    }

    public SwitchCheckedListener2(TimerValue adapter, int position) {
        this.kind = 1;
        this.target = adapter;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter adapter, int position) {
        this.kind = 6;
        this.target = adapter;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceGroupSetTimer.TimerAdapter adapter, int position) {
        this.kind = 2;
        this.target = adapter;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceTimer.TimerListAdapter adapter, int position) {
        this.kind = 8;
        this.target = adapter;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter adapter, int position) {
        this.kind = 10;
        this.target = adapter;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter adapter, int position) {
        this.kind = 4;
        this.target = adapter;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter adapter, int position) {
        this.kind = 0;
        this.target = adapter;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity, int position) {
        this.kind = 3;
        this.target = activity;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceSmartConfigDecimalDetail activity, int position) {
        this.kind = 11;
        this.target = activity;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity, int position) {
        this.kind = 5;
        this.target = activity;
        this.position = position;
    }

    public SwitchCheckedListener2(ActivityDeviceThermostatKD5P601TimeConfig activity, int position) {
        this.kind = 9;
        this.target = activity;
        this.position = position;
    }

    /**
     * The caller's array is written in place, so it sees each toggle without a callback.
     */
    public SwitchCheckedListener2(boolean[] array, int position) {
        this.kind = 7;
        this.target = array;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: { // ActivityDeviceAirConditionerNewSmartConfig$SmartConfigAdapter
                final ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter adapter = (ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter) target;
                final int adapterPosition = position;
                // position indexes items; the item is changed in place before the list is read
                // back.
                ActivityDeviceAirConditionerNewSmartConfig.SmartConfigItem item = adapter.items.get(adapterPosition);
                item.enabled = isChecked;
                // Bit 7 (128) is the enable flag and -129 clears only that bit: weekIndex 5
                // checked becomes 133, and 133 unchecked returns to 5.
                item.weekIndex = (isChecked ? (item.weekIndex | 128) : (item.weekIndex & -129));
                ActivityDeviceAirConditionerNewSmartConfig act = adapter.activity;
                int[] weekArray = act.getItemIds();
                ActivityDeviceAirConditionerNewSmartConfig activity = adapter.activity;
                // The full list from getItemIds is sent, not just the toggled row, together with
                // the activity's sn, wifiPassword and workMode; errors go to
                // NewSmartConfigConsumer mode 4.
                Single request = DeviceApi.setSmartConfig(
                        activity.sn,
                        activity.wifiPassword,
                        weekArray,
                        activity.workMode
                );
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(request))
                        .subscribe(ResponseConsumer2.SMART_CONFIG_JSON_2, new NewSmartConfigConsumer(activity, 4));
            }
            break;

            case 1: { // TimerValue
                TimerValue adapter = (TimerValue) target;
                int cachedPos = position;
                // Passes 1 for on and 0 for off.
                adapter.setItemState(cachedPos, isChecked ? 1 : 0);
            }
            break;

            case 2: { // TimerAdapter (ActivityDeviceGroupSetTimer)
                ActivityDeviceGroupSetTimer.TimerAdapter adapter = (ActivityDeviceGroupSetTimer.TimerAdapter) target;
                int cachedPos = position;
                TimerSettings timerSetting = adapter.activity.timers.get(cachedPos);
                // Only the in-memory timer changes here; no request is sent.
                timerSetting.onOffFlag = isChecked;
                // Bit 15 (32768) holds on/off and -32769 clears only it: rawValue 0x0123 checked
                // becomes 0x8123.
                timerSetting.rawValue = (isChecked ? (timerSetting.rawValue | 32768) : (timerSetting.rawValue & -32769));
            }
            break;

            case 3: { // ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity = (ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime) target;
                int cachedPos = position;
                // Both values are booleans, so & is true only when the day is already configured
                // and the user is turning it on.
                if (activity.configuredDays[cachedPos] & isChecked) {
                    // Unchecking the switch fires this listener again with isChecked false, which
                    // passes the guard and clears the bit for this day.
                    buttonView.setChecked(false);
                    SnackbarHelper.showInActivity(activity, "\u5f53\u5929\u5df2\u914d\u7f6e\u8fc7");
                    return;
                }
                // position is the weekday bit: with position 2, weekMask 0b0001 becomes 0b0101
                // when checked and returns to 0b0001 when unchecked.
                activity.weekMask = isChecked ? (activity.weekMask | (1 << cachedPos)) : (activity.weekMask & ~(1 << cachedPos));
            }
            break;

            case 4: { // ActivityDeviceThermostatKD5P2V3SmartConfig3$GroupAdapter
                ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter adapter = (ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter) target;
                int cachedPos = position;
                int value = (adapter.groups.get(cachedPos));
                // Sets or clears bit 7 of the group's stored value, as in kind 0.
                int flag = (isChecked ? (value | 128) : (value & -129));
                // The list is updated before toIntArray reads it, so the request carries the new
                // state.
                adapter.groups.set(cachedPos, flag);
                adapter.notifyDataSetChanged();
                
                // The array is rebuilt from the whole adapter, so the device receives every group
                // with the changed one included.
                int[] intArray = ActivityDeviceThermostatKD5P2V3SmartConfig3.toIntArray(adapter.activity);
                JSONObject payload = new JSONObject();
                JSONArray array = new JSONArray();
                for (int item : intArray) {
                    array.put(item);
                }
                // A JSONException is only printed, and the request still goes out with whatever
                // keys were put before it.
                try {
                    payload.put("p_w", adapter.activity.device.remark);
                    payload.put("smart_cfg_index", 0);
                    payload.put("smart_cfg", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
                ActivityDeviceThermostatKD5P2V3SmartConfig3 activity = adapter.activity;
                DeviceEntry device = activity.device;
                // Sent with the device name and remark; failures reach ErrorToastCallback, which
                // shows the error message.
                Single request = activity.requestSet(device.name, device.remark, payload);
                AutoDisposeConverter provider = adapter.activity.bindUntilDestroy();
                ((SingleSubscribeProxy)((AutoDisposeConverter) provider).apply(request))
                        .subscribe(ResponseConsumer2.KD5P2_JSON_2, new ErrorToastCallback(adapter, 1));
            }
            break;

            case 5: { // ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity = (ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime) target;
                int cachedPos = position;
                // The already-configured check applies only when device.type is 29; for other
                // types any day can be checked.
                if (activity.device.type == 29 && (activity.configuredDays[cachedPos] & isChecked)) {
                    buttonView.setChecked(false);
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.text_configured_on_that_day));
                    return;
                }
                // Same weekMask bit update as kind 3.
                activity.weekMask = isChecked ? (activity.weekMask | (1 << cachedPos)) : (activity.weekMask & ~(1 << cachedPos));
            }
            break;

            case 6: { // ActivityDeviceThermostatNewSmartConfig$ScheduleAdapter
                ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter adapter = (ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter) target;
                int cachedPos = position;
                ActivityDeviceThermostatNewSmartConfig.ScheduleItem scheduleItem = adapter.items.get(cachedPos);
                scheduleItem.enabled = isChecked;
                // Same bit 7 toggle as kind 0; the full id list from extractIds is then sent, with
                // errors handled by SmartConfigCallback mode 3.
                scheduleItem.value = (isChecked ? (scheduleItem.value | 128) : (scheduleItem.value & -129));
                
                int[] arr = ActivityDeviceThermostatNewSmartConfig.extractIds(adapter.activity);
                ActivityDeviceThermostatNewSmartConfig act = adapter.activity;
                Single req = DeviceApi.setSmartConfig(act.deviceSn, act.devicePassword, arr, act.workMode);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) act.bindUntilDestroy()).apply(req))
                        .subscribe(ResponseConsumer2.NEW_SMART_CONFIG_JSON, new SmartConfigCallback(act, 3));
            }
            break;

            case 7: { // boolean[]
                boolean[] boolArray = (boolean[]) target;
                // position must be a valid index of the array.
                boolArray[position] = isChecked;
            }
            break;

            case 8: { // ActivityDeviceTimer$TimerListAdapter
                ActivityDeviceTimer.TimerListAdapter adapter = (ActivityDeviceTimer.TimerListAdapter) target;
                int cachedPos = position;
                // Reads the timer from the adapter's list but writes it into the activity's
                // timerList, then points the adapter at that list so both hold the updated value
                // before the refresh.
                int rawTimer = adapter.timers.get(cachedPos);
                // Same bit 15 toggle as kind 2.
                rawTimer = isChecked ? (rawTimer | 32768) : (rawTimer & -32769);
                adapter.activity.timerList.set(cachedPos, rawTimer);
                adapter.activity.adapter.timers = adapter.activity.timerList;
                adapter.activity.adapter.notifyDataSetChanged();
            }
            break;

            case 9: { // ActivityDeviceThermostatKD5P601TimeConfig
                ActivityDeviceThermostatKD5P601TimeConfig activity = (ActivityDeviceThermostatKD5P601TimeConfig) target;
                int cachedPos = position;
                // Same guard as kind 3, with the message taken from a string resource.
                if (activity.configuredDays[cachedPos] & isChecked) {
                    buttonView.setChecked(false);
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.text_configured_on_that_day));
                    return;
                }
                activity.weekMask = isChecked ? (activity.weekMask | (1 << cachedPos)) : (activity.weekMask & ~(1 << cachedPos));
            }
            break;

            case 10: { // ActivityDeviceThermostatKD5P601TimeList$GroupTimeAdapter
                ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter adapter = (ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter) target;
                int cachedPos = position;
                int val = adapter.items.get(cachedPos);
                int flag = (isChecked ? (val | 128) : (val & -129));
                adapter.items.set(cachedPos, flag);
                adapter.notifyDataSetChanged();
                
                // As in kind 4, bit 7 of the row is toggled and the whole list is rebuilt; this
                // branch sends it through setPasswordLegacy and routes errors to
                // TimeAdapterResultHandler mode 0.
                int[] intArr = ActivityDeviceThermostatKD5P601TimeList.toIntArray(adapter.activity);
                JSONObject obj = new JSONObject();
                JSONArray arr = new JSONArray();
                for (int i2 : intArr) {
                    arr.put(i2);
                }
                try {
                    obj.put("p_w", adapter.activity.device.remark);
                    obj.put("smart_cfg_index", 0);
                    obj.put("smart_cfg", arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
                DeviceEntry dev = adapter.activity.device;
                Single req = DeviceApi.setPasswordLegacy(dev.name, dev.remark, obj);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) adapter.activity.bindUntilDestroy()).apply(req))
                        .subscribe(ResponseConsumer2.THERMOSTAT_TIME_JSON, new TimeAdapterResultHandler(adapter, 0));
            }
            break;

            case 11: { // ActivityDeviceSmartConfigDecimalDetail
                ActivityDeviceSmartConfigDecimalDetail activity = (ActivityDeviceSmartConfigDecimalDetail) target;
                int cachedPos = position;
                // Here the guard reads weekEnabled, and the day bit is kept in smartCfgValue
                // instead of weekMask.
                if (activity.weekEnabled[cachedPos] & isChecked) {
                    buttonView.setChecked(false);
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.text_configured_on_that_day));
                    return;
                }
                // With position 0 and smartCfgValue 6, checking gives 7 and unchecking returns 6.
                activity.smartCfgValue = isChecked ? (activity.smartCfgValue | (1 << cachedPos)) : (activity.smartCfgValue & ~(1 << cachedPos));
            }
            break;

            case 12: { // ActivityDeviceSmartConfigDecimalList$GroupAdapter
                ActivityDeviceSmartConfigDecimalList.GroupAdapter adapter = (ActivityDeviceSmartConfigDecimalList.GroupAdapter) target;
                int cachedPos = position;
                // isPressed is false when setChecked is called from code, such as while rows are
                // bound, so those changes are skipped and send no request.
                if (buttonView.isPressed()) {
                    int val = (adapter.getData().get(cachedPos));
                    int flag = (isChecked ? (val | 128) : (val & -129));
                    adapter.setData(cachedPos, flag);
                    // Only this row is redrawn, unlike kinds 4 and 10 which refresh the whole
                    // list.
                    adapter.notifyItemChanged(cachedPos);
                    
                    ObjectNode payload = JsonUtils.newObjectNode();
                    payload.put("p_w", adapter.activity.device.remark);
                    payload.put("smart_cfg_index", 0);
                    // Built with Jackson nodes rather than org.json, with the same p_w,
                    // smart_cfg_index 0 and smart_cfg keys as kinds 4 and 10.
                    payload.set("smart_cfg", JsonUtils.toJsonNode(adapter.activity.buildValueArray()));
                    
                    DeviceEntry dev = adapter.activity.device;
                    // Success output is dropped through ErrorCodes.IGNORE_JSON_RESPONSE; errors go
                    // to TaskResultConsumer.
                    Single req = DeviceApi.setPasswordNode(dev.name, dev.remark, payload);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) adapter.activity.bindUntilDestroy()).apply(req))
                            .subscribe(ErrorCodes.IGNORE_JSON_RESPONSE, new TaskResultConsumer(adapter));
                }
            }
            break;
        }
    }
}
