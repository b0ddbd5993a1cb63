/*
 * Handles the confirm-button clicks of many dialogs and popups with one listener type. Each
 * constructor sets a kind from 0 to 15 and stores the opening screen in owner and two dialog
 * objects in source and extra. onClick uses kind to cast these back to concrete types. Most
 * branches read a picker, text field or list selection, write the result into a field of the owner
 * or send it as a command, and close the dialog. Which object sits in source and which in extra
 * differs per kind, so each constructor's assignments must match the case that reads them.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;
import com.fenmedex.app.device.ActivityDeviceThermostatTimerDetail;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610Param;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631RealTimePower;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032RealTimePower;
import app.api.request.DeviceApi;
import app.dialog.BottomSheetColorDialog;
import app.binding2.DialogTimePickerBinding;
import app.binding2.DialogWeekConfigBinding;
import app.binding2.ThermostatDialogBinding;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;
import com.fenmedex.app.utils.JsonUtils;
import app.choose.DeviceEntry;
import app.device.DeviceCenterFragment;
import thermostat.PowerParamMap;
import thermostat.PowerTextConsumer;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import layout.DialogPowerInputBinding;
import io.reactivex.rxjava3.core.Single;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 封装多个弹框中确认按钮的点击事件，根据 kind 区分具体的处理；
 * 处理完成后会关闭对应的弹框。
 */
