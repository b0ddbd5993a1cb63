/*
 * Handles the clicks of the thermostat timer detail screen, with the branch picked by a kind fixed
 * at construction. The edited timer lives in the activity's observable values for time, week,
 * power, mode, temperature and fan. Each picker kind opens a bottom-sheet dialog seeded from one
 * of these values, and its confirm button writes the choice back. Kind 1 gathers the values into
 * JSON and returns it, with the timer index, as the activity result.
 */
package listener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.ModeSelectListener;
import com.fenmedex.app.device.ActivityDeviceThermostatTimerDetail;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import com.google.android.material.datepicker.NumberPickerBinding;

import java.util.Arrays;
import java.util.List;

import app.binding2.DialogTimePickerBinding;
import app.binding2.DialogWeekConfigBinding;
import app.device.listener.PickerConfirmListener;
import app.dialog.BottomSheetColorDialog;
import app.thermostat.listener.DismissClickListener;

/**
 * Clicks of the thermostat timer detail screen. Kind 0 leaves without saving, 1 returns the edited
 * timer, 2 to 7 open the time, week, power, mode, temperature and fan pickers, and 8 confirms the
 * temperature picker.
 */
public final class ThermostatClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 7 come from the first constructor, and 8 comes only from the second.
     */
    public final int kind;
    public final ActivityDeviceThermostatTimerDetail activity;
    /**
     * picker and dialog are set only by the second constructor, and only the default branch reads
     * them.
     */
    public final NumberPickerBinding picker;
    public final BottomSheetColorDialog dialog;

    public ThermostatClickListener(ActivityDeviceThermostatTimerDetail activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.picker = null;
        this.dialog = null;
    }

    /**
     * Confirm button of the temperature picker: the picked position selects the text in
     * temp_array.
     */
    public ThermostatClickListener(ActivityDeviceThermostatTimerDetail activity, NumberPickerBinding picker, BottomSheetColorDialog dialog) {
        this.kind = 8;
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {
                // Same keys as the timer list shows: mode, temperature and fan only for power 2.
                ObjectNode root = JsonUtils.newObjectNode();
                // t is minutes since midnight, the same unit that case 2 splits into hour and
                // minute.
                root.put("t", (Integer) activity.timeValue.getValue());
                root.put("week", (Integer) activity.weekValue.getValue());
                int power = (Integer) activity.powerValue.getValue();
                // k_close is true only for power 0; power 1 gives k_close false and no mode,
                // temperature or fan keys.
                root.put("k_close", power == 0);
                if (power == 2) {
                    // A negative mode or fan is left out of the result, and so is an empty
                    // temperature string.
                    if (activity.modeValue != null && (Integer) activity.modeValue.getValue() >= 0) {
                        root.put("mode", (Integer) activity.modeValue.getValue());
                    }
                    if (activity.tempValue != null && !((String) activity.tempValue.getValue()).isEmpty()) {
                        String temperature = (String) activity.tempValue.getValue();
                        // temp keeps the whole-degree part and temp_s keeps the text as picked;
                        // for example "22.5" gives temp 22 and temp_s "22.5".
                        root.put("temp", (int) Float.parseFloat(temperature));
                        root.put("temp_s", temperature);
                    }
                    if (activity.fanValue != null && (Integer) activity.fanValue.getValue() >= 0) {
                        root.put("fan", (Integer) activity.fanValue.getValue());
                    }
                }
                // enable is copied from the activity for every power value.
                root.put("enable", activity.enabled);
                Intent intent = new Intent();
                intent.putExtra("data", root.toString());
                intent.putExtra("index", activity.timerIndex);
                // -1 is Activity.RESULT_OK; index tells the caller which timer the data replaces.
                activity.setResult(-1, intent);
                activity.finish();
                break;
            }
            case 2: {
                int time = (Integer) activity.timeValue.getValue();
                DialogTimePickerBinding timeBinding = DialogTimePickerBinding.inflate(LayoutInflater.from(activity));
                BottomSheetColorDialog timeDialog = new BottomSheetColorDialog(activity);
                timeDialog.setContentView(timeBinding.getRootLayout());
                timeDialog.show();
                TimePicker timePicker = (TimePicker) timeBinding.toolbar;
                timePicker.setIs24HourView(Boolean.TRUE);
                // The stored minutes are split into a 24-hour time; for example 450 gives hour 7
                // and minute 30.
                timePicker.setCurrentHour(time / 60);
                timePicker.setCurrentMinute(time % 60);
                ((Button) timeBinding.primaryView).setOnClickListener(new DismissClickListener(timeDialog, 0));
                ((Button) timeBinding.secondaryView).setOnClickListener(new ModeSelectListener(activity, timeBinding, timeDialog));
                break;
            }
            case 3: {
                int week = (Integer) activity.weekValue.getValue();
                DialogWeekConfigBinding weekBinding = DialogWeekConfigBinding.inflate(LayoutInflater.from(activity));
                BottomSheetColorDialog weekDialog = new BottomSheetColorDialog(activity);
                weekDialog.setContentView(weekBinding.getRootLayout());
                weekDialog.show();
                // List position i is bit i of the week mask, Sunday first.
                List<String> labels = Arrays.asList(
                        activity.getString(R.string.label_sunday_long),
                        activity.getString(R.string.label_monday_long),
                        activity.getString(R.string.label_tuesday_long),
                        activity.getString(R.string.label_wednesday_long),
                        activity.getString(R.string.label_thursday_long),
                        activity.getString(R.string.label_friday_long),
                        activity.getString(R.string.label_saturday_long));
                ListView listView = (ListView) weekBinding.quaternaryView;
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                listView.setAdapter(new ArrayAdapter<>(activity, R.layout.view_list_item_week, R.id.text1, labels));
                // Each of the 7 rows is checked when its bit is set; for example week 65 (bits 0
                // and 6) checks Sunday and Saturday.
                for (int day = 0; day < 7; day++) {
                    listView.setItemChecked(day, ((week >> day) & 1) != 0);
                }
                ((Button) weekBinding.primaryView).setOnClickListener(new DismissClickListener(weekDialog, 1));
                ((Button) weekBinding.secondaryView).setOnClickListener(new ModeSelectListener(activity, weekBinding, weekDialog));
                break;
            }
            case 4: {
                int power = (Integer) activity.powerValue.getValue();
                // Power positions run from 0 to 2, and getPowerText supplies the label of each
                // one.
                showPicker(activity.getString(R.string.text_status), 2, power, activity::getPowerText, activity.powerValue);
                break;
            }
            case 5: {
                // A negative mode starts the picker at position 0; the picker covers every entry
                // of modeArray.
                int mode = Math.max(0, (Integer) activity.modeValue.getValue());
                String[] modes = activity.modeArray;
                showPicker(activity.getString(R.string.button_mode), modes.length - 1, mode, value -> modes[value], activity.modeValue);
                break;
            }
            case 6: {
                String[] temps = activity.tempArray;
                // The picker works on positions in tempArray; a value not found there (indexOf
                // gives -1) starts at position 0.
                int index = Math.max(0, Arrays.asList(temps).indexOf((String) activity.tempValue.getValue()));
                NumberPickerBinding tempBinding = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                BottomSheetColorDialog tempDialog = new BottomSheetColorDialog(activity);
                tempDialog.setContentView(tempBinding.getRoot());
                tempDialog.show();
                ((TextView) tempBinding.textTitle).setText(activity.getString(R.string.label_status_temperature));
                // Each position shows its text followed by ℃; for example "22" is shown as "22℃".
                activity.initNumberPicker((NumberPicker) tempBinding.numberPicker, 0, temps.length - 1, index, value -> String.format("%s℃", temps[value]));
                ((Button) tempBinding.buttonCancel).setOnClickListener(new DismissClickListener(tempDialog, 2));
                ((Button) tempBinding.buttonConfirm).setOnClickListener(new ThermostatClickListener(activity, tempBinding, tempDialog));
                break;
            }
            case 7: {
                // As with mode, a negative fan value starts the picker at 0, and the picker covers
                // every entry of fanArray.
                int fan = Math.max(0, (Integer) activity.fanValue.getValue());
                String[] fans = activity.fanArray;
                showPicker(activity.getString(R.string.button_fan), fans.length - 1, fan, value -> fans[value], activity.fanValue);
                break;
            }
            default: {
                int index = ((NumberPicker) picker.numberPicker).getValue();
                // tempValue takes the string at the picked position, which kind 1 later parses to
                // whole degrees; the dialog closes only after the value is stored.
                activity.tempValue.setValue(activity.tempArray[index]);
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * A bottom-sheet number picker from 0 to max; confirming stores the picked number in target.
     */
    private void showPicker(String title, int max, int selected, NumberPicker.Formatter formatter, ObservableValue target) {
        NumberPickerBinding numberBinding = NumberPickerBinding.inflate(LayoutInflater.from(activity));
        BottomSheetColorDialog numberDialog = new BottomSheetColorDialog(activity);
        numberDialog.setContentView(numberBinding.getRoot());
        numberDialog.show();
        ((TextView) numberBinding.textTitle).setText(title);
        // The picker starts at selected and labels each position from 0 to max with the formatter.
        activity.initNumberPicker((NumberPicker) numberBinding.numberPicker, 0, max, selected, formatter);
        ((Button) numberBinding.buttonCancel).setOnClickListener(new DismissClickListener(numberDialog, 3));
        ((Button) numberBinding.buttonConfirm).setOnClickListener(new PickerConfirmListener(numberDialog, numberBinding, target, 0));
    }
}
