/*
 * Shows six numeric thermostat settings passed as a JSON array in the "args" extra, plus a
 * floor-temperature display switch. onCreate looks up every required view and attaches click
 * listeners with indices 0–7 and a switch listener. It then reads the extras and fills each row's
 * text from args positions 0–5. showPicker(index) opens a dialog whose number picker starts at
 * args[index] minus that paramItems entry's minValue, and OK is passed to
 * ThermostatOptionClickListener along with the picker and minValue. showPicker relies on args
 * having been parsed in onCreate, and paramItems must stay in the same order as the args
 * positions.
 */
package com.fenmedex.app.device.kd5p602;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.ThermostatOptionClickListener;
import com.fenmedex.app.SwitchCheckedListener;
import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;

import bindings.ParamBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import thermostat2.ThermostatSettingClickListener;
import thermostat2.ThermostatValueFormatter;

import util.ActivityHelper;

import viewbinding.ViewFinder;

public class ActivityDeviceThermostatKD5P602Param extends BaseActivity {

    public static final int ZERO = 0;
    public ParamBinding binding;

    /**
     * Holds the setting values parsed from the "args" extra. Positions 0–5 line up with paramItems
     * and with the six text rows filled in onCreate.
     */
    public JSONArray args;
    public JSONObject result;
    /**
     * Holds the initial switch state, taken from the "t_f_show" extra, which is false when absent.
     */
    public boolean showFloorTemp;

    /**
     * Taken from the "hideFloorShowSet" extra. When true, the switch and the protect-temperature
     * row are hidden.
     */
    public boolean hideFloorShowSet;

    /**
     * Each entry is title, unit, maxValue and minValue, with the strings read from App.instance
     * when the activity object is constructed. Because the picker starts at position 0, an entry
     * covers minValue through minValue + maxValue: index 0 spans -9..9, index 1 spans 5..85 and
     * index 4 spans 0..99.
     */
    public final ParamItem[] paramItems = new ParamItem[]{
            new ParamItem(App.instance.getString(R.string.text_temp_correction), App.instance.getString(R.string.text_unit_temperature), 18, -9),
            new ParamItem(App.instance.getString(R.string.text_upper_limit_temp_set), App.instance.getString(R.string.text_unit_temperature), 80, 5),
            new ParamItem(App.instance.getString(R.string.text_temp_tolerance), App.instance.getString(R.string.text_unit_temperature), 14, 1),
            new ParamItem(App.instance.getString(R.string.text_over_temp_prot), App.instance.getString(R.string.text_unit_temperature), 70, 15),
            new ParamItem(App.instance.getString(R.string.text_heater_prot_trigger_time), App.instance.getString(R.string.text_hour2), 99, 0),
            new ParamItem(App.instance.getString(R.string.text_heater_prot_time), App.instance.getString(R.string.text_minutes), 80, 10)
    };

    /**
     * Opens a dialog with a picker for paramItems[index], starting from the stored value
     * args[index]. A position that is missing from args reads as 0 through optInt.
     */
    public final void showPicker(int index) {
        String item = paramItems[index].title;
        String unit = paramItems[index].unit;
        int maxValue = paramItems[index].maxValue;
        int minValue = paramItems[index].minValue;
        // Converts the stored value into a picker position. For index 0, a stored 2 becomes 2 -
        // (-9) = 11. For index 5, a stored 30 becomes 30 - 10 = 20.
        int value = args.optInt(index) - paramItems[index].minValue;

        NumberPicker.Formatter valueFormatter;
        // Index 4 gets formatter variant 1, and indices 0–3 and 5 get variant 2. Every variant
        // also receives minValue and unit.
        if (index == 6) {
            valueFormatter = new ThermostatValueFormatter(this, minValue, unit, 0);
        } else if (index == 4) {
            valueFormatter = new ThermostatValueFormatter(this, minValue, unit, 1);
        } else {
            valueFormatter = new ThermostatValueFormatter(this, minValue, unit, 2);
        }

        NumberPicker numberPicker = new NumberPicker(this);
        // The minimum and maximum are set before the value because NumberPicker keeps its value
        // inside the current range. Setting the value last lets it land anywhere in 0..maxValue.
        numberPicker.setMinValue(ZERO);
        numberPicker.setMaxValue(maxValue);
        numberPicker.setValue(value);
        numberPicker.setFormatter(valueFormatter);
        ActivityHelper.setupPicker(numberPicker);
        numberPicker.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setNumberPickerColor(numberPicker, getResources().getColor(R.color.theme_color_primary));

        // Putting the picker inside a centered LinearLayout centers it within the dialog's custom
        // view area.
        LinearLayout wrapLayout = new LinearLayout(this);
        wrapLayout.setGravity(Gravity.CENTER);
        wrapLayout.addView(numberPicker);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(item);
        builder.setView(wrapLayout);
        // Because the dialog is not cancelable, back presses and outside touches leave it open.
        // Only OK or Cancel closes it, and Cancel has no listener, so it just dismisses.
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new ThermostatOptionClickListener(this, index, numberPicker, minValue));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent. Its top element is cast to LinearLayout further
        // down for the binding root.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p602_param, null, false);

