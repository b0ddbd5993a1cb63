/*
 * Lets the user edit four whole-degree temperatures, passed in as a JSON array in the "temp_moni"
 * intent extra, one at a time with a single NumberPicker limited to 5 to 35. The shared field
 * selectedIndex (0 to 3) picks the entry under edit. updateVisibility shows that entry's pointer
 * image, loads its clamped value into the picker and calls updateSelection to highlight the
 * matching label pair. Each picker change is written back into the array at selectedIndex, and
 * updateTempLabels then redraws all four labels. onCreate must have built binding and parsed the
 * array before any of these methods run, since each one reads them.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.binding2.ThermostatKd5p602Binding;
import util.ActivityHelper;
import viewbinding.ViewFinder;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityAppTemperatureMonitor extends BaseActivity {


    /**
     * Starting value of selectedIndex, so the first array entry is the one under edit when the
     * screen opens.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Index into temperatures that the picker edits and that updateVisibility and updateSelection
     * highlight; their switch statements handle only 0 to 3.
     */
    public int selectedIndex = DEFAULT_INDEX;

    public ThermostatKd5p602Binding binding;

    /**
     * Parsed from the "temp_moni" extra in onCreate. Entries 0 to 3 feed the four labels and are
     * overwritten in place by valueChangeListener. If parsing fails, the field keeps its default
     * of null.
     */
    public JSONArray temperatures;


    /**
     * Writes every picker change straight into temperatures, so the array always holds the latest
     * edit. For example, with selectedIndex 2 and a scroll to 22, entry 2 becomes 22 and
     * textSetHighTemp is redrawn with 22.
     */
    public NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            try {
                // JSONArray.put(int, int) replaces the entry at that index and pads a shorter
                // array with nulls. It throws JSONException only for a negative index, and that
                // exception is printed and the value dropped.
                temperatures.put(selectedIndex, newVal);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Redraws all four labels from the array, so the edited one shows the value just
            // stored.
            updateTempLabels();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. The root of this layout must be a LinearLayout because the
        // binding constructor below casts it; any other root type throws ClassCastException.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_temperature_monitor, null, false);
        int missingId;
        // Every required view is looked up; the first one missing ends in the exception below
        findViews: {
            missingId = R.id.imageButtonComplete;
            ImageButton imageButtonComplete = (ImageButton) ViewFinder.find(view, missingId);
            if (imageButtonComplete == null) break findViews;
            missingId = R.id.imagePointer0;
            ImageView imagePointer0 = (ImageView) ViewFinder.find(view, missingId);
            if (imagePointer0 == null) break findViews;
            missingId = R.id.imagePointer1;
            ImageView imagePointer1 = (ImageView) ViewFinder.find(view, missingId);
            if (imagePointer1 == null) break findViews;
            missingId = R.id.imagePointer2;
            ImageView imagePointer2 = (ImageView) ViewFinder.find(view, missingId);
            if (imagePointer2 == null) break findViews;
            missingId = R.id.imagePointer3;
            ImageView imagePointer3 = (ImageView) ViewFinder.find(view, missingId);
            if (imagePointer3 == null) break findViews;
            missingId = R.id.layout0;
            LinearLayout layout0 = (LinearLayout) ViewFinder.find(view, missingId);
            if (layout0 == null) break findViews;
            missingId = R.id.layout1;
            LinearLayout layout1 = (LinearLayout) ViewFinder.find(view, missingId);
            if (layout1 == null) break findViews;
            missingId = R.id.layout2;
            LinearLayout layout2 = (LinearLayout) ViewFinder.find(view, missingId);
            if (layout2 == null) break findViews;
            missingId = R.id.layout3;
            LinearLayout layout3 = (LinearLayout) ViewFinder.find(view, missingId);
            if (layout3 == null) break findViews;
            missingId = R.id.layoutHighTemp;
            RelativeLayout layoutHighTemp = (RelativeLayout) ViewFinder.find(view, missingId);
            if (layoutHighTemp == null) break findViews;
            missingId = R.id.layoutLowTemp;
            RelativeLayout layoutLowTemp = (RelativeLayout) ViewFinder.find(view, missingId);
            if (layoutLowTemp == null) break findViews;
            missingId = R.id.layoutSetHighTemp;
            RelativeLayout layoutSetHighTemp = (RelativeLayout) ViewFinder.find(view, missingId);
            if (layoutSetHighTemp == null) break findViews;
            missingId = R.id.layoutSetLowTemp;
            RelativeLayout layoutSetLowTemp = (RelativeLayout) ViewFinder.find(view, missingId);
            if (layoutSetLowTemp == null) break findViews;
            missingId = R.id.numberPicker;
            NumberPicker numberPicker = (NumberPicker) ViewFinder.find(view, missingId);
            if (numberPicker == null) break findViews;
            missingId = R.id.text0;
            TextView text0 = (TextView) ViewFinder.find(view, missingId);
            if (text0 == null) break findViews;
            missingId = R.id.text1;
            TextView text1 = (TextView) ViewFinder.find(view, missingId);
            if (text1 == null) break findViews;
            missingId = R.id.text2;
            TextView text2 = (TextView) ViewFinder.find(view, missingId);
            if (text2 == null) break findViews;
            missingId = R.id.text3;
            TextView text3 = (TextView) ViewFinder.find(view, missingId);
            if (text3 == null) break findViews;
            missingId = R.id.textHighTemp;
            TextView textHighTemp = (TextView) ViewFinder.find(view, missingId);
            if (textHighTemp == null) break findViews;
            missingId = R.id.textLowTemp;
            TextView textLowTemp = (TextView) ViewFinder.find(view, missingId);
            if (textLowTemp == null) break findViews;
            missingId = R.id.textMsg;
            TextView textMsg = (TextView) ViewFinder.find(view, missingId);
            if (textMsg == null) break findViews;
            missingId = R.id.textSetHighTemp;
            TextView textSetHighTemp = (TextView) ViewFinder.find(view, missingId);
            if (textSetHighTemp == null) break findViews;
            missingId = R.id.textSetLowTemp;
            TextView textSetLowTemp = (TextView) ViewFinder.find(view, missingId);
            if (textSetLowTemp == null) break findViews;
            missingId = R.id.textViewName;
            TextView textViewName = (TextView) ViewFinder.find(view, missingId);
            if (textViewName == null) break findViews;
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, missingId);
            if (toolbar == null) break findViews;

            // Reached only when every lookup above found its view; the inflated root is cast and
            // becomes the binding's root.
            binding = new ThermostatKd5p602Binding((LinearLayout) view, imageButtonComplete, imagePointer0,
                    imagePointer1, imagePointer2, imagePointer3, layout0, layout1, layout2, layout3, layoutHighTemp,
                    layoutLowTemp, layoutSetHighTemp, layoutSetLowTemp, numberPicker, text0, text1, text2, text3,
                    textHighTemp, textLowTemp, textMsg, textSetHighTemp, textSetLowTemp, textViewName, toolbar);
            setContentView(binding.getRoot());
            // Tags 0 to 3 go to the four temperature rows in the same order that updateTempLabels
            // fills from array entries 0 to 3; tag 4 goes to the complete button.
            binding.layoutHighTemp.setOnClickListener(new TemperatureAlarmClickListener(this,0));
            binding.layoutLowTemp.setOnClickListener(new TemperatureAlarmClickListener(this,1));
            binding.layoutSetHighTemp.setOnClickListener(new TemperatureAlarmClickListener(this,2));
            binding.layoutSetLowTemp.setOnClickListener(new TemperatureAlarmClickListener(this,3));
            binding.imageButtonComplete.setOnClickListener(new TemperatureAlarmClickListener(this,4));
            // The temperatures must arrive as a JSON array string in this extra. A parse failure
            // is only printed, which leaves temperatures null.
            String temp_moni = getIntent().getStringExtra("temp_moni");
            try {
                temperatures = new JSONArray(temp_moni);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The labels are drawn before the picker is configured because they depend only on
            // temperatures.
            updateTempLabels();
            // The bounds 5 and 35 match the clamp in updateVisibility, and the two must be changed
            // together.
            binding.numberPicker.setMinValue(5);
            binding.numberPicker.setMaxValue(35);

            // The listener is attached before updateVisibility sets the first value.
            // NumberPicker.setValue does not call the change listener, so loading a clamped value
            // does not write it back into temperatures.
            binding.numberPicker.setOnValueChangedListener(valueChangeListener);
            // Together with the next line, this keeps the picker's inner text field from taking
            // focus, so the value changes only by scrolling and no keyboard opens.
            binding.numberPicker.setFocusable(false);
            binding.numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            ActivityHelper.setNumberPickerColor(binding.numberPicker, getResources().getColor(R.color.theme_color_primary));
            // Shows the pointer, picker value and highlight for index 0. It needs binding,
            // temperatures and the picker range, all of which are set above.
            updateVisibility();
            // The toolbar gets the cancel drawable as its navigation icon; showHomeAsUp below
            // returns false to the base class.
            getToolbar().setNavigationIcon(R.drawable.timer_icon_cancel_white);
            return;
        }
        // The message names the resource of the first view that was not found, read from the last
        // value assigned to missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public boolean showHomeAsUp() {
        return false;
    }


    /**
     * Moves the pointer image to selectedIndex, loads that entry into the picker and refreshes the
     * label highlight, so call it after selectedIndex changes. An index outside 0 to 3 leaves the
     * pointers unchanged but still sets the picker.
     */
    public final void updateVisibility() {
        switch (selectedIndex) {
            case 0: {
                binding.imagePointer0.setVisibility(View.VISIBLE);
                binding.imagePointer1.setVisibility(View.INVISIBLE);
                binding.imagePointer2.setVisibility(View.INVISIBLE);
                binding.imagePointer3.setVisibility(View.INVISIBLE);
                updateSelection();
                break;
            }
            case 1: {
                binding.imagePointer0.setVisibility(View.INVISIBLE);
                binding.imagePointer1.setVisibility(View.VISIBLE);
                binding.imagePointer2.setVisibility(View.INVISIBLE);
                binding.imagePointer3.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                binding.imagePointer0.setVisibility(View.INVISIBLE);
                binding.imagePointer1.setVisibility(View.INVISIBLE);
                binding.imagePointer2.setVisibility(View.VISIBLE);
                binding.imagePointer3.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                binding.imagePointer0.setVisibility(View.INVISIBLE);
                binding.imagePointer1.setVisibility(View.INVISIBLE);
                binding.imagePointer2.setVisibility(View.INVISIBLE);
                binding.imagePointer3.setVisibility(View.VISIBLE);
                break;
            }
        }
        // optInt yields 0 for a missing or non-numeric entry, and the clamp below raises that to
        // 5. Example: a stored 40 shows as 35 and a stored 3 as 5, while the array keeps 40 or 3
        // until the picker is turned.
        int value = temperatures.optInt(selectedIndex);
        if (value < 5) value = 5;
        if (value > 35) value = 35;
        binding.numberPicker.setValue(value);
        updateSelection();
    }


    /**
     * Selects the label pair for selectedIndex (textN and its temperature text) and clears the
     * other three pairs, so at most one pair is selected. An index outside 0 to 3 changes nothing.
     */
    public final void updateSelection() {
        switch (selectedIndex) {
            case 0:
                binding.text0.setSelected(true);
                binding.textHighTemp.setSelected(true);
                binding.text1.setSelected(false);
                binding.textLowTemp.setSelected(false);
                binding.text2.setSelected(false);
                binding.textSetHighTemp.setSelected(false);
                binding.text3.setSelected(false);
                binding.textSetLowTemp.setSelected(false);
                break;
            case 1:
                binding.text0.setSelected(false);
                binding.textHighTemp.setSelected(false);
                binding.text1.setSelected(true);
                binding.textLowTemp.setSelected(true);
                binding.text2.setSelected(false);
                binding.textSetHighTemp.setSelected(false);
                binding.text3.setSelected(false);
                binding.textSetLowTemp.setSelected(false);
                break;
            case 2:
                binding.text0.setSelected(false);
                binding.textHighTemp.setSelected(false);
                binding.text1.setSelected(false);
                binding.textLowTemp.setSelected(false);
                binding.text2.setSelected(true);
                binding.textSetHighTemp.setSelected(true);
                binding.text3.setSelected(false);
                binding.textSetLowTemp.setSelected(false);
                break;
            case 3:
                binding.text0.setSelected(false);
                binding.textHighTemp.setSelected(false);
                binding.text1.setSelected(false);
                binding.textLowTemp.setSelected(false);
                binding.text2.setSelected(false);
                binding.textSetHighTemp.setSelected(false);
                binding.text3.setSelected(true);
                binding.textSetLowTemp.setSelected(true);
                break;
        }
    }

    /**
     * Formats entries 0 to 3 with the same integer string resource. optInt shows 0 for any entry
     * that is missing or not a number. temperatures must be non-null when this is called.
     */
    public final void updateTempLabels() {
        binding.textHighTemp.setText(getString(R.string.text_transform_int_temperature, temperatures.optInt(0)));
        binding.textLowTemp.setText(getString(R.string.text_transform_int_temperature, temperatures.optInt(1)));
        binding.textSetHighTemp.setText(getString(R.string.text_transform_int_temperature, temperatures.optInt(2)));
        binding.textSetLowTemp.setText(getString(R.string.text_transform_int_temperature, temperatures.optInt(3)));
    }
}
