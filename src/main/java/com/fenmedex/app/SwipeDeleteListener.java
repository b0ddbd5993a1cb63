/*
 * Handles a click that deletes one entry from one of many timer, schedule and setting lists, or,
 * for code 9, opens a parameter screen. Each constructor stores a type code matching the owner
 * type it accepts, and onClick casts the owner and container back to those types, so the code and
 * the stored objects must always agree. A delete removes the entry at position, points the
 * activity's list adapter at the updated list and redraws it, then closes the row's SwipeLayout or
 * dismisses the bottom sheet. Codes 1, 3, 11 and 15 also send the remaining schedule to the device
 * or group through an RxJava Single tied to the owning activity's lifecycle with AutoDispose.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;

import app.api.request.DeviceApi;
import app.api.request.GroupControlApi;
import app.thermostat.listener.TimeAdapterResultHandler;
import com.daimajia.swipe.SwipeLayout;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V4;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeConfig;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602Timer;
import com.fenmedex.app.device.ActivityDeviceThermostatTimer;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalDetail;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalList;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import common.ErrorCodes;
import app.smartconfig.SmartConfigDecimalResultConsumer;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import app.dialog.BottomSheetColorDialog;
import app.dialog.SnackbarHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SwipeDeleteListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to a value from 0 to 15, and read by onClick to decide which
     * casts of owner and container are valid; a new constructor needs a matching case.
     */
    public final int type;
    /**
     * Held as Object because the sixteen constructors take unrelated adapter and activity types;
     * only the matching case in onClick casts it back.
     */
    public final Object owner;
    /**
     * For deletes, the index passed to remove on the owner's list, so it must still point at the
     * tapped entry when the click arrives; for code 9 it is the tapped setting, checked against
     * the locked positions.
     */
    public final int position;
    /**
     * A SwipeLayout for list rows or a BottomSheetColorDialog for sheet actions; the case decides
     * which cast is applied before closing it.
     */
    public final Object container;

    /**
     * Codes 0 to 7 and 10 to 11 take a SwipeLayout row. Codes 8, 9 and 12 to 15 take an
     * BottomSheetColorDialog.
     */
    public SwipeDeleteListener(ActivityDeviceGroupSetTimer.TimerAdapter owner, int position, SwipeLayout container) {
        this.type = 0;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter owner, int position, SwipeLayout container) {
        this.type = 1;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter owner, int position, SwipeLayout container) {
        this.type = 2;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter owner, int position, SwipeLayout container) {
        this.type = 3;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter owner, int position, SwipeLayout container) {
        this.type = 4;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceThermostatSmartConfig3SetTimeV2.TimerAdapter owner, int position, SwipeLayout container) {
        this.type = 5;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceTimer.TimerListAdapter owner, int position, SwipeLayout container) {
        this.type = 6;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter owner, int position, SwipeLayout container) {
        this.type = 7;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceTimerV2 owner, int position, BottomSheetColorDialog container) {
        this.type = 8;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceThermostatKD5P1V4 owner, int position, BottomSheetColorDialog container) {
        this.type = 9;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceThermostatKD5P601TimeConfig.ActivityDeviceThermostatKD5P601TimeConfigAdapter owner, int position, SwipeLayout container) {
        this.type = 10;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter owner, int position, SwipeLayout container) {
        this.type = 11;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceThermostatKD5P602Timer owner, int position, BottomSheetColorDialog container) {
        this.type = 12;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceThermostatTimer owner, int position, BottomSheetColorDialog container) {
        this.type = 13;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceSmartConfigDecimalDetail owner, int position, BottomSheetColorDialog container) {
        this.type = 14;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    public SwipeDeleteListener(ActivityDeviceSmartConfigDecimalList owner, int position, BottomSheetColorDialog container) {
        this.type = 15;
        this.owner = owner;
        this.position = position;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in a return, and the default serves code 15 as well as any value the
        // constructors never set.
        switch (type) {
            case 0:
                ActivityDeviceGroupSetTimer.TimerAdapter ownerAdapter0 = (ActivityDeviceGroupSetTimer.TimerAdapter) owner;
                // Here refresh() runs before the removal, while cases 2, 5, 6 and 10 call it after
                // the row is closed.
                ownerAdapter0.refresh();
                ownerAdapter0.timers.remove(position);
                // After each list delete swipeCount is reset to 0, the same step each SwipeLayout
                // case takes.
                ownerAdapter0.swipeCount = 0;
                // The removal went through this adapter's own timers field; the activity's adapter
                // is then pointed at the activity's timers list before redrawing, so the redraw
                // reads that list.
                ownerAdapter0.outer.adapter.timers = ownerAdapter0.outer.timers;
                ownerAdapter0.outer.adapter.notifyDataSetChanged();
                ((SwipeLayout) container).close(true, true);
                return;
            case 1:
                // 当前模式: 删除一个组, 然后更新
                ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter ownerAdapter1 = (ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter) owner;
                // groupValues is reached through the activity's class name, so it is a static
                // list, and the deleted group disappears for every user of that field.
                ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues.remove(position);
                ownerAdapter1.swipeCount = 0;
                ownerAdapter1.outer.adapter.values = ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues;
                ownerAdapter1.outer.adapter.notifyDataSetChanged();
                // toIntArray flattens the groups left after the removal, and the loop copies those
                // values into a JSONArray.
                int[] array0 = ActivityDeviceGroupThermostatKD5P1SmartConfig3.toIntArray(ownerAdapter1.outer);
                JSONObject jsonObject0 = new JSONObject();
                JSONArray jsonArray0 = new JSONArray();
                for (int x : array0) {
                    jsonArray0.put(x);
                }
                // A JSONException returns here before any request, leaving the group already
                // removed from the list and the row still open.
                try {
                    jsonObject0.put("smart_cfg_index", 0);
                    jsonObject0.put("smart_cfg", jsonArray0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // The group request gets the group id, the flattened array and index 0;
                // GROUP_KD5P1_JSON_2 takes the response and ThermostatConfigErrorConsumer with
                // code 1 takes errors, and the subscription is tied to the activity's lifecycle
                // through bindUntilDestroy.
                Single apiRequest0 = GroupControlApi.setControlInfo(ownerAdapter1.outer.deviceGroupId, array0, 0);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) ownerAdapter1.outer
                        .bindUntilDestroy()).apply(apiRequest0))
                        .subscribe(ResponseConsumer2.GROUP_KD5P1_JSON_2, new ThermostatConfigErrorConsumer(ownerAdapter1, 1));
                ((SwipeLayout) container).close(true, true);
                return;
            case 2:
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter ownerAdapter2 = (ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter) owner;
                // Only the activity's timeSlots changes here and the adapter's items are pointed
                // at it; no request is sent in this case.
                ownerAdapter2.outer.timeSlots.remove(position);
                ownerAdapter2.outer.adapter.items = ownerAdapter2.outer.timeSlots;
                ownerAdapter2.outer.adapter.notifyDataSetChanged();
                ownerAdapter2.swipeCount = 0;
                // 侧滑效果关闭
                ((SwipeLayout) container).close(true, true);
                ownerAdapter2.refresh();
                return;
            case 3:
                ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter ownerAdapter3 = (ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter) owner;

                // 第一步先删除这一天的时间数据
                ActivityDeviceThermostatKD5P2V3SmartConfig3.groups.remove(position);
                // As in case 1, the removal goes through a static list, here groups, before
                // swipeCount is reset.
                ownerAdapter3.swipeCount = 0;

                // refresh() runs before the adapter is pointed at the shortened static groups list
                // and redrawn.
                ownerAdapter3.refresh();
                ownerAdapter3.outer.adapter.groups = ActivityDeviceThermostatKD5P2V3SmartConfig3.groups;
                ownerAdapter3.outer.adapter.notifyDataSetChanged();

                // 发送到控制器端.
                int[] array1 = ActivityDeviceThermostatKD5P2V3SmartConfig3.toIntArray(ownerAdapter3.outer);
                // The payload is built from the groups left after the removal, so the array never
                // contains the deleted day.
                JSONObject jsonObject1 = new JSONObject();
                JSONArray jsonArray1 = new JSONArray();
                for (int x : array1) {
                    jsonArray1.put(x);
                }
                try {
                    // Besides p_w from device.remark and smart_cfg_index 0, the payload carries
                    // the full remaining array and smart_cfg_del_index set to the deleted
                    // position, e.g. deleting the third group sends smart_cfg_del_index 2.
                    jsonObject1.put("p_w", ownerAdapter3.outer.device.remark);
                    jsonObject1.put("smart_cfg_index", 0);
                    jsonObject1.put("smart_cfg", jsonArray1);
                    jsonObject1.put("smart_cfg_del_index", position);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // requestSet takes the device name and remark alongside the JSON; KD5P2_JSON
                // handles the response and ErrorToastCallback with code 0 handles errors, and the
                // row closes without waiting for either.
                Single apiRequest1 = ownerAdapter3.outer.requestSet(ownerAdapter3.outer.device.name, ownerAdapter3.outer.device.remark, jsonObject1);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) ownerAdapter3.outer
                        .bindUntilDestroy()).apply(apiRequest1))
                        .subscribe(ResponseConsumer2.KD5P2_JSON, new ErrorToastCallback(ownerAdapter3, 0));
                ((SwipeLayout) container).close(true, true);
                return;
            case 4:
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter ownerAdapter4 = (ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter) owner;
                // Same steps as case 2 for this activity's timeSlots, but with no refresh() call
                // afterwards.
                ownerAdapter4.outer.timeSlots.remove(position);
                ownerAdapter4.outer.adapter.items = ownerAdapter4.outer.timeSlots;
                ownerAdapter4.outer.adapter.notifyDataSetChanged();
                ownerAdapter4.swipeCount = 0;
                ((SwipeLayout) container).close(true, true);
                return;
            case 5:
                ActivityDeviceThermostatSmartConfig3SetTimeV2.TimerAdapter ownerAdapter5 = (ActivityDeviceThermostatSmartConfig3SetTimeV2.TimerAdapter) owner;
                // Removes the timer from the activity's list, rebinds the adapter's items to it,
                // closes the row, then calls refresh().
                ownerAdapter5.outer.timers.remove(position);
                ownerAdapter5.swipeCount = 0;
                ownerAdapter5.outer.adapter.items = ownerAdapter5.outer.timers;
                ownerAdapter5.outer.adapter.notifyDataSetChanged();
                ((SwipeLayout) container).close(true, true);
                ownerAdapter5.refresh();
                return;
            case 6:
                ActivityDeviceTimer.TimerListAdapter ownerAdapter6 = (ActivityDeviceTimer.TimerListAdapter) owner;
                // The removal and rebinding use the activity's timerList, with refresh() called
                // after the row closes.
                ownerAdapter6.outer.timerList.remove(position);
                ownerAdapter6.swipeCount = 0;
                ownerAdapter6.outer.adapter.timers = ownerAdapter6.outer.timerList;
                ownerAdapter6.outer.adapter.notifyDataSetChanged();
                ((SwipeLayout) container).close(true, true);
                ownerAdapter6.refresh();
                return;
            case 7:
                ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter ownerAdapter7 = (ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter) owner;
                // Same steps as case 6, without the closing refresh() call.
                ownerAdapter7.outer.timerList.remove(position);
                ownerAdapter7.swipeCount = 0;
                ownerAdapter7.outer.adapter.timers = ownerAdapter7.outer.timerList;
                ownerAdapter7.outer.adapter.notifyDataSetChanged();
                ((SwipeLayout) container).close(true, true);
                return;
            case 8:
                ActivityDeviceTimerV2 ownerAdapter8 = (ActivityDeviceTimerV2) owner;
                // Removal goes through the adapter's own remove, and modified is set to true on
                // the activity; the sheet is dismissed instead of a row being closed.
                ownerAdapter8.adapter.remove(position);
                ownerAdapter8.modified = true;
                ((BottomSheetColorDialog) container).dismiss();
                return;
            case 9:
                ActivityDeviceThermostatKD5P1V4 ownerAdapter9 = (ActivityDeviceThermostatKD5P1V4) owner;
                // 位置 2, 3, 7 上锁, 不能设置.
                if (position == 7 || position == 3 || position == 2) {
                    // Positions 2, 3 and 7 only show the locked-function snackbar and return,
                    // leaving the sheet open; no screen is started for them.
                    SnackbarHelper.showInActivity(ownerAdapter9, ownerAdapter9.getString(R.string.text_function_locked));
                } else {
                    // A status without bg_cfg falls back to an empty array, so the args extra is
                    // then the string [].
                    JSONArray array6 = ownerAdapter9.statusJson.optJSONArray("bg_cfg");
                    if (array6 == null) {
                        array6 = new JSONArray();
                    }
                    // t_f_show defaults to false and devtype to 0 when the status lacks them;
                    // hideFloorShowSet is true only when devtype is 3.
                    boolean showHideByFirmware = ownerAdapter9.statusJson.optBoolean("t_f_show");
                    int devType = ownerAdapter9.statusJson.optInt("devtype", 0);

                    Intent intent = new Intent();
                    intent.setClass(ownerAdapter9, ActivityDeviceThermostatKD5P2Argument.class);
                    intent.putExtra("args", array6.toString());
                    intent.putExtra("t_f_show", showHideByFirmware);
                    intent.putExtra("type", ownerAdapter9.device.level);
                    intent.putExtra("hideFloorShowSet", devType == 3);
                    // Request code 162 lets the activity's onActivityResult recognise the result
                    // of this screen.
                    ownerAdapter9.startActivityForResult(intent, 162);

                    ((BottomSheetColorDialog) container).dismiss();
                }
                return;
            case 10:
                ActivityDeviceThermostatKD5P601TimeConfig.ActivityDeviceThermostatKD5P601TimeConfigAdapter ownerAdapter10 = (ActivityDeviceThermostatKD5P601TimeConfig.ActivityDeviceThermostatKD5P601TimeConfigAdapter) owner;
                // Same flow as case 2, removing from timeSlots and rebinding items, followed by a
                // refresh() after the row closes.
                ownerAdapter10.outer.timeSlots.remove(position);
                ownerAdapter10.outer.adapter.items = ownerAdapter10.outer.timeSlots;
                ownerAdapter10.outer.adapter.notifyDataSetChanged();
                ownerAdapter10.swipeCount = 0;
                // 侧滑效果关闭
                ((SwipeLayout) container).close(true, true);
                ownerAdapter10.refresh();
                return;
            case 11:
                ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter ownerAdapter11 = (ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter) owner;

                // 第一步先删除这一天的时间数据
                ActivityDeviceThermostatKD5P601TimeList.groupMasks.remove(position);
                // Like case 3, the deletion goes through a static list, groupMasks, before
                // swipeCount is reset and refresh() runs.
                ownerAdapter11.swipeCount = 0;

                ownerAdapter11.refresh();
                ownerAdapter11.outer.adapter.items = ActivityDeviceThermostatKD5P601TimeList.groupMasks;
                ownerAdapter11.outer.adapter.notifyDataSetChanged();

                // 发送到控制器端.
                int[] array7 = ActivityDeviceThermostatKD5P601TimeList.toIntArray(ownerAdapter11.outer);
                // The payload uses the masks left after the removal, so the deleted entry is
                // absent from smart_cfg.
                JSONObject jsonObject7 = new JSONObject();
                JSONArray jsonArray7 = new JSONArray();
                for (int x : array7) {
                    jsonArray7.put(x);
                }
                try {
                    // Same fields as case 3: p_w from device.remark, index 0, the remaining array
                    // and the deleted position as smart_cfg_del_index.
                    jsonObject7.put("p_w", ownerAdapter11.outer.device.remark);
                    jsonObject7.put("smart_cfg_index", 0);
                    jsonObject7.put("smart_cfg", jsonArray7);
                    jsonObject7.put("smart_cfg_del_index", position);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Success and failure are both routed to TimeAdapterResultHandler, distinguished by 1 and 2.
                Single apiRequest7 = DeviceApi.setPasswordLegacy(ownerAdapter11.outer.device.name, ownerAdapter11.outer.device.remark, jsonObject7);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) ownerAdapter11.outer
                        .bindUntilDestroy()).apply(apiRequest7))
                        .subscribe(new TimeAdapterResultHandler(ownerAdapter11, 1), new TimeAdapterResultHandler(ownerAdapter11, 2));
                ((SwipeLayout) container).close(true, true);
                return;
            case 12:
                ActivityDeviceThermostatKD5P602Timer ownerAdapter12 = (ActivityDeviceThermostatKD5P602Timer) owner;
                // Removes and dismisses only; unlike cases 8 and 13 it sets no modified flag.
                ownerAdapter12.adapter.remove(position);
                ((BottomSheetColorDialog) container).dismiss();
                return;
            case 13:
                ActivityDeviceThermostatTimer ownerAdapter13 = (ActivityDeviceThermostatTimer) owner;
                ownerAdapter13.adapter.remove(position);
                // Same as case 8: removal through the adapter, modified set to true, then the
                // sheet dismissed.
                ownerAdapter13.modified = true;
                ((BottomSheetColorDialog) container).dismiss();
                return;
            case 14:
                ActivityDeviceSmartConfigDecimalDetail ownerAdapter14 = (ActivityDeviceSmartConfigDecimalDetail) owner;
                // Removes through the adapter and dismisses the sheet; no flag is set and no
                // request is sent.
                ownerAdapter14.adapter.remove(position);
                ((BottomSheetColorDialog) container).dismiss();
                return;
            default:
                // Reached for code 15, the only value above 14 the constructors set.
                ActivityDeviceSmartConfigDecimalList ownerAdapter15 = (ActivityDeviceSmartConfigDecimalList) owner;
                ownerAdapter15.adapter.remove(position);

                //推送时间设置
                ObjectNode objectNode = JsonUtils.newObjectNode();
                // The payload is built as a Jackson ObjectNode instead of an org.json object,
                // after adapter.remove has already changed the local list.
                objectNode.put("p_w", ownerAdapter15.device.remark);
                objectNode.put("smart_cfg_index", 0);
                // buildValueArray is called after the removal, and its result becomes smart_cfg
                // through JsonUtils.toJsonNode.
                objectNode.set("smart_cfg", JsonUtils.toJsonNode(ownerAdapter15.buildValueArray()));

                // setPasswordNode takes the device name, remark and node; responses matched by
                // IGNORE_DECIMAL_LIST_RESPONSE and errors passed to
                // SmartConfigDecimalResultConsumer with code 3 are handled once the request
                // finishes.
                Single apiRequest15 = DeviceApi.setPasswordNode(ownerAdapter15.device.name, ownerAdapter15.device.remark, objectNode);
                // Binding to the activity through bindUntilDestroy drops the callbacks once that
                // lifecycle ends, even if the request is still pending.
                AutoDisposeConverter apiClient15 = (AutoDisposeConverter) ownerAdapter15.bindUntilDestroy();
                ((SingleSubscribeProxy) apiClient15.apply(apiRequest15))
                        .subscribe(ErrorCodes.IGNORE_DECIMAL_LIST_RESPONSE, new SmartConfigDecimalResultConsumer(ownerAdapter15, 3));
                ((BottomSheetColorDialog) container).dismiss();
                // The sheet closes at once. A response code covered by
                // IGNORE_DECIMAL_LIST_RESPONSE is handled without a SmartConfigDecimalResultConsumer call.
                return;
        }
    }
}
