/*
 * Handles every tap on the timer detail screen, with type choosing the action: 0 goes back, and 1
 * packs the current settings into JSON and returns them as the activity result. Type 2 opens a
 * time picker, 3 a weekday picker and 4 a power picker, while 5, 6, 7 and any other value open
 * pickers for mode, temperature, fan and swing. Each option picker reads the activity's current
 * value, opens a BottomSheetColorDialog, and wires a change listener, label formatter and confirm
 * listener that share one options list. Confirming writes back to the activity's mode,
 * temperature, fan or swing value, which the save branch later reads.
 */
package app.timer.detail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.DialogDismissListener;
import com.fenmedex.app.PickerFormatter;
import com.fenmedex.app.PowerPickerChangeListener;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2Detail;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.binding2.DialogTimePickerBinding;
import app.binding2.DialogWeekConfigBinding;
import app.dialog.BottomSheetColorDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public final class TimerDetailClickListener implements View.OnClickListener {

    public final int type;
    public final ActivityDeviceTimerV2Detail activity;

    /**
     * Every type, including unknown ones, only keeps the activity; type is interpreted in onClick.
     */
    public TimerDetailClickListener(final ActivityDeviceTimerV2Detail activity, final int type) {
        this.type = type;
        switch (type) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                // Builds the result payload from the activity state. Time, week and power are read
                // with unboxing casts, so all three must hold values before save is tapped.
                final ObjectNode root = JsonUtils.newObjectNode();
                root.put("t", (Integer) activity.time.getValue());
                root.put("week", (Integer) activity.week.getValue());
                final int power = (Integer) activity.power.getValue();
                // k_close is true only for power 0 or below. Power 0 sends k_close true with no
                // mode, temp, fan or bf; power 1 sends k_close false and still omits them; power 2
                // adds whichever options are present.
                root.put("k_close", power < 1);
                // mode, temperature, fan and swing are only sent for power levels of 2 and above
                if (power >= 2
                        && activity.mode != null && ((Optional) activity.mode.getValue()).isPresent()) {
                    root.put("mode", ((TimerModeOption) ((Optional) activity.mode.getValue()).get()).value);
                }
                if (power >= 2
                        && activity.temperature != null && ((Optional) activity.temperature.getValue()).isPresent()) {
                    // The temperature string is sent twice: temp truncates it through float to an
                    // int, so "26.5" gives 26, while temp_s keeps the exact text.
                    final String temperature = (String) ((Optional) activity.temperature.getValue()).get();
                    root.put("temp", (int) Float.parseFloat(temperature));
                    root.put("temp_s", temperature);
                }
                if (power >= 2
                        && activity.fan != null && ((Optional) activity.fan.getValue()).isPresent()) {
                    root.put("fan", ((FanOption) ((Optional) activity.fan.getValue()).get()).value);
                }
                if (power >= 2
                        && activity.swing != null && ((Optional) activity.swing.getValue()).isPresent()) {
                    root.put("bf", ((ModeSelectListener) ((Optional) activity.swing.getValue()).get()).value);
                }
                // enable copies the activity's enabled flag whatever the power level.
                root.put("enable", activity.enabled);
                final Intent intent = new Intent();
                // The caller gets the JSON text under "data" and the entry position under "index".
                // The result code -1 is Activity.RESULT_OK, and finish() closes the screen right
                // after.
                intent.putExtra("data", root.toString());
                intent.putExtra("index", activity.index);
                activity.setResult(-1, intent);
                activity.finish();
                break;
            }
            case 2: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                // time is stored as minutes of the day
                final int time = (Integer) activity.time.getValue();
                final DialogTimePickerBinding picker = DialogTimePickerBinding.inflate(LayoutInflater.from(activity));
                final BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRootLayout());
                // The picker opens in 24-hour mode at time / 60 hours and time % 60 minutes, so a
                // stored 485 starts at 08:05. TimeChangeListener type 0 mirrors each change into
                // tertiaryView. The secondary button's handler is given the activity, binding and
                // dialog.
                dialog.show();
                ((TimePicker) picker.toolbar).setIs24HourView(Boolean.TRUE);
                ((TimePicker) picker.toolbar).setOnTimeChangedListener(new TimeChangeListener(picker, 0));
                ((TimePicker) picker.toolbar).setCurrentHour(time / 60);
                ((TimePicker) picker.toolbar).setCurrentMinute(time % 60);
                ((Button) picker.primaryView).setOnClickListener(new DialogDismissListener(dialog, 13));
                ((Button) picker.secondaryView).setOnClickListener(new com.fenmedex.app.ModeSelectListener(activity, picker, dialog));
                break;
            }
            case 3: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final int weeks = (Integer) activity.week.getValue();
                // bit i of the week mask marks day i, starting with Sunday
                final boolean[] checks = new boolean[7];
                for (int i = 0; i < 7; ++i) {
                    // Example: a mask of 34 (binary 0100010) sets checks[1] and checks[5], so
                    // Monday and Friday start ticked; bits above 6 are ignored.
                    checks[i] = (weeks >> i & 0b1) != 0;
                }
                final DialogWeekConfigBinding picker = DialogWeekConfigBinding.inflate(LayoutInflater.from(activity));
                final BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRootLayout());
                dialog.show();
                final List<String> labels = Arrays.asList(
                        activity.getString(R.string.label_sunday_long),
                        activity.getString(R.string.label_monday_long),
                        activity.getString(R.string.label_tuesday_long),
                        activity.getString(R.string.label_wednesday_long),
                        activity.getString(R.string.label_thursday_long),
                        activity.getString(R.string.label_friday_long),
                        activity.getString(R.string.label_saturday_long)
                );
                ((ListView) picker.quaternaryView).setChoiceMode(2);
                // Choice mode 2 is ListView.CHOICE_MODE_MULTIPLE, so several days can be ticked.
                // The labels are in the same Sunday-first order as the mask bits, so row i matches
                // bit i.
                final ArrayAdapter<String> adapt = new ArrayAdapter<>(activity, R.layout.view_list_item_week, R.id.text1, labels);
                ((ListView) picker.quaternaryView).setAdapter(adapt);
                for (int i = 0; i < 7; ++i) {
                    ((ListView) picker.quaternaryView).setItemChecked(i, checks[i]);
                }
                ((Button) picker.primaryView).setOnClickListener(new DialogDismissListener(dialog, 15));
                ((Button) picker.secondaryView).setOnClickListener(new com.fenmedex.app.ModeSelectListener(activity, picker, dialog));
                break;
            }
            case 4: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                // Power is picked as a number, not from an options list. setupPicker gets a fixed
                // 2 where the option pickers pass options.size() - 1, labels come from
                // PickerFormatter, and textValue starts as describePower of the stored level.
                final int selected = (Integer) activity.power.getValue();
                final NumberPickerBinding picker = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                final BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRoot());
                dialog.show();
                ((TextView) picker.textTitle).setText(R.string.text_status);
                ((TextView) picker.textValue).setText(activity.describePower(selected));
                ((NumberPicker) picker.numberPicker).setOnValueChangedListener(new PowerPickerChangeListener(activity, picker));
                activity.setupPicker((NumberPicker) picker.numberPicker, 2, selected, new PickerFormatter(activity));
                ((Button) picker.buttonCancel).setOnClickListener(new DialogDismissListener(dialog, 17));
                ((Button) picker.buttonConfirm).setOnClickListener(new com.fenmedex.app.ModeSelectListener(activity, picker, dialog));
                break;
            }
            case 5: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                // An empty list is used when the provider has no modes. If no mode is stored
                // either, orElseGet then calls options.get(0) on that list and throws, so this
                // branch needs at least one mode option or a stored mode.
                final List<TimerModeOption> options = activity.optionProvider.modeOptions(activity).orElse(new ArrayList<>());
                final TimerModeOption selected = (TimerModeOption) ((Optional) activity.mode.getValue()).orElseGet(() -> options.get(0));
                // The loop matches by value, not identity, and keeps the last match. With mode
                // values 0, 1 and 4 and a stored mode of value 4, the picker opens at index 2; an
                // unmatched mode leaves it at 0.
                int index = 0;
                for (int i = 0; i < options.size(); ++i) {
                    if (selected.value == options.get(i).value) {
                        index = i;
                    }
                }
                final NumberPickerBinding picker = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                final BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRoot());
                dialog.show();
                ((TextView) picker.textTitle).setText(activity.getString(R.string.button_mode));
                ((TextView) picker.textValue).setText(selected.label);
                ((NumberPicker) picker.numberPicker).setOnValueChangedListener(new PickerValueChangeListener(picker, options, 0));
                // The same options list feeds the change listener, formatter and confirm listener,
                // all with type 0, so index i means the same mode in each.
                activity.setupPicker((NumberPicker) picker.numberPicker, options.size() - 1, index, new PickerLabelFormatter(options, 0));
                ((Button) picker.buttonCancel).setOnClickListener(new DialogDismissListener(dialog, 12));
                ((Button) picker.buttonConfirm).setOnClickListener(new PickerConfirmListener(activity, picker, options, dialog, 0));
                break;
            }
            case 6: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                // Temperature choices are requested for the current mode (null when none is set)
                // and the activity's tempMin and tempMax.
                final List<String> options = activity.optionProvider.tempOptions((TimerModeOption) ((Optional) activity.mode.getValue()).orElse(null), activity.tempMin, activity.tempMax).orElse(new ArrayList<>());
                final String selected = (String) ((Optional) activity.temperature.getValue()).orElseGet(() -> options.get(0));
                // indexOf compares strings, so the stored text must equal an option exactly. When
                // it does not, indexOf gives -1, and that -1 goes to setupPicker unchanged.
                final int index = options.indexOf(selected);
                final NumberPickerBinding picker = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                final BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRoot());
                dialog.show();
                ((TextView) picker.textTitle).setText(activity.getString(R.string.label_status_temperature));
                ((TextView) picker.textValue).setText(String.format(Locale.getDefault(), "%s℃", selected));
                ((NumberPicker) picker.numberPicker).setOnValueChangedListener(new PickerValueChangeListener(picker, options, 3));
                // Type 3 is none of 0, 1 or 2, so the change listener, formatter and confirm
                // listener all take their temperature branches.
                activity.setupPicker((NumberPicker) picker.numberPicker, options.size() - 1, index, new PickerLabelFormatter(options, 3));
                ((Button) picker.buttonCancel).setOnClickListener(new DialogDismissListener(dialog, 18));
                ((Button) picker.buttonConfirm).setOnClickListener(new PickerConfirmListener(activity, picker, options, dialog, 3));
                break;
            }
            case 7: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                // Fan choices are requested for the current mode, or for null when none is set.
                final List<FanOption> options = activity.optionProvider.fanOptions(activity, (TimerModeOption) ((Optional) activity.mode.getValue()).orElse(null)).orElse(new ArrayList<>());
                // Unlike the mode branch, orElse evaluates options.get(0) before looking at the
                // stored fan, so an empty fan list throws here even when a fan is already chosen.
                final FanOption selected = (FanOption) ((Optional) activity.fan.getValue()).orElse(options.get(0));
                // As for mode, the loop matches by value, keeps the last equal entry and falls
                // back to index 0.
                int index = 0;
                for (int i = 0; i < options.size(); ++i) {
                    if (selected.value == options.get(i).value) {
                        index = i;
                    }
                }
                final NumberPickerBinding picker = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                final BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRoot());
                dialog.show();
                ((TextView) picker.textTitle).setText(activity.getString(R.string.button_fan));
                ((TextView) picker.textValue).setText(selected.label);
                ((NumberPicker) picker.numberPicker).setOnValueChangedListener(new PickerValueChangeListener(picker, options, 1));
                activity.setupPicker((NumberPicker) picker.numberPicker, options.size() - 1, index, new PickerLabelFormatter(options, 1));
                ((Button) picker.buttonCancel).setOnClickListener(new DialogDismissListener(dialog, 14));
                ((Button) picker.buttonConfirm).setOnClickListener(new PickerConfirmListener(activity, picker, options, dialog, 1));
                break;
            }
            // Any type above 7 opens the swing picker. Its options come from swingOptions for the
            // current mode and use the app.timer.detail ModeSelectListener type, read through its
            // value and label.
            default: {
                final ActivityDeviceTimerV2Detail activity = this.activity;
                final List<ModeSelectListener> options = activity.optionProvider.swingOptions(activity, (TimerModeOption) ((Optional) activity.mode.getValue()).orElse(null)).orElse(new ArrayList<>());
                // As with fan, orElse evaluates options.get(0) eagerly, so the swing list must not
                // be empty.
                final ModeSelectListener selected = (ModeSelectListener) ((Optional) activity.swing.getValue()).orElse(options.get(0));
                int index = 0;
                for (int i = 0; i < options.size(); ++i) {
                    if (selected.value == options.get(i).value) {
                        index = i;
                    }
                }
                final NumberPickerBinding picker = NumberPickerBinding.inflate(LayoutInflater.from(activity));
                final BottomSheetColorDialog dialog = new BottomSheetColorDialog(activity);
                dialog.setContentView(picker.getRoot());
                dialog.show();
                ((TextView) picker.textTitle).setText(activity.getString(R.string.text_swing_wind));
                ((TextView) picker.textValue).setText(selected.label);
                ((NumberPicker) picker.numberPicker).setOnValueChangedListener(new PickerValueChangeListener(picker, options, 2));
                // Type 2 makes the shared helpers treat the entries as swing options.
                activity.setupPicker((NumberPicker) picker.numberPicker, options.size() - 1, index, new PickerLabelFormatter(options, 2));
                ((Button) picker.buttonCancel).setOnClickListener(new DialogDismissListener(dialog, 16));
                ((Button) picker.buttonConfirm).setOnClickListener(new PickerConfirmListener(activity, picker, options, dialog, 2));
                break;
            }
        }
    }
}
