/*
 * Edits one time period in a window pinned to the bottom of the screen: a start time, an end time
 * and a number picked from a horizontal list. onCreate unpacks the incoming "value" extra into the
 * hour, minute and duration fields and sets the pickers from them. It then attaches
 * TimePickerValueListener codes 0 to 3 to the start hour, start minute, end hour and end minute
 * pickers, an ActionDispatcher to the horizontal picker, and TimePickerClickListener codes 0 and 1
 * to cancel and complete. onCompleteClick packs the fields back into one int and returns it with
 * RESULT_OK, or shows a toast and stays open when start is not before end.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import app.action.ActionDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import com.fenmedex.uehome.databinding.ActivityThermostatSmartSetTimeDialogBinding;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;
import java.lang.reflect.Field;
import java.util.ArrayList;
import viewbinding.ViewFinder;

public class ActivityDeviceThermostatSmartConfig3SetTimeDialog extends AppCompatActivity {
    public static final int DEFAULT_END_LIMIT = 0;
    /**
     * Applied to both minute pickers.
     */
    public NumberPicker.Formatter formatter = PickerValueFormatter.minutePadFormatter;
    /**
     * onCompleteClick uses only the remainder of this value and of endMinute after division by 2.
     */
    public int startMinute;
    public int endMinute;
    public int startHour;
    public int endHour;
    /**
     * Low byte of the packed value; it must stay below 256 or it spills into the start byte when
     * packed.
     */
    public int duration;
    public ActivityThermostatSmartSetTimeDialogBinding binding;

    /**
     * Read from "group_time_index" and returned unchanged as "number"; -1 when the extra is
     * missing.
     */
    public int groupTimeIndex;
    /**
     * Upper end of the horizontal picker's list, from the "tempLimit" extra; -1 when missing, in
     * which case 86 is used.
     */
    public int tempLimit;

    /**
     * Turns each time into a slot number, 2 × hour + (minute % 2), and packs duration, start slot
     * and end slot into one int. Example: start hour 8 with minute index 1 gives slot 17, end hour
     * 17 with index 0 gives 34, and duration 20 packs to 20 | 17<<8 | 34<<16 = 2232596.
     */
    public void onCompleteClick(View view) {
        Intent intent = new Intent();

        int start = 2 * startHour + (startMinute % 2);
        int end = 2 * endHour + (endMinute % 2);
        // an end of 00:00 counts as the end of the day
        if (end == 0) {
            end = 48;
        }
        int value;
        // Equal slots are rejected as well, for example start and end both 17.
        if (start >= end) {
            Toast.makeText(this, R.string.msg_smart_set_time_value_limit, Toast.LENGTH_LONG).show();
            value = -1;
        } else {
            // low byte: duration, second byte: start slot, third byte: end slot
            value = duration | (start << 8) | (end << 16);
        }
        // A packed value is never negative, so -1 marks only the rejected case; then no result is
        // set and the dialog stays open.
        if (value != -1) {
            intent.putExtra("value", value);
            intent.putExtra("number", groupTimeIndex);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_thermostat_smart_set_time_dialog, null, false);
        // missingId follows each lookup so the exception names the first view that is absent.
        int missingId = R.id.horizontal_picker_temp;
        CustomHorizontalPicker tempPicker =
                (CustomHorizontalPicker) ViewFinder.findChildViewById(view, R.id.horizontal_picker_temp);
        if (tempPicker != null) {
            missingId = R.id.imageButtonCancel;
            ImageButton cancelButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.imageButtonCancel);
            if (cancelButton != null) {
                missingId = R.id.imageButtonComplete;
                ImageButton completeButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.imageButtonComplete);
                if (completeButton != null) {
                    missingId = R.id.pickerEndHour;
                    NumberPicker endHourPicker = (NumberPicker) ViewFinder.findChildViewById(view, R.id.pickerEndHour);
                    if (endHourPicker != null) {
                        missingId = R.id.pickerEndMinute;
                        NumberPicker endMinutePicker =
                                (NumberPicker) ViewFinder.findChildViewById(view, R.id.pickerEndMinute);
                        if (endMinutePicker != null) {
                            missingId = R.id.pickerStartHour;
                            NumberPicker startHourPicker =
                                    (NumberPicker) ViewFinder.findChildViewById(view, R.id.pickerStartHour);
                            if (startHourPicker != null) {
                                missingId = R.id.pickerStartMinute;
                                NumberPicker startMinutePicker =
                                        (NumberPicker) ViewFinder.findChildViewById(view, R.id.pickerStartMinute);
                                if (startMinutePicker != null) {
                                    binding = new ActivityThermostatSmartSetTimeDialogBinding((LinearLayout) view, tempPicker, cancelButton, completeButton,
                                            endHourPicker, endMinutePicker, startHourPicker, startMinutePicker);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(binding.getRoot());

        // Sizes the window to 60% of the screen height and the full width, for example 1200 px
        // high on a 2000 px tall screen, with the content behind dimmed at 0.3.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        lp.height = (int) (point.y * 0.6);
        lp.width = (int) (point.x * 1.0);
        lp.alpha = 1.0f;
        lp.dimAmount = 0.3f;

        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM); //可以设置显示的位置


        Intent intent = getIntent();
        tempLimit = intent.getIntExtra("tempLimit", -1);
        int value = intent.getIntExtra("value", -1);
        groupTimeIndex = intent.getIntExtra("group_time_index", -1);
        // Unpacks the layout that onCompleteClick writes: 2232596 gives duration 20, start slot 17
        // (hour 8, minute index 1) and end slot 34 (hour 17, minute index 0). A missing extra (-1)
        // or 0 falls to the defaults.
        if (value > 0) {
            duration = value & 0xFF;
            int start = (value >> 8) & 0xFF;
            int end = (value >> 16) & 0xFF;
            startHour = start / 2;
            startMinute = start % 2;
            endHour = end / 2;
            endMinute = end % 2;
        } else {
            // Defaults: duration 5, which is the first entry of the horizontal list, and both
            // times at hour 0 with minute index 0.
            duration = 5;
            startHour = 0;
            startMinute = 0;
            endHour = 0;
            endMinute = 0;
        }
        ((NumberPicker) binding.endHourPicker).setMinValue(0);
        ((NumberPicker) binding.endHourPicker).setMaxValue(23);
        ((NumberPicker) binding.endHourPicker).setValue(endHour);
        ((NumberPicker) binding.endHourPicker).setFocusable(false);
        ((NumberPicker) binding.endHourPicker).setDescendantFocusability(
                NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        ((NumberPicker) binding.endMinutePicker).setMinValue(0);
        ((NumberPicker) binding.endMinutePicker).setMaxValue(5);
        ((NumberPicker) binding.endMinutePicker).setValue(endMinute);
        ((NumberPicker) binding.endMinutePicker).setFocusable(false);
        ((NumberPicker) binding.endMinutePicker).setDescendantFocusability(
                NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ((NumberPicker) binding.endMinutePicker).setFormatter(formatter);
        // Above, the hour pickers span 0..23 and the minute pickers 0..5, with focus blocked so
        // values change by scrolling rather than typing. This block reaches NumberPicker's private
        // mInputText field by reflection and removes its input filters; if the field is absent or
        // inaccessible, the exception is printed and setup goes on with the filters in place.
        try {
            NumberPicker picker = (NumberPicker) binding.endMinutePicker;
            Field f = NumberPicker.class.getDeclaredField("mInputText");
            f.setAccessible(true);
            EditText inputText = (EditText) f.get(picker);
            inputText.setFilters(new InputFilter[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((NumberPicker) binding.startHourPicker).setMinValue(0);
        ((NumberPicker) binding.startHourPicker).setMaxValue(23);
        ((NumberPicker) binding.startHourPicker).setValue(startHour);
        ((NumberPicker) binding.startHourPicker).setFocusable(false);
        ((NumberPicker) binding.startHourPicker).setDescendantFocusability(
                NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        ((NumberPicker) binding.startMinutePicker).setMinValue(0);
        ((NumberPicker) binding.startMinutePicker).setMaxValue(5);
        ((NumberPicker) binding.startMinutePicker).setValue(startMinute);
        ((NumberPicker) binding.startMinutePicker).setFocusable(false);
        ((NumberPicker) binding.startMinutePicker).setDescendantFocusability(
                NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ((NumberPicker) binding.startMinutePicker).setFormatter(formatter);
        // Same reflection step for the start minute picker.
        try {
            NumberPicker picker = (NumberPicker) binding.startMinutePicker;

            Field f = NumberPicker.class.getDeclaredField("mInputText");
            f.setAccessible(true);
            EditText inputText = (EditText) f.get(picker);
            inputText.setFilters(new InputFilter[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Builds the list "5" through endLimit: with the default 86 that is 82 entries, and a
        // tempLimit below 5 leaves it empty.
        int endLimit = tempLimit != -1 ? tempLimit : 86;
        ArrayList<String> temps = new ArrayList<>();
        for (int i = 5; i <= endLimit; i++) {
            temps.add(String.valueOf(i));
        }
        // indexOf gives -1 when duration is not in the list, and that is clamped to 0, the entry
        // "5"; a duration of 20 gives index 15.
        int index = Math.max(0, temps.indexOf(String.valueOf(duration)));
        ((CustomHorizontalPicker) binding.tempPicker).setData(temps);
        ((CustomHorizontalPicker) binding.tempPicker).setCurrentIndex(index);


        ((NumberPicker) binding.startHourPicker).setOnValueChangedListener(
                new TimePickerValueListener(this, 0));
        ((NumberPicker) binding.startMinutePicker).setOnValueChangedListener(
                new TimePickerValueListener(this, 1));
        ((NumberPicker) binding.endHourPicker).setOnValueChangedListener(
                new TimePickerValueListener(this, 2));
        ((NumberPicker) binding.endMinutePicker).setOnValueChangedListener(
                new TimePickerValueListener(this, 3));
        ((CustomHorizontalPicker) binding.tempPicker).setOnValueChangeListener(
                new ActionDispatcher(this));
        ((ImageButton) binding.cancelButton).setOnClickListener(
                new TimePickerClickListener(this, 0));
        ((ImageButton) binding.completeButton).setOnClickListener(
                new TimePickerClickListener(this, 1));
    }
}
