/*
 * Shows a floor-heating thermostat's advanced settings from the launching Intent and lets the user
 * edit one at a time in a NumberPicker dialog. onCreate reads the "args" JSON array and separate
 * extras for dehumidify time, the away, energy-save and comfort temperatures, and the
 * floor-temperature switch. It hides or shows rows by which extras were supplied, then fills the
 * value texts. Row clicks are bound through ThermostatArgumentBinder and the OK image through its
 * own listener. showArgumentPicker maps an items index to a picker range with the same
 * value-minus-delta rule and hands the picker to ThermostatOptionClickListener.
 */
package com.fenmedex.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.application.App;
import app.base.BaseActivity;
import app.binding2.ThermostatKd5p602Binding;
import util.ActivityHelper;
import com.fenmedex.uehome.R;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceThermostatKD5P601Argument extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public static final int ZERO = 0;

    public ThermostatKd5p602Binding binding;

    /**
     * Positions 0 to 6 feed the value texts in onCreate; showArgumentPicker reads it only for ids
     * 0 to 6.
     */
    public JSONArray argArray;
    public JSONObject result;

    /**
     * Each of these is -1 when its extra is absent. showArgumentPicker reads them for ids 7 to 10
     * instead of argArray.
     */
    public int humTime;
    public int outTemp, jnTemp, ssTemp;
    //是否展示地板温度
    public boolean showFloorTemp;
    /**
     * When true, the floor-temperature switch and the protection-time row are hidden.
     */
    public boolean hideFloorShowSet;

    /**
     * Picker position = stored value - delta, so 0..max covers delta..delta+max in stored terms.
     */
    public class SettingItem {
        public final String title, unit;
        public final int max, delta;

        public SettingItem(String title, String unit, int max, int delta) {
            this.title = title;
            this.unit = unit;
            this.max = max;
            this.delta = delta;
        }
    }

    /**
     * Index is the id given to showArgumentPicker. Examples: freeze protection at index 6 covers
     * 1..15; trigger time at index 4 covers 0..99 hours; away, energy-save and comfort cover
     * 5..15, 16..20 and 21..26 ℃.
     */
    @SuppressLint({"DefaultLocale", "StringFormatInvalid"})
    public final ActivityDeviceThermostatKD5P601Argument.SettingItem[] items = new ActivityDeviceThermostatKD5P601Argument.SettingItem[]{
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_temp_correction), App.instance.getString(R.string.text_unit_temperature), 18, -9),
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_upper_limit_temp_set), App.instance.getString(R.string.text_unit_temperature), 80, 5),
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_temp_tolerance), App.instance.getString(R.string.text_unit_temperature), 14, 1),

            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_over_temp_prot), App.instance.getString(R.string.text_unit_temperature), 70, 15),
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_heater_prot_trigger_time), App.instance.getString(R.string.text_hour2), 99, 0),
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_heater_prot_time), App.instance.getString(R.string.text_minutes), 80, 10),
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_freeze_protection_temp), App.instance.getString(R.string.text_unit_temperature), 14, 1),

            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_dehum_function_runs_long), App.instance.getString(R.string.text_hour2), 9, 1),
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_temp_set_in_out_mode), "℃", 10, 5),
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_energy_save_mode_temp_set), "℃", 4, 16),
            new ActivityDeviceThermostatKD5P601Argument.SettingItem(App.instance.getString(R.string.text_comfort_mode_temp_set), "℃", 5, 21),
    };

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThermostatKd5p602Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // These numbers are binder codes, not items indices. 11 lies past the last index 10, and 7
        // goes with layoutProtectTemp while showPicker(7) is the dehumidify picker.
        ThermostatArgumentBinder.bindClickListener(this, 0, binding.layoutAntifreeze);
        ThermostatArgumentBinder.bindClickListener(this, 3, binding.layoutDehum);
        ThermostatArgumentBinder.bindClickListener(this, 4, binding.layoutCorrectionTemp);
        ThermostatArgumentBinder.bindClickListener(this, 5, binding.layoutUpperLimit);
        ThermostatArgumentBinder.bindClickListener(this, 6, binding.layoutTolerance);
        ThermostatArgumentBinder.bindClickListener(this, 7, binding.layoutProtectTemp);
        ThermostatArgumentBinder.bindClickListener(this, 8, binding.layoutTriggerProtectTime);
        ThermostatArgumentBinder.bindClickListener(this, 9, binding.layoutProtectTime);
        ThermostatArgumentBinder.bindClickListener(this, 10, binding.layout_temp_go_out);
        ThermostatArgumentBinder.bindClickListener(this, 11, binding.layout_temp_energy_save);
        ThermostatArgumentBinder.bindClickListener(this, 1, binding.layout_temp_comfortable);

        // The OK image gets code 2 of its listener class.
        binding.imageOk.setOnClickListener(new ThermostatKd5p601ClickListener(this, 2));

        // Registered before setChecked below, so a true showFloorTemp reaches this listener during
        // onCreate, after result is created.
        binding.switchShowFloorTemp.setOnCheckedChangeListener(new SwitchCheckedListener(this));
        result = new JSONObject();

        Intent intent = getIntent();

        this.showFloorTemp = intent.getBooleanExtra("t_f_show", false);
        String str = intent.getStringExtra("args");
        // -1 means the device gave no dehumidify time, and the row is hidden.
        humTime = intent.getIntExtra("hum_time", -1);
        outTemp = intent.getIntExtra("tempOUT", -1);
        jnTemp = intent.getIntExtra("tempJN", -1);
        ssTemp = intent.getIntExtra("tempSS", -1);

        if (humTime == -1)
            binding.layoutDehum.setVisibility(View.GONE);

        hideFloorShowSet = intent.getBooleanExtra("hideFloorShowSet", false);

        try {
            // Every value text and showArgumentPicker for ids 0 to 6 read argArray parsed here.
            this.argArray = new JSONArray(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (hideFloorShowSet) {
            binding.switchShowFloorTemp.setVisibility(View.GONE);
            binding.layoutProtectTime.setVisibility(View.GONE);
        }

        // Each of these three rows is made visible only when its extra was supplied; its text is
        // the raw degree value.
        if (outTemp != -1) {
            binding.layout_temp_go_out.setVisibility(View.VISIBLE);
            binding.text_temp_go_out.setText(String.format(Locale.getDefault(), "%d℃", outTemp));
        }

        if (jnTemp != -1) {
            binding.layout_temp_energy_save.setVisibility(View.VISIBLE);
            binding.text_temp_energy_save.setText(String.format(Locale.getDefault(), "%d℃", jnTemp));
        }

        if (ssTemp != -1) {
            binding.layout_temp_comfortable.setVisibility(View.VISIBLE);
            binding.text_temp_comfortable.setText(String.format(Locale.getDefault(), "%d℃", ssTemp));
        }

        binding.switchShowFloorTemp.setChecked(showFloorTemp);

        binding.textCorrectionTemp.setText(getString(R.string.text_transform_int_temperature, argArray.optInt(0)));
        binding.textUpperLimit.setText(getString(R.string.text_transform_int_temperature, argArray.optInt(1)));
        binding.textTolerance.setText(getString(R.string.text_transform_int_temperature, argArray.optInt(2)));
        binding.textProtectTemp.setText(getString(R.string.text_transform_int_temperature, argArray.optInt(3)));
        // A trigger time of 0 is shown as closed rather than 0 hours, matching that setting's
        // lowest picker position.
        binding.textTriggerProtectTime.setText(argArray.optInt(4) == 0 ? getString(R.string.text_close) : getString(R.string.text_transform_int_string_null, argArray.optInt(4), getString(R.string.text_hour2)));
        binding.textProtectTime.setText(getString(R.string.text_transform_int_string_null, argArray.optInt(5), getString(R.string.text_minutes)));
        // An antifreeze value of 1 is shown as closed, and 1 is the lowest value its picker offers
        // (delta 1).
        binding.textAntifreeze.setText(argArray.optInt(6) == 1 ? getString(R.string.text_close) : getString(R.string.text_transform_int_temperature, argArray.optInt(6)));
        // Uses humTime, not argArray, so this text shows even -1 when the row is hidden.
        binding.textDehum.setText(getString(R.string.text_transform_int_string_null, humTime, getString(R.string.text_hour2)));
    }

    @SuppressLint({"StringFormatInvalid", "DefaultLocale"})
    public final void showArgumentPicker(int id) {
        String title = items[id].title;
        String unit = items[id].unit;
        int maxValue = items[id].max;
        int offset = items[id].delta;
        int currentValue;

        // Example: ssTemp 23 with comfort delta 21 opens at position 2 of 0..5; humTime 3 with
        // delta 1 opens at position 2 of 0..9.
        if (id == 7) {
            //除湿
            currentValue = humTime - items[id].delta;
        } else if (id == 8) {
            //外出
            currentValue = outTemp - items[id].delta;
        } else if (id == 9) {
            //节能
            currentValue = jnTemp - items[id].delta;
        } else if (id == 10) {
            //舒适
            currentValue = ssTemp - items[id].delta;
        } else
            currentValue = argArray.optInt(id) - items[id].delta;

        OffsetNumberFormatter offsetNumberFormatter;
        // The last constructor argument is 0 for freeze protection (id 6), 1 for trigger time (id
        // 4) and 2 for every other setting.
        if (id == 6)
            offsetNumberFormatter = new OffsetNumberFormatter(this, offset, unit, 0);
        else if (id == 4) {
            offsetNumberFormatter = new OffsetNumberFormatter(this, offset, unit, 1);
        } else {
            offsetNumberFormatter = new OffsetNumberFormatter(this, offset, unit, 2);
        }

        NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(0);
        picker.setMaxValue(maxValue);
        picker.setValue(currentValue);
        picker.setFormatter(offsetNumberFormatter);

        ActivityHelper.setupPicker(picker);
        picker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Keeps the picker's own text field from taking focus, so the value is scrolled and never
        // typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setNumberPickerColor(picker, getResources().getColor(R.color.theme_color_primary));

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(picker);

        // Tapping outside does not close the dialog. Cancel closes it with no handler, and OK
        // passes id, picker and delta to the option listener.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(linearLayout)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ThermostatOptionClickListener(this, id, picker, offset))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }
}
