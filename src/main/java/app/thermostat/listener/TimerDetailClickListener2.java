/*
 * Drives the KD5P602 timer detail screen: each instance is bound to one action number that decides
 * what a tap does. The actions go back, save, or open bottom-sheet pickers for time, weekdays,
 * power, mode and temperature. The picker branches read the current value from one of the
 * activity's fields, preload the picker with it and attach an OK listener that writes the chosen
 * value back to that field. The save branch reads all fields into one JSON object and returns it
 * to the caller. Power, mode and temperature use -1 to mean unset, and both the save branch and
 * the picker branches guard against it.
 */
package app.thermostat.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.dialog.BottomSheetColorDialog;
import app.timer.detail.TimeChangeListener;

import com.fenmedex.app.ModeSelectListener;
import com.fenmedex.app.DialogDismissListener;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.PickerValueListener;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件类
 */
public final class TimerDetailClickListener2 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 back, 1 save, 2 time, 3 weekdays, 4 power, 5 mode, and any
     * other value temperature.
     */
    public final int action;
    public final ActivityDeviceThermostatKD5P602TimerDetail activity;

    public TimerDetailClickListener2(ActivityDeviceThermostatKD5P602TimerDetail activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            //保存定时设置 并返回
            case 1: {

                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;
                JSONObject timerJson = new JSONObject();
                try {
                    timerJson.put("t", a.timeField.getValue());
                    timerJson.put("week", a.weekField.getValue());
                    int power = (int) a.powerField.getValue();
                    // k_close is true for power values below 1, and in that case mode and
                    // temperature are left out entirely.
                    timerJson.put("k_close", power < 1);
                    if (power >= 1) {
                        // Mode and temperature are written only if the activity has those fields
                        // and their values are not the -1 used for unset, so a device without them
                        // produces JSON without these keys.
                        if (a.modeField != null) {
                            int mode = (int) a.modeField.getValue();
                            if (mode >= 0) {
                                timerJson.put("mode", mode);
                            }
                        }
                        if (a.tempField != null) {
                            int temp = (int) a.tempField.getValue();
                            if (temp >= 0) {
                                timerJson.put("temp", temp);
                            }
                        }
                    }
                    timerJson.put("enable", a.enabled);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The result holds the JSON text under data and the activity's index under index;
                // finish returns both to the screen that started this one.
                Intent intent = new Intent();
                intent.putExtra("data", timerJson.toString());
                intent.putExtra("index", a.index);
                a.setResult(Activity.RESULT_OK, intent);
                a.finish();
                break;
            }

            //设置时间
            case 2: {
                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;

                int time = (int) a.timeField.getValue();

                View dialogView = View.inflate(a, R.layout.view_dialog_time_picker, null);

                TextView messageText = dialogView.findViewById(R.id.text_message);
                TimePicker timePicker = dialogView.findViewById(R.id.time_picker);
                Button buttonClose = dialogView.findViewById(R.id.button_close);
                Button buttonOk = dialogView.findViewById(R.id.button_ok);

                BottomSheetColorDialog popupDialog = new BottomSheetColorDialog(a);
                popupDialog.setContentView(dialogView);
                popupDialog.show();

                // The 24-hour view shows hours 0 to 23 without AM/PM.
                timePicker.setIs24HourView(Boolean.TRUE);
                timePicker.setOnTimeChangedListener(new TimeChangeListener(messageText));
                // The stored time is split into hours and minutes: 450 gives 7 and 30.
                int h = time / 60;
                int m = time % 60;
                timePicker.setCurrentHour(h);
                timePicker.setCurrentMinute(m);

                buttonClose.setOnClickListener(new DialogDismissListener(popupDialog, 27));
                buttonOk.setOnClickListener(new ModeSelectListener(a, timePicker, popupDialog));
                break;
            }

            //切换星期窗口
            case 3: {
                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;
                final int w = (int) a.weekField.getValue();

                // The week value is a bitmask with bit 0 for Sunday up to bit 6 for Saturday,
                // matching the order of the list below: 65 (binary 1000001) checks Sunday and
                // Saturday.
                final boolean[] status = new boolean[7];
                for (int i = 0; i < status.length; i += 1) {
                    status[i] = 0 != ((w >> i) & 1);
                }

                View dialogView = View.inflate(a, R.layout.view_dialog_week_config, null);

                ListView listView = dialogView.findViewById(R.id.list_view);
                Button buttonClose = dialogView.findViewById(R.id.button_close);
                Button buttonOk = dialogView.findViewById(R.id.button_ok);

                BottomSheetColorDialog popupDialog = new BottomSheetColorDialog(a);
                popupDialog.setContentView(dialogView);
                popupDialog.show();

                // The labels must stay in this order, since row i is checked from bit i of the
                // week value.
                List<String> items = new ArrayList<>();
                items.add(a.getString(R.string.label_sunday_long));
                items.add(a.getString(R.string.label_monday_long));
                items.add(a.getString(R.string.label_tuesday_long));
                items.add(a.getString(R.string.label_wednesday_long));
                items.add(a.getString(R.string.label_thursday_long));
                items.add(a.getString(R.string.label_friday_long));
                items.add(a.getString(R.string.label_saturday_long));
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(a, R.layout.view_list_item_week, R.id.text1, items);
                listView.setAdapter(adapter);

                // Only the low seven bits are read, so any higher bits in the week value do not
                // show in the dialog.
                for (int i = 0; i < status.length; i += 1) {
                    listView.setItemChecked(i, status[i]);
                }

                buttonClose.setOnClickListener(new DialogDismissListener(popupDialog, 25));
                buttonOk.setOnClickListener(new ModeSelectListener(a, listView, popupDialog));
                break;
            }

            //切换开关窗口
            case 4: {
                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;
                final int power = (int) a.powerField.getValue();

                View dialogView = View.inflate(a, R.layout.view_dialog_simple_number_picker, null);
                TextView actionText = dialogView.findViewById(R.id.text_action);
                NumberPicker numberPicker = dialogView.findViewById(R.id.number_picker);
                Button buttonClose = dialogView.findViewById(R.id.button_close);
                Button buttonOk = dialogView.findViewById(R.id.button_ok);

                BottomSheetColorDialog popupDialog = new BottomSheetColorDialog(a);
                popupDialog.setContentView(dialogView);
                popupDialog.show();

                // Power uses a picker from 0 to 1. The value listener and formatter with mode 0
                // show the off or on text, and OK listener action 1 stores the choice and clears
                // mode and temperature when off.
                actionText.setText(a.powerText(power));
                numberPicker.setOnValueChangedListener(new TimerDetailValueListener2(a, actionText, 0));
                a.setupPicker(numberPicker, 0, 1, power, new TimerDetailFormatter2(a, 0));
                buttonClose.setOnClickListener(new DialogDismissListener(popupDialog, 28));
                buttonOk.setOnClickListener(new TimerDetailOkListener(a, numberPicker, popupDialog, 1));
                break;
            }

            //切换模式窗口
            case 5: {
                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;
                // Clamped to 0 because -1 marks an unset mode and is not a valid index into
                // modeArray; for example, -1 opens the picker at the first mode.
                final int mode = Math.max((int) a.modeField.getValue(), 0);
                View dialogView = View.inflate(a, R.layout.view_dialog_simple_number_picker, null);
                TextView titleText = dialogView.findViewById(R.id.text_title);
                TextView actionText = dialogView.findViewById(R.id.text_action);
                NumberPicker numberPicker = dialogView.findViewById(R.id.number_picker);
                Button buttonClose = dialogView.findViewById(R.id.button_close);
                Button buttonOk = dialogView.findViewById(R.id.button_ok);

                BottomSheetColorDialog popupDialog = new BottomSheetColorDialog(a);
                popupDialog.setContentView(dialogView);
                popupDialog.show();

                titleText.setText(a.getString(R.string.button_mode));
                actionText.setText(a.modeArray[mode]);
                numberPicker.setOnValueChangedListener(new TimerDetailValueListener2(a, actionText, 1));
                // The range covers every entry of modeArray. Mode 1 in the value listener and
                // formatter shows the mode names, and OK action 2 stores the chosen index.
                a.setupPicker(numberPicker, 0, a.modeArray.length - 1, mode, new TimerDetailFormatter2(a, 1));
                buttonClose.setOnClickListener(new DialogDismissListener(popupDialog, 29));
                buttonOk.setOnClickListener(new TimerDetailOkListener(a, numberPicker, popupDialog, 2));
                break;
            }

            //切换温度窗口
            default: {
                final ActivityDeviceThermostatKD5P602TimerDetail a = activity;
                // An unset -1 temperature, or any value under tempMin, starts the picker at
                // tempMin: with tempMin 5, -1 opens at 5.
                int value = Math.max((int) a.tempField.getValue(), a.tempMin);
                View dialogView = View.inflate(a, R.layout.view_dialog_simple_number_picker, null);

                TextView titleText = dialogView.findViewById(R.id.text_title);
                TextView actionText = dialogView.findViewById(R.id.text_action);
                NumberPicker numberPicker = dialogView.findViewById(R.id.number_picker);
                Button buttonClose = dialogView.findViewById(R.id.button_close);
                Button buttonOk = dialogView.findViewById(R.id.button_ok);

                BottomSheetColorDialog popupDialog = new BottomSheetColorDialog(a);
                popupDialog.setContentView(dialogView);
                popupDialog.show();

                titleText.setText(a.getString(R.string.label_status_temperature));
                // The label shows the start value in degrees Celsius, formatted with the default
                // locale.
                actionText.setText(String.format(Locale.getDefault(), "%d℃", value));
                numberPicker.setOnValueChangedListener(new PickerValueListener(actionText));
                a.setupPicker(numberPicker, a.tempMin, a.tempMax, value, PickerValueFormatter.zeroOrThirtyFourFormatter);
                buttonClose.setOnClickListener(new DialogDismissListener(popupDialog, 26));
                // OK action 0 writes the picker value into tempField.
                buttonOk.setOnClickListener(new TimerDetailOkListener(a, numberPicker, popupDialog, 0));
                break;
            }
        }
    }
}
