/*
 * Handles four actions of the smart schedule time screen, chosen by a mode fixed at construction:
 * save, add a temperature slot, add a status slot, and close. Both add actions refuse to go past
 * six slots and set editIndex to the list size so the new slot is appended. If the popup exists
 * and is not already showing, they open it with its time pickers preset to the span from the last
 * slot's end to the end of the day. The temperature action shows the temperature picker and hides
 * the power-off view, and the status action does the reverse. Save sends a request whose outcome
 * goes to SmartConfigCallback3.
 */
package com.fenmedex.app;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.api.request.DeviceApi;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import app.error.UiHelper;
import util.ActivityHelper;
import app.dialog.SnackbarHelper;

import com.fenmedex.uehome.R;

public final class SmartTimeClickListener2 implements View.OnClickListener{

    // Click listeners of ActivityDeviceThermostatSmartConfig3SetTimeV2, selected by mode.
    public final int mode;
    public final ActivityDeviceThermostatSmartConfig3SetTimeV2 owner;

    public SmartTimeClickListener2(ActivityDeviceThermostatSmartConfig3SetTimeV2 activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                saveSmartConfig(owner);
                break;
            case 1:
                addTempSlot(owner);
                break;
            case 2:
                addStatusSlot(owner);
                break;
            default:
                close(owner);
                break;
        }
    }

    private static void saveSmartConfig(ActivityDeviceThermostatSmartConfig3SetTimeV2 activity) {
        // When weekMask equals 0x80, the msg_smart_week_no_set message is shown and no request is
        // made.
        if (activity.weekMask == 0x80) {
            SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_week_no_set));
        } else {
            // bindUntilDestroy wraps the Single through AutoDispose so the subscription ends with
            // the activity. SmartConfigCallback3 in mode 2 receives the result and in mode 3 the
            // error.
            Single request = DeviceApi.getSmartConfig(activity.deviceSn, activity.mode);
            ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(request))
                    .subscribe(new SmartConfigCallback3(activity, 2), new SmartConfigCallback3(activity, 3));
        }
    }

    private static void addTempSlot(ActivityDeviceThermostatSmartConfig3SetTimeV2 activity) {
        // Six slots is the limit, so a seventh tap only shows a message.
        if (activity.timers.size() >= 6) {
            SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_set_time_limit_six));
            return;
        }
        UiHelper.disableClickTemporarily((TextView) activity.binding.addTempText);
        activity.editIndex = activity.timers.size();
        // With no popup, or one already showing, the tap does nothing beyond the
        // disableClickTemporarily call and the editIndex assignment above.
        if (activity.popup != null && !activity.popup.isShowing()) {
            activity.customTemp = true;
            activity.titleView.setText(activity.getString(R.string.text_add_temp));
            activity.pickerMessageView.setText(activity.getString(R.string.text_temp_select));
            activity.popup.showAtLocation((TextView) activity.binding.addTempText, Gravity.BOTTOM, 0, 0);
            // 设置屏幕背景变暗
            ActivityHelper.setBackgroundAlpha(activity, 0.5f);

            // Times are in half hours, so 0 is midnight and 48 is the end of the day; with no
            // slots the whole day is offered.
            activity.previousEnd = 0;
            activity.nextStart = 48;
            // Operator precedence makes the read (packedValue >> 16) & 0xFF, the end byte of the
            // last slot, since editIndex - 1 is the last index.
            if (activity.timers.size() > 0) {
                // 起始时间是上一个时段的结束时间
                activity.previousEnd = activity.timers.get(activity.editIndex - 1).packedValue >> 16 & 0xFF;
            }
            // 设置时间选择器初始值
            activity.startHourPicker.setValue(activity.previousEnd / 2);
            // A half-hour count splits into hour = value / 2 and half-hour index = value % 2. An
            // end of 15 presets 7 and 1, and 48 presets 24 and 0.
            activity.startMinutePicker.setValue(activity.previousEnd % 2);
            activity.endHourPicker.setValue(activity.nextStart / 2);
            activity.endMinutePicker.setValue(activity.nextStart % 2);
            // 设置温度选择器
            activity.setupTempPicker(16);
            // 设置可见性
            activity.tempPicker.setVisibility(View.VISIBLE);
            activity.powerOffView.setVisibility(View.GONE);
        }
    }

    private static void addStatusSlot(ActivityDeviceThermostatSmartConfig3SetTimeV2 activity) {
        if (activity.timers.size() >= 6) {
            SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_set_time_limit_six));
            return;
        }
        if (activity.popup != null && !activity.popup.isShowing()) {
            activity.customTemp = false;
            activity.titleView.setText(activity.getString(R.string.text_add_status));
            activity.pickerMessageView.setText(activity.getString(R.string.text_status));

            UiHelper.disableClickTemporarily((TextView) activity.binding.addActionText);
            activity.editIndex = activity.timers.size();

            activity.popup.showAtLocation((TextView) activity.binding.addTempText, Gravity.BOTTOM, 0, 0);
            // 设置屏幕背景变暗
            ActivityHelper.setBackgroundAlpha(activity, 0.5f);

            activity.previousEnd = 0;
            activity.nextStart = 48;
            if (activity.timers.size() > 0) {
                // 起始时间是上一个时段的结束时间
                activity.previousEnd = activity.timers.get(activity.editIndex - 1).packedValue >> 16 & 0xFF;
            }
            // 设置时间选择器初始值
            activity.startHourPicker.setValue(activity.previousEnd / 2);
            activity.startMinutePicker.setValue(activity.previousEnd % 2);
            activity.endHourPicker.setValue(activity.nextStart / 2);
            activity.endMinutePicker.setValue(activity.nextStart % 2);
            // 设置可见性
            activity.tempPicker.setVisibility(View.GONE);
            activity.powerOffView.setVisibility(View.VISIBLE);
        }
    }

    private static void close(ActivityDeviceThermostatSmartConfig3SetTimeV2 activity) {
        activity.finish();
    }
}