        // Looks up every required child view; a missing one ends in the exception below
        int id = R.id.button_cancel;
        // id is reassigned before each lookup, so after any break it names the view that came back
        // null. A complete pass reaches the return and skips the throw.
        missingId:
        {
            id = R.id.button_cancel;
            Button buttonCancel = (Button) ViewFinder.findChildViewById(view, R.id.button_cancel);
            if (buttonCancel == null) break missingId;
            id = R.id.button_save;
            Button buttonSave = (Button) ViewFinder.findChildViewById(view, R.id.button_save);
            if (buttonSave == null) break missingId;
            id = R.id.layoutCorrectionTemp;
            LinearLayout layoutCorrectionTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutCorrectionTemp);
            if (layoutCorrectionTemp == null) break missingId;
            id = R.id.layoutProtectTemp;
            LinearLayout layoutProtectTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutProtectTemp);
            if (layoutProtectTemp == null) break missingId;
            id = R.id.layoutProtectTime;
            LinearLayout layoutProtectTime = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutProtectTime);
            if (layoutProtectTime == null) break missingId;
            id = R.id.layoutTolerance;
            LinearLayout layoutTolerance = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTolerance);
            if (layoutTolerance == null) break missingId;
            id = R.id.layoutTriggerProtectTime;
            LinearLayout layoutTriggerProtectTime = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTriggerProtectTime);
            if (layoutTriggerProtectTime == null) break missingId;
            id = R.id.layoutUpperLimit;
            LinearLayout layoutUpperLimit = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutUpperLimit);
            if (layoutUpperLimit == null) break missingId;
            id = R.id.switchShowFloorTemp;
            SwitchCompat switchShowFloorTemp = (SwitchCompat) ViewFinder.findChildViewById(view, R.id.switchShowFloorTemp);
            if (switchShowFloorTemp == null) break missingId;
            id = R.id.textCorrectionTemp;
            TextView textCorrectionTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textCorrectionTemp);
            if (textCorrectionTemp == null) break missingId;
            id = R.id.textProtectTemp;
            TextView textProtectTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textProtectTemp);
            if (textProtectTemp == null) break missingId;
            id = R.id.textProtectTime;
            TextView textProtectTime = (TextView) ViewFinder.findChildViewById(view, R.id.textProtectTime);
            if (textProtectTime == null) break missingId;
            id = R.id.textTolerance;
            TextView textTolerance = (TextView) ViewFinder.findChildViewById(view, R.id.textTolerance);
            if (textTolerance == null) break missingId;
            id = R.id.textTriggerProtectTime;
            TextView textTriggerProtectTime = (TextView) ViewFinder.findChildViewById(view, R.id.textTriggerProtectTime);
            if (textTriggerProtectTime == null) break missingId;
            id = R.id.textUpperLimit;
            TextView textUpperLimit = (TextView) ViewFinder.findChildViewById(view, R.id.textUpperLimit);
            if (textUpperLimit == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) break missingId;

            LinearLayout root = (LinearLayout) view;
            binding = new ParamBinding(root, buttonCancel, buttonSave, layoutCorrectionTemp, layoutProtectTemp,
                    layoutProtectTime, layoutTolerance, layoutTriggerProtectTime, layoutUpperLimit,
                    switchShowFloorTemp, textCorrectionTemp, textProtectTemp, textProtectTime, textTolerance,
                    textTriggerProtectTime, textUpperLimit, toolbar);
            setContentView(root);

            // The row listeners take indices 0–5, in the same order as the args positions shown in
            // the text rows below. Cancel and Save reuse the same class with indices 6 and 7.
            binding.layoutCorrectionTemp.setOnClickListener(new ThermostatSettingClickListener(this, 0));
            ((LinearLayout) binding.layoutUpperLimit).setOnClickListener(new ThermostatSettingClickListener(this, 1));
            binding.layoutTolerance.setOnClickListener(new ThermostatSettingClickListener(this, 2));
            binding.layoutProtectTemp.setOnClickListener(new ThermostatSettingClickListener(this, 3));
            binding.layoutTriggerProtectTime.setOnClickListener(new ThermostatSettingClickListener(this, 4));
            binding.layoutProtectTime.setOnClickListener(new ThermostatSettingClickListener(this, 5));
            ((SwitchCompat) binding.switchShowFloorTemp).setOnCheckedChangeListener(new SwitchCheckedListener(this));
            binding.buttonCancel.setOnClickListener(new ThermostatSettingClickListener(this, 6));
            binding.buttonSave.setOnClickListener(new ThermostatSettingClickListener(this, 7));

            // result is recreated as an empty object every time the activity is created.
            result = new JSONObject();
            Intent intent = getIntent();
            boolean show = intent.getBooleanExtra("t_f_show", false);
            showFloorTemp = show;
            String arg = intent.getStringExtra("args");
            hideFloorShowSet = intent.getBooleanExtra("hideFloorShowSet", false);

            try {
                // A parse failure is only logged, and args stays null.
                args = new JSONArray(arg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the switch and the protect-temperature row are hidden here. The
            // protect-temperature text is still filled in below.
            if (hideFloorShowSet) {
                ((SwitchCompat) binding.switchShowFloorTemp).setVisibility(View.GONE);
                binding.layoutProtectTemp.setVisibility(View.GONE);
            }
            ((SwitchCompat) binding.switchShowFloorTemp).setChecked(showFloorTemp);
            // Positions 0–3 are shown as temperatures. A missing position is shown as 0 because of
            // optInt.
            binding.textCorrectionTemp.setText(getString(R.string.text_transform_int_temperature, args.optInt(0)));
            binding.textUpperLimit.setText(getString(R.string.text_transform_int_temperature, args.optInt(1)));
            binding.textTolerance.setText(getString(R.string.text_transform_int_temperature, args.optInt(2)));
            binding.textProtectTemp.setText(getString(R.string.text_transform_int_temperature, args.optInt(3)));
            // A trigger time of 0 is shown as the close text. Any other value, such as 12, is
            // shown as that number with the hour unit.
            binding.textTriggerProtectTime.setText(args.optInt(4) == 0 ? getString(R.string.text_close) : getString(R.string.text_transform_int_string_null, args.optInt(4), getString(R.string.text_hour2)));
            binding.textProtectTime.setText(getString(R.string.text_transform_int_string_null, args.optInt(5), getString(R.string.text_minutes)));
            // Successful setup returns here and never reaches the missing-view exception.
            return;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    /**
     * Describes one editable setting. maxValue is the picker's top position rather than the top
     * value, and minValue is subtracted from the stored value to get a position. As a non-static
     * inner class, each instance holds a reference to the enclosing activity.
     */
    public class ParamItem {
        public ParamItem(String title, String unit, int maxValue, int minValue) {
            this.title = title;
            this.unit = unit;
            this.maxValue = maxValue;
            this.minValue = minValue;
        }

        public final String title;

        public final String unit;
        public final int maxValue;
        public final int minValue;
    }
}
