/*
 * Handles taps on list rows across several device settings screens. Each constructor records a
 * case number, the owning adapter or activity and the row position, and onClick switches on that
 * number to cast target back to its real type and act. Most row types first check the adapter's
 * swipeCount, so a tap on a swiped-open row only closes it and zeroes the count. Otherwise the tap
 * deletes a schedule entry and sends the rest to the device over JSON-RPC, sends an IR index,
 * opens an editor popup, or starts a configuration activity for a result.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeConfig;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeList;
import com.fenmedex.uehome.R;
import app.net.JsonRpcClient;
import app.api.request.SmartCfgDelParams;
import util.ActivityHelper;
import app.error.UiHelper;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

public final class RowClickListener implements View.OnClickListener {
    /**
     * Adapter or activity the click acts on; its real type is fixed by the same constructor that
     * set caseId, and onClick casts it back on that basis.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; 0 to 11 have explicit cases, and 12, set only by the
     * GroupTimeAdapter constructor, falls to default.
     */
    public final int caseId;
    /**
     * Row index captured when the listener was built, used as the list index in every branch.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                // delete the entry and push the remaining list to the device
                ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter adapter =
                        (ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter) target;
                int idx = position;
                // There is no swipeCount check in this case, so any click on this view deletes the
                // row; the swipe is closed before the list changes.
                adapter.closeSwipe();
                // Removing first means getItemIds below reads the shortened list, so the request
                // carries only the remaining ids plus idx, the position that was deleted. An
                // out-of-range idx throws here, before any request is sent.
                adapter.activity.items.remove(idx);
                adapter.activity.adapter.items = adapter.activity.items;
                adapter.activity.adapter.activity.adapter.notifyDataSetChanged();
                adapter.activity.adapter.notifyDataSetChanged();

                {
                    int[] ids = adapter.activity.getItemIds();
                    SmartCfgDelParams json = new SmartCfgDelParams(
                            adapter.activity.wifiPassword, adapter.activity.workMode, ids, idx);

                    JSONObject params = new JSONObject(json);
                    String sn = adapter.activity.sn;
                    // The Single goes through the converter returned by bindUntilDestroy and is
                    // subscribed with a success consumer and a TaskResultConsumer for errors. The
                    // screen has already changed by then and does not wait on the reply.
                    Single task = JsonRpcClient.defaultClient.callRpcWithJson(sn, "set", params);
                    ((SingleSubscribeProxy) (((AutoDisposeConverter) adapter.activity.bindUntilDestroy()).apply(task)))
                            .subscribe(ResponseConsumer2.AC_SMART_CONFIG_MENU_RESULT, new TaskResultConsumer(adapter));
                }
                return;
            }
            case 1: {
                ActivityDeviceAirConditionerSocketCustom activity = (ActivityDeviceAirConditionerSocketCustom) target;
                int index = position;
                int defType = ActivityDeviceAirConditionerSocketCustom.DEFAULT_MODE;

                // Only the custom IR slot number is sent, as {"ir_selfdef_index": index}; there is
                // no swipe check and no other change to the activity.
                JSONObject obj = new JSONObject(Map.of("ir_selfdef_index", index));
                activity.sendCommand(obj);
                return;
            }
            case 2: {
                ActivityDeviceGroupSetTimer.TimerAdapter adapter =
                        (ActivityDeviceGroupSetTimer.TimerAdapter) target;
                int idx = position;
                int defValue = ActivityDeviceGroupSetTimer.TimerAdapter.DEFAULT_TYPE;

                // Click suppression comes before the swipe check here, so even a tap that only
                // closes a swipe briefly disables the view.
                UiHelper.disableClickTemporarily(view);
                // A positive swipeCount means a row is swiped open; the tap is spent closing it,
                // and the count is reset so the next tap edits.
                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                    return;
                }

                // Passes the row's stored rawValue together with its index to showTimerDialog.
                adapter.activity.showTimerDialog(adapter.activity.timers.get(idx).rawValue, idx);
                return;
            }
            case 3: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter adapter =
                        (ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter) target;
                int index = position;

                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                } else {
                    // Starts the set-time screen for the tapped week group with request code 17.
                    // The extras carry the group's value from the static groupValues list, its
                    // index, the device group id under the key sn, both temperature limits and
                    // combinedWeekMask as all_weeks.
                    ActivityDeviceGroupThermostatKD5P1SmartConfig3 activity = adapter.activity;
                    java.util.ArrayList<Integer> groups = ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues;

                    android.content.Intent intent = new android.content.Intent();
                    intent.setClass(activity, ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.class);
                    intent.putExtra("value", ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues.get(index));
                    intent.putExtra("group_id", index);
                    intent.putExtra("sn", activity.deviceGroupId);
                    intent.putExtra("tempLimit", activity.tempLimit);
                    intent.putExtra("tempLowerLimit", activity.tempLowerLimit);
                    intent.putExtra("all_weeks", activity.combinedWeekMask);
                    activity.startActivityForResult(intent, 17);
                }
                return;
            }
            case 4: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter adapter =
                        (ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter) target;
                int idx = position;

                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                    return;
                }
                // Here the click is suppressed only after the swipe check, so closing a swipe
                // leaves the view clickable.
                UiHelper.disableClickTemporarily(view);

                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity = adapter.outer;
                int expectedCount = ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.DEFAULT_MODE;

                activity.showTimeEditor(idx);
                return;
            }
            case 5: {
                ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter adapter =
                        (ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter) target;
                int idx = position;
                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                } else {
                    // Same flow as the group screen in case 3, but besides value, index, limits
                    // and week mask it forwards the device object, the UDP string and the
                    // local-network flag, again with request code 17.
                    ActivityDeviceThermostatKD5P2V3SmartConfig3 activity = adapter.activity;
                    java.util.ArrayList<Integer> groups = ActivityDeviceThermostatKD5P2V3SmartConfig3.groups;

                    android.content.Intent intent = new android.content.Intent();
                    intent.setClass(activity, ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.class);
                    intent.putExtra("value", ActivityDeviceThermostatKD5P2V3SmartConfig3.groups.get(idx));
                    intent.putExtra("group_id", idx);
                    intent.putExtra("device", activity.device);
                    intent.putExtra("tempLimit", activity.tempLimit);
                    intent.putExtra("tempLowerLimit", activity.tempLowerLimit);
                    intent.putExtra("UDPStr", activity.udpStr);
                    intent.putExtra("isLocalNetwork", activity.localNetwork);
                    intent.putExtra("all_weeks", activity.weekMask);
                    activity.startActivityForResult(intent, 17);
                }
                return;
            }
            case 6: {
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter adapter =
                        (ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter) target;
                int idx = position;
                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                } else {
                    // Only the open-editor path suppresses repeated clicks; the swipe-closing path
                    // does not.
                    UiHelper.disableClickTemporarily(view);

                    ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity = adapter.outer;
                    int mode = ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.DEFAULT_MODE;
                    activity.showTimeEditor(idx);
                }
                return;
            }
            case 7: {
                ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter adapter =
                        (ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter) target;
                int idx = position;

                // There is no swipe check. The entry is removed and the list redrawn immediately,
                // then ids are read from the shortened list through extractIds.
                adapter.activity.schedules.remove(idx);
                adapter.activity.adapter.items = adapter.activity.schedules;
                adapter.activity.adapter.activity.adapter.notifyDataSetChanged();

                int[] ids = ActivityDeviceThermostatNewSmartConfig.extractIds(adapter.activity);

                {
                    SmartCfgDelParams json = new SmartCfgDelParams(
                            adapter.activity.devicePassword, adapter.activity.workMode, ids, idx);
                    JSONObject params = new JSONObject(json);
                    String sn = adapter.activity.deviceSn;
                    Single task = JsonRpcClient.defaultClient.callRpcWithJson(sn, "set", params);
                    ((SingleSubscribeProxy) (((AutoDisposeConverter) adapter.activity.bindUntilDestroy()).apply(task)))
                            .subscribe(ResponseConsumer2.THERMOSTAT_SMART_CONFIG_MENU_RESULT, new TaskResultConsumer(adapter));
                }
                // Unlike case 0, the swipe is closed only after the request is subscribed.
                adapter.closeSwipe();
                return;
            }
            case 8: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2.TimerAdapter adapter =
                        (ActivityDeviceThermostatSmartConfig3SetTimeV2.TimerAdapter) target;
                int idx = position;
                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                    return;
                }

                ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = adapter.activity;
                // editIndex is set before the popup checks, so it changes even when the popup is
                // absent or already showing.
                activity.editIndex = idx;

                // show popup
                {
                    PopupWindow popup = activity.popup;
                    // break leaves the switch, which ends onClick with nothing shown when there is
                    // no popup or it is already up.
                    if (popup == null) break;
                    if (popup.isShowing()) break;

                    ActivityDeviceThermostatSmartConfig3SetTimeV2 act = adapter.activity;
                    // raw packs three byte fields: bits 0-7 hold a temperature index, bits 8-15 a
                    // start slot and bits 16-23 an end slot.
                    int raw = adapter.items.get(idx).packedValue;

                    // Gravity 80 is Gravity.BOTTOM, so the popup appears at the bottom of the
                    // screen and the activity behind it is dimmed to half alpha.
                    act.popup.showAtLocation(act.binding.getRoot(), 80, 0, 0);
                    ActivityHelper.setBackgroundAlpha(act, 0.5F);

                    // A raw value of zero or below leaves the pickers and labels as they were from
                    // the popup's earlier use.
                    if (raw > 0) {
                        // limit the editable range to the neighbouring entries
                        act.previousEnd = 0;
                        // 48 is the default upper slot bound; with each slot split into index/2
                        // hours below, it corresponds to hour 24.
                        act.nextStart = 48;

                        // The first entry, when others follow, moves only the upper bound, to the
                        // next entry's start. A middle entry takes both bounds from its
                        // neighbours, and the last of several takes only the previous end. A
                        // single entry keeps 0 to 48.
                        if (act.editIndex == 0
                                && act.editIndex < act.timers.size() - 1) {
                            act.nextStart = (act.timers.get(1).packedValue >> 8) & 0xFF;
                        }
                        if (act.editIndex > 0
                                && act.editIndex < act.timers.size() - 1) {
                            act.previousEnd = (act.timers.get(act.editIndex - 1).packedValue >> 16) & 0xFF;
                            act.nextStart = (act.timers.get(act.editIndex + 1).packedValue >> 8) & 0xFF;
                        } else if (act.editIndex == act.timers.size() - 1 && act.editIndex > 0) {
                            act.previousEnd = (act.timers.get(act.editIndex - 1).packedValue >> 16) & 0xFF;
                        }

                        int maxTempIdx = raw & 0xFF;
                        int startIdx = (raw >> 8) & 0xFF;
                        int endIdx = (raw >> 16) & 0xFF;

                        // The stored start and end are clamped into that window. For example,
                        // previousEnd 14 and a stored start of 12 give startIdx 14, shown as hour
                        // 7 and minute value 0.
                        if (startIdx < act.previousEnd) startIdx = act.previousEnd;
                        if (endIdx > act.nextStart) endIdx = act.nextStart;

                        // Each slot index splits into an hour and a minute-picker value of 0 or 1;
                        // for example, 15 becomes hour 7 and minute value 1.
                        int startHour = startIdx / 2;
                        int startMin = startIdx % 2;
                        int endHour = endIdx / 2;
                        int endMin = endIdx % 2;

                        act.startHourPicker.setValue(startHour);
                        act.startMinutePicker.setValue(startMin);
                        act.endHourPicker.setValue(endHour);
                        act.endMinutePicker.setValue(endMin);

                        // A temperature index below 5 switches the popup to the status layout with
                        // the power-off view. An index of 5 or more shows the temperature picker
                        // seeded with that index and sets customTemp.
                        if (maxTempIdx < 5) {
                            act.customTemp = false;
                            act.titleView.setText(R.string.text_add_status);
                            act.pickerMessageView.setText(R.string.text_status);
                            act.tempPicker.setVisibility(View.GONE);
                            act.powerOffView.setVisibility(View.VISIBLE);
                        } else {
                            act.customTemp = true;
                            act.titleView.setText(R.string.text_add_temp);
                            act.pickerMessageView.setText(act.getString(R.string.text_temp_select));
                            act.setupTempPicker(maxTempIdx);
                            act.tempPicker.setVisibility(View.VISIBLE);
                            act.powerOffView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 9: {
                ActivityDeviceTimer.TimerListAdapter adapter =
                        (ActivityDeviceTimer.TimerListAdapter) target;
                int idx = position;
                int kind = ActivityDeviceTimer.TimerListAdapter.NONE;

                UiHelper.disableClickTemporarily(view);
                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                    return;
                }
                // Passes the index and the stored timer value from timerList to the dialog.
                adapter.activity.showTimerDialog(idx,
                        adapter.activity.timerList.get(idx));
                return;
            }
            case 10: {
                ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter adapter =
                        (ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter) target;
                int idx = position;
                int openId = ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter.DEFAULT_GROUP;

                UiHelper.disableClickTemporarily(view);
                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                    return;
                }

                {
                    ActivityKP5C3SubDeviceDoorSetTimer activity = adapter.activity;
                    int defaultId = ActivityKP5C3SubDeviceDoorSetTimer.DEFAULT_TYPE;

                    // A new popup view is inflated on every tap rather than reused, and its
                    // buttons are wired at the end with the tapped row's raw value and index.
                    View popupContent = View.inflate(activity, R.layout.view_popupwindow_set_timer_detail, null);
                    ImageButton cancelBtn = popupContent.findViewById(R.id.imageButtonCancel);
                    ImageButton confirmBtn = popupContent.findViewById(R.id.imageButtonComplete);
                    android.widget.NumberPicker actionPicker = popupContent.findViewById(R.id.numberPicker);
                    android.widget.TimePicker timePicker = popupContent.findViewById(R.id.timePicker);
                    int raw = activity.timerList.get(idx);

                    // the packed value holds two hour/minute pairs; the action bit selects which one is shown
                    int lowHour = (raw >> 10) & 0x1F;
                    // Bits 4-9 and 10-14 are the low minute and hour, bits 15-20 and 21-25 the
                    // high minute and hour, and bit 30 the action. For raw =
                    // (1<<30)|(8<<10)|(30<<4), the action is 1 and the picker shows 08:30.
                    int highHour = (raw >> 21) & 0x1F;
                    int lowMinute = (raw >> 4) & 0x3F;
                    int highMinute = (raw >> 15) & 0x3F;
                    int actionFlags = (raw >> 30) & 1;

                    // The action picker offers only 0 and 1 and starts on the stored bit;
                    // activity.formatter supplies its labels.
                    actionPicker.setMinValue(0);
                    actionPicker.setMaxValue(1);
                    actionPicker.setValue(actionFlags);
                    actionPicker.setFormatter(activity.formatter);
                    ActivityHelper.setupPicker(actionPicker);

                    // Blocking descendant focus keeps the picker's inner text field from taking
                    // focus for typed input.
                    actionPicker.setDescendantFocusability(
                            android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                    timePicker.setIs24HourView(true);
                    if (actionFlags == 1) {
                        timePicker.setCurrentHour(lowHour);
                    } else {
                        timePicker.setCurrentHour(highHour);
                    }

                    if (actionFlags == 1) {
                        timePicker.setCurrentMinute(lowMinute);
                    } else {
                        timePicker.setCurrentMinute(highMinute);
                    }

                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the last
                    // argument makes the popup focusable.
                    PopupWindow popup = new PopupWindow(popupContent,
                            -1, -2, true);
                    popup.setBackgroundDrawable(new ColorDrawable());
                    popup.setAnimationStyle(R.style.BottomSheetAnimation);
                    // The dismiss listener is set before showing, and the activity is dimmed to
                    // half alpha right after the popup appears at the bottom.
                    popup.setOnDismissListener(new WindowAlphaResetListener(activity, 1));
                    popup.showAtLocation(activity.binding.getRoot(),
                            80, 0, 0);
                    ActivityHelper.setBackgroundAlpha(activity, 0.5F);

                    cancelBtn.setOnClickListener(new PopupDismissListener2(popup, 12));
                    // Cancel gets a PopupDismissListener2 with case 12 and the popup. Confirm
                    // receives the original raw value, both pickers, the index and the popup.
                    confirmBtn.setOnClickListener(new DoorTimerConfirmListener(
                            activity, raw, actionPicker, timePicker, idx, popup));
                }
                return;
            }
            case 11: {
                ActivityDeviceThermostatKD5P601TimeConfig.ActivityDeviceThermostatKD5P601TimeConfigAdapter adapter =
                        (ActivityDeviceThermostatKD5P601TimeConfig.ActivityDeviceThermostatKD5P601TimeConfigAdapter) target;
                int idx = position;
                // The condition is the inverse of the other cases, but the effect is the same:
                // with no open swipe the tap edits, and otherwise it closes the swipe and resets
                // the count.
                if (adapter.swipeCount <= 0) {
                    UiHelper.disableClickTemporarily(view);

                    {
                        ActivityDeviceThermostatKD5P601TimeConfig activity = adapter.outer;
                        int valueKey = ActivityDeviceThermostatKD5P601TimeConfig.DEFAULT_MODE;
                        activity.showTimeEditor(idx);
                    }
                    return;
                }
                adapter.closeSwipe();
                adapter.swipeCount = 0;
                return;
            }
            default: {
                // Reached only for caseId 12, the value set by the GroupTimeAdapter constructor.
                ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter adapter =
                        (ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter) target;
                int index = position;

                if (adapter.swipeCount > 0) {
                    adapter.closeSwipe();
                    adapter.swipeCount = 0;
                } else {
                    ActivityDeviceThermostatKD5P601TimeList activity = adapter.activity;
                    ArrayList<Integer> groups = ActivityDeviceThermostatKD5P601TimeList.groupMasks;

                    // Opens the time-config screen with request code 161. It forwards the group's
                    // mask, index, device, temperature bounds, merged mask and title flag, plus
                    // the time_config_max_count this screen was itself started with, or 8 if that
                    // is absent.
                    Intent intent = new Intent();
                    intent.setClass(activity, ActivityDeviceThermostatKD5P601TimeConfig.class);
                    intent.putExtra("value", ActivityDeviceThermostatKD5P601TimeList.groupMasks.get(index));
                    intent.putExtra("group_id", index);
                    intent.putExtra("device", activity.device);
                    intent.putExtra("tempLimit", activity.tempLimit);
                    intent.putExtra("tempMin", activity.tempMin);
                    intent.putExtra("all_weeks", activity.mergedMask);
                    intent.putExtra("is_show_smart_title", activity.smartTitle);
                    intent.putExtra("time_config_max_count", activity.getIntent().getIntExtra("time_config_max_count", 8));
                    activity.startActivityForResult(intent, 161);
                }
                return;
            }
        }
    }

    /**
     * Each constructor pins caseId to the adapter type it accepts, which is what lets the cast in
     * onClick succeed; this one sets 0.
     */
    public RowClickListener(ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter base,
                     int argindex) {
        caseId = 0;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceAirConditionerSocketCustom base,
                     int argindex) {
        caseId = 1;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceGroupSetTimer.TimerAdapter base,
                     int argindex) {
        caseId = 2;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter base,
                     int argindex) {
        caseId = 3;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime.ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter base,
                     int argindex) {
        caseId = 4;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceThermostatKD5P2V3SmartConfig3.GroupAdapter base,
                     int argindex) {
        caseId = 5;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter base,
                     int argindex) {
        caseId = 6;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter base,
                     int argindex) {
        caseId = 7;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceThermostatSmartConfig3SetTimeV2.TimerAdapter base,
                     int argindex) {
        caseId = 8;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceTimer.TimerListAdapter base,
                     int argindex) {
        caseId = 9;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter base,
                     int argindex) {
        caseId = 10;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceThermostatKD5P601TimeConfig.ActivityDeviceThermostatKD5P601TimeConfigAdapter base,
                     int argindex) {
        caseId = 11;
        target = base;
        position = argindex;
    }

    public RowClickListener(ActivityDeviceThermostatKD5P601TimeList.GroupTimeAdapter base,
                     int argindex) {
        caseId = 12;
        target = base;
        position = argindex;
    }

}