public final class ModeSelectListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is set only by the constructors, one value per overload,
     * from 0 to 15.
     */
    public final int kind;

    /**
     * The screen or fragment that opened the dialog; onClick casts it to the type tied to kind, so
     * a mismatched pair would throw ClassCastException on click.
     */
    public final Object owner;

    /**
     * Holds the input widget or binding in most kinds, but the popup or dialog for kinds 3 and 4
     * and the DeviceEntry for kind 15.
     */
    public final Object source;

    /**
     * Usually the dialog to dismiss; for kind 3 it is the channel Pair and for kind 4 the picker
     * binding.
     */
    public final Object extra;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ActivityAddShareDeviceQRCode owner = (ActivityAddShareDeviceQRCode) this.owner;
                EditText editText = (EditText) this.source;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) extra;
                // The trimmed text is stored on the owner as scannedCode and is also passed on as
                // the "code" extra, so the owner keeps it while the next screen runs.
                String code = owner.scannedCode = editText.getText().toString().trim();
                Intent intent = new Intent(owner, ActivityAddSharedDevices.class);
                Bundle bundle = new Bundle();
                bundle.putString("code", code);
                intent.putExtras(bundle);
                // Request code 177 lets the owner's result handler tell this return apart from
                // other started activities.
                owner.startActivityForResult(intent, 177);
                dialog.dismiss();
                break;
            }

            case 1: {
                ActivityDeviceAirConditionerSocketKP5C1 owner = (ActivityDeviceAirConditionerSocketKP5C1) this.owner;
                NumberPicker numberPicker = (NumberPicker) this.source;
                PopupWindow popupWindow = (PopupWindow) this.extra;
                // Converts the picked minutes to seconds; for example, a picker value of 30 gives
                // 1800.
                int seconds = numberPicker.getValue() * 60;
                // 当前时间（秒）加上选择的分钟数
                long time = Calendar.getInstance(Locale.getDefault()).getTime().getTime() / 1000L + seconds;
                // The command carries an absolute deadline in epoch seconds, so with a picker
                // value of 30 it holds now plus 1800 rather than a relative delay.
                owner.sendCommandJson(new JSONObject(new IrDelayShutdownParams(owner, time)));
                popupWindow.dismiss();
                break;
            }

            case 2: {
                ActivityDeviceAirConditionerSocketSelectControlType owner = (ActivityDeviceAirConditionerSocketSelectControlType) this.owner;
                NumberPicker numberPicker = (NumberPicker) this.source;
                PopupWindow popupWindow = (PopupWindow) this.extra;
                // Uses the same deadline arithmetic as kind 1 but builds relay-delay parameters
                // for a different owner screen.
                int seconds = numberPicker.getValue() * 60;
                long time = Calendar.getInstance(Locale.getDefault()).getTime().getTime() / 1000L + seconds;
                owner.sendCommandJson(new JSONObject(new RelayDelayParams(owner, time)));
                popupWindow.dismiss();
                break;
            }

            case 3: {
                ActivityDeviceAirConditionerSocketTVOrStbChannelList owner = (ActivityDeviceAirConditionerSocketTVOrStbChannelList) this.owner;
                PopupWindow popupWindow = (PopupWindow) this.source;
                Pair channel = (Pair) this.extra;
                // The popup closes before the config screen starts; the channel Pair supplies the
                // name as first and the number as second.
                popupWindow.dismiss();
                Intent intent = new Intent(owner, ActivityDeviceAirConditionerSocketTVOrStbConfigChannel.class);
                intent.putExtra("device", owner.device);
                intent.putExtra("brand", owner.brand);
                intent.putExtra("model", owner.model);
                intent.putExtra("ir_type", owner.irType);
                // The cast to Serializable selects the putExtra overload for the untyped Pair
                // value.
                intent.putExtra("num", (Serializable) channel.second);
                intent.putExtra("name", (String) channel.first);
                owner.startActivity(intent);
                break;
            }

            case 4: {
                ActivityDeviceThermostatKD5P5 owner = (ActivityDeviceThermostatKD5P5) this.owner;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.source;
                ThermostatDialogBinding binding = (ThermostatDialogBinding) this.extra;
                // The dialog is dismissed before sending, so if parseInt throws on a non-numeric
                // picker value the sheet is already gone.
                dialog.dismiss();
                owner.sendInt("hw_temp_set", Integer.parseInt(((CustomHorizontalPicker) binding.pickerTemperature).getValue()));
                break;
            }

            case 5: {
                ActivityDeviceTimerV2Detail owner = (ActivityDeviceTimerV2Detail) this.owner;
                DialogTimePickerBinding binding = (DialogTimePickerBinding) this.source;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.extra;
                // 转换为一天中的分钟数
                int minutes = ((TimePicker) binding.toolbar).getCurrentHour().intValue() * 60
                        + ((TimePicker) binding.toolbar).getCurrentMinute().intValue();
                owner.time.setValue(minutes);
                dialog.dismiss();
                break;
            }

            case 6: {
                ActivityDeviceTimerV2Detail owner = (ActivityDeviceTimerV2Detail) this.owner;
                DialogWeekConfigBinding binding = (DialogWeekConfigBinding) this.source;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.extra;
                // ListView keeps one entry for each position whose check state was set, true or
                // false.
                SparseBooleanArray checkedItemPositions = ((ListView) binding.quaternaryView).getCheckedItemPositions();
                // 每个选中的位置对应掩码中的一位
                int week = 0;
                // Bit i is set when position i is checked; with entries for positions 0 to 2 where
                // 0 and 2 are checked, week becomes 0b101 = 5.
                for (int i = 0; i < checkedItemPositions.size(); i++) {
                    if (checkedItemPositions.get(i)) {
                        week |= 1 << i;
                    } else {
                        week &= ~(1 << i);
                    }
                }
                // The mask goes to the owner's week holder only after the whole loop, so observers
                // see one final value.
                owner.week.setValue(week);
                dialog.dismiss();
                break;
            }

            case 7: {
                ActivityDeviceTimerV2Detail owner = (ActivityDeviceTimerV2Detail) this.owner;
                com.google.android.material.datepicker.NumberPickerBinding binding = (com.google.android.material.datepicker.NumberPickerBinding) this.source;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.extra;
                // The raw picker value is stored without scaling, so its unit is whatever the
                // picker's range was set up with.
                int value = ((NumberPicker) binding.numberPicker).getValue();
                owner.power.setValue(value);
                dialog.dismiss();
                break;
            }

            case 8: {
                ActivityDeviceThermostatKD5P602TimerDetail owner = (ActivityDeviceThermostatKD5P602TimerDetail) this.owner;
                ListView listView = (ListView) this.source;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.extra;
                // Builds the same bit mask as kind 6, but here the ListView itself is passed in
                // instead of a binding.
                SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                int week = 0;
                for (int i = 0; i < checkedItemPositions.size(); i++) {
                    if (checkedItemPositions.get(i)) {
                        week |= 1 << i;
                    } else {
                        week &= ~(1 << i);
                    }
                }
                owner.weekField.setValue(week);
                dialog.dismiss();
                break;
            }

            case 9: {
                ActivityDeviceThermostatKD5P602TimerDetail owner = (ActivityDeviceThermostatKD5P602TimerDetail) this.owner;
                TimePicker timePicker = (TimePicker) this.source;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.extra;
                // Same minute-of-day encoding as kind 5; for example, 23:59 gives 1439.
                int minutes = timePicker.getCurrentHour().intValue() * 60 + timePicker.getCurrentMinute().intValue();
                owner.timeField.setValue(minutes);
                dialog.dismiss();
                break;
            }

            case 10: {
                ActivityDeviceThermostatTimerDetail owner = (ActivityDeviceThermostatTimerDetail) this.owner;
                DialogWeekConfigBinding binding = (DialogWeekConfigBinding) this.source;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.extra;
                // Same week mask as kinds 6 and 8, written to this owner's weekValue.
                SparseBooleanArray checkedItemPositions = ((ListView) binding.quaternaryView).getCheckedItemPositions();
                int week = 0;
                for (int i = 0; i < checkedItemPositions.size(); i++) {
                    if (checkedItemPositions.get(i)) {
                        week |= 1 << i;
                    } else {
                        week &= ~(1 << i);
                    }
                }
                owner.weekValue.setValue(week);
                dialog.dismiss();
                break;
            }

            case 11: {
                ActivityDeviceThermostatTimerDetail owner = (ActivityDeviceThermostatTimerDetail) this.owner;
                DialogTimePickerBinding binding = (DialogTimePickerBinding) this.source;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.extra;
                // Same minute-of-day encoding as kind 5, written to this owner's timeValue.
                int minutes = ((TimePicker) binding.toolbar).getCurrentHour().intValue() * 60
                        + ((TimePicker) binding.toolbar).getCurrentMinute().intValue();
                owner.timeValue.setValue(minutes);
                dialog.dismiss();
                break;
            }

            case 12: {
                ActivityDeviceThermostatKP01C5610Param me = (ActivityDeviceThermostatKP01C5610Param) this.owner;
                com.fenmedex.uehome.databinding.ViewDialogThreeNumberPickerBinding binding = (com.fenmedex.uehome.databinding.ViewDialogThreeNumberPickerBinding) this.source;
                BottomSheetColorDialog dialog = (BottomSheetColorDialog) this.extra;
                // The first picker acts only as a sign flag; its value is never used as a number.
                int sign = ((NumberPicker) binding.numberPicker1).getValue();
                int magnitude = ((NumberPicker) binding.numberPicker2).getValue();
                int second = ((NumberPicker) binding.numberPicker3).getValue();
                // 第一个选择器为 0 时表示负数
                int offset = sign == 0 ? -magnitude : magnitude;
                me.timeZone.setValue(Pair.create(offset, second));
                dialog.dismiss();
                break;
            }

            case 13: {
                ActivityDeviceThermostatKD05P0631RealTimePower me = (ActivityDeviceThermostatKD05P0631RealTimePower) this.owner;
                DialogPowerInputBinding binding = (DialogPowerInputBinding) this.source;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.extra;
                String input = ((EditText) binding.editText).getText().toString().trim();
                // Empty or whitespace-only input shows an error and refocuses the field, and the
                // dialog stays open for another attempt.
                if (TextUtils.isEmpty(input)) {
                    ((EditText) binding.editText).setError(me.getString(R.string.msg_error_cannot_be_empty));
                    ((EditText) binding.editText).requestFocus();
                } else {
                    dialog.dismiss();
                    // The label is set from the raw input with a "W" suffix before parsing; for
                    // example, "1500" shows as "1500W".
                    me.binding.textManualP.setText(String.format("%sW", input));
                    // parseInt throws NumberFormatException on non-digit or out-of-range input,
                    // and by then the dialog is dismissed and the label already changed.
                    int power = Integer.parseInt(input);
                    // Sends the entered power as power_conf together with auto_set set to 1 in one
                    // settings object.
                    me.saveSettings(JsonUtils.newObjectNode().put("power_conf", power).put("auto_set", 1));
                }
                break;
            }

            case 14: {
                ActivityDeviceThermostatKD05P6032RealTimePower me = (ActivityDeviceThermostatKD05P6032RealTimePower) this.owner;
                DialogPowerInputBinding binding = (DialogPowerInputBinding) this.source;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.extra;
                String input = ((EditText) binding.editText).getText().toString().trim();
                // Uses the same empty-input check as kind 13; only non-empty input reaches the
                // request.
                if (TextUtils.isEmpty(input)) {
                    ((EditText) binding.editText).setError(me.getString(R.string.msg_error_cannot_be_empty));
                    ((EditText) binding.editText).requestFocus();
                } else {
                    dialog.dismiss();
                    // As in kind 13, parsing happens after dismissal, so bad input throws with the
                    // dialog already closed.
                    int power = Integer.parseInt(input);
                    JSONObject params = new JSONObject(new PowerParamMap(me, power));
                    DeviceEntry device = me.device;
                    // The request uses the device's name and remark. It is subscribed through the
                    // owner's AutoDispose converter, with ActionCallback taking success (given the
                    // power) and PowerTextConsumer taking the error.
                    Single request = DeviceApi.setPasswordLegacy(device.name, device.remark, params);
                    ((SingleSubscribeProxy) ((AutoDisposeConverter) me.bindUntilDestroy()).apply(request))
                            .subscribe(new ActionCallback(me, power), new PowerTextConsumer(me, 1));
                }
                break;
            }

            case 15: {
                DeviceCenterFragment me = (DeviceCenterFragment) this.owner;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.extra;
                DeviceEntry entry = (DeviceEntry) this.source;
                // The dialog closes before the device info screen opens for the chosen entry.
                dialog.dismiss();
                me.openDeviceInfo(entry);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Kind 0 stores the text field in source and the AlertDialog in extra, which is the layout
     * case 0 expects.
     */
    public ModeSelectListener(ActivityAddShareDeviceQRCode me, EditText editText, androidx.appcompat.app.AlertDialog dialog) {
        this.kind = 0;
        this.owner = me;
        this.source = editText;
        this.extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceAirConditionerSocketKP5C1 me, NumberPicker target, PopupWindow dialog) {
        kind = 1;
        owner = me;
        source = target;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceAirConditionerSocketSelectControlType me, NumberPicker target, PopupWindow dialog) {
        kind = 2;
        owner = me;
        source = target;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceAirConditionerSocketTVOrStbChannelList me, PopupWindow dialog, Pair channel) {
        kind = 3;
        owner = me;
        source = dialog;
        extra = channel;
    }

    /**
     * Unlike most overloads, the dialog goes into source and the binding into extra, matching the
     * casts in case 4.
     */
    public ModeSelectListener(ActivityDeviceThermostatKD5P5 me, BottomSheetColorDialog dialog, ThermostatDialogBinding binding) {
        kind = 4;
        owner = me;
        source = dialog;
        extra = binding;
    }

    /**
     * The three ActivityDeviceTimerV2Detail overloads differ only in binding type, which picks
     * kind 7, 6 or 5.
     */
    public ModeSelectListener(ActivityDeviceTimerV2Detail me, com.google.android.material.datepicker.NumberPickerBinding binding, BottomSheetColorDialog dialog) {
        kind = 7;
        owner = me;
        source = binding;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceTimerV2Detail me, DialogWeekConfigBinding binding, BottomSheetColorDialog dialog) {
        kind = 6;
        owner = me;
        source = binding;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceTimerV2Detail me, DialogTimePickerBinding binding, BottomSheetColorDialog dialog) {
        kind = 5;
        owner = me;
        source = binding;
        extra = dialog;
    }

    /**
     * The two KD5P602 overloads are told apart by ListView versus TimePicker, giving kinds 8 and
     * 9.
     */
    public ModeSelectListener(ActivityDeviceThermostatKD5P602TimerDetail me, ListView listView, BottomSheetColorDialog dialog) {
        kind = 8;
        owner = me;
        source = listView;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceThermostatKD5P602TimerDetail me, TimePicker timePicker, BottomSheetColorDialog dialog) {
        kind = 9;
        owner = me;
        source = timePicker;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceThermostatTimerDetail me, DialogWeekConfigBinding binding, BottomSheetColorDialog dialog) {
        kind = 10;
        owner = me;
        source = binding;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceThermostatTimerDetail me, DialogTimePickerBinding binding, BottomSheetColorDialog dialog) {
        kind = 11;
        owner = me;
        source = binding;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceThermostatKP01C5610Param me, com.fenmedex.uehome.databinding.ViewDialogThreeNumberPickerBinding binding, BottomSheetColorDialog dialog) {
        kind = 12;
        owner = me;
        source = binding;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceThermostatKD05P0631RealTimePower me, DialogPowerInputBinding binding, androidx.appcompat.app.AlertDialog dialog) {
        kind = 13;
        owner = me;
        source = binding;
        extra = dialog;
    }

    public ModeSelectListener(ActivityDeviceThermostatKD05P6032RealTimePower me, DialogPowerInputBinding binding, androidx.appcompat.app.AlertDialog dialog) {
        kind = 14;
        owner = me;
        source = binding;
        extra = dialog;
    }

    /**
     * Here the entry is source and the dialog is extra, the reverse of the argument order.
     */
    public ModeSelectListener(DeviceCenterFragment me, androidx.appcompat.app.AlertDialog dialog, DeviceEntry de) {
        kind = 15;
        owner = me;
        extra = dialog;
        source = de;
    }
}
