/*
 * Shows a thermostat's settings from the launching Intent and lets the user change one setting at
 * a time through a NumberPicker dialog. onCreate reads the "args" JSON array and the "cool_heat"
 * mode, fills the value texts and sends row clicks to a shared listener. showPicker uses the items
 * table to turn a stored value into a picker position and back. The dialog's OK handler receives
 * the setting id, the picker and its delta. The activity's argArray and result stay on it for the
 * listeners that receive it.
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
import com.fenmedex.uehome.databinding.ActivityDeviceThermostatKd5p5ArgumentBinding;
import util.ActivityHelper;
import com.fenmedex.uehome.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceThermostatKD5P5Argument extends BaseActivity {

    public static final int ZERO = 0;

    public ActivityDeviceThermostatKd5p5ArgumentBinding binding;

    public JSONArray argArray;
    /**
     * Starts holding only "cool_heat"; the run mode picker reads its current position from here,
     * not from argArray.
     */
    public JSONObject result;

    /**
     * A stored value v sits at picker position v - delta, so the picker's 0..max covers
     * delta..delta+max in stored terms.
     */
    public class SettingItem {
        public final String title, unit;
        public final int max, delta;

        public SettingItem(String title, String unit, int max, int delta) {
            this.title = title;
            this.unit = unit;
            this.max = max;  // 对应 NumberPicker 的 MaxValue
            this.delta = delta;  // 对应 offsetNumberFormatter 偏移量
        }
    }

    /**
     * Array position is the id given to showPicker: 0 to 3 match argArray positions, and 4 is run
     * mode. App.instance must already exist when the activity is constructed, since this
     * initializer reads strings from it.
     */
    @SuppressLint({"DefaultLocale", "StringFormatInvalid"})
    public final ActivityDeviceThermostatKD5P5Argument.SettingItem[] items = new ActivityDeviceThermostatKD5P5Argument.SettingItem[]{
            new ActivityDeviceThermostatKD5P5Argument.SettingItem(App.instance.getString(R.string.text_temp_correction), App.instance.getString(R.string.text_unit_temperature), 18, -9),
            new ActivityDeviceThermostatKD5P5Argument.SettingItem(App.instance.getString(R.string.text_upper_heat_limit), App.instance.getString(R.string.text_unit_temperature), 35, 5),
            new ActivityDeviceThermostatKD5P5Argument.SettingItem(App.instance.getString(R.string.text_temp_tolerance), App.instance.getString(R.string.text_unit_temperature), 14, 1),
            new ActivityDeviceThermostatKD5P5Argument.SettingItem(App.instance.getString(R.string.text_cool_lower_limit), App.instance.getString(R.string.text_unit_temperature), 35, 5),
            //运行模式
            new ActivityDeviceThermostatKD5P5Argument.SettingItem(App.instance.getString(R.string.text_run_mode), "", 1, 0),
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceThermostatKd5p5ArgumentBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.layoutCorrectionTemp.setOnClickListener(clickListener);
        binding.layoutHeatLimit.setOnClickListener(clickListener);
        binding.layoutTolerance.setOnClickListener(clickListener);
        binding.layoutCoolLimit.setOnClickListener(clickListener);

        binding.layoutRunMode.setOnClickListener(clickListener);

        // The OK button gets code 1 on the same listener class whose code-0 instance serves every
        // setting row above.
        binding.buttonOk.setOnClickListener(new ThermostatArgClickListener(this, 1));

        result = new JSONObject();

        //获取intent
        Intent intent = getIntent();
        // A missing extra yields -1, which is stored in result unchanged.
        int temp = intent.getIntExtra("cool_heat", -1);
        try {
            // Only 0 shows heating; 1, -1 or any other value shows refrigeration.
            result.put("cool_heat", temp);
            //切换模式
            binding.textRunMode.setText(temp == 0 ? getString(R.string.text_hot) : getString(R.string.text_refrigeration));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String str = intent.getStringExtra("args");

        try {
            // The value texts below and every showPicker call read argArray parsed here.
            argArray = new JSONArray(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // optInt gives 0 for a missing or non-numeric position, so that slot shows 0.
        binding.textCorrectionTemp.setText(getString(R.string.text_transform_int_temperature, argArray.optInt(0)));
        binding.textHeatLimit.setText(getString(R.string.text_transform_int_temperature, argArray.optInt(1)));
        binding.textTolerance.setText(getString(R.string.text_transform_int_temperature, argArray.optInt(2)));
        binding.textCoolLimit.setText(getString(R.string.text_transform_int_temperature, argArray.optInt(3)));
    }

    /**
     * Field initializers run when the activity is constructed, so this listener is set before
     * onCreate registers it on the rows.
     */
    @SuppressLint("StringFormatInvalid")
    public View.OnClickListener clickListener = new ThermostatArgClickListener(this, 0);

    @SuppressLint("StringFormatInvalid")
    public final void showPicker(int id) {

        String title = items[id].title;
        String unit = items[id].unit;
        int maxValue = items[id].max;
        int offset = items[id].delta;
        // Example: heat limit stored as 20 with delta 5 opens at position 15 of 0..35, which
        // covers 5..40; correction -3 with delta -9 opens at 6 of 0..18, which covers -9..9.
        int currentValue = (id == 4) ? result.optInt("cool_heat") : argArray.optInt(id) - items[id].delta;

        // Both formatters are built on every call; only the one chosen by id is used.
        OffsetUnitFormatter offsetUnitFormatter = new OffsetUnitFormatter(this, offset, unit);
        PickerFormatter pickerFormatter = new PickerFormatter(this);

        NumberPicker picker = new NumberPicker(this);
        picker.setMinValue(0);
        picker.setMaxValue(maxValue);
        picker.setValue(currentValue);

        //如果是id==4，那就显示加热和制冷两种模式
        if (id == 4) {
            picker.setFormatter(pickerFormatter);
        } else {
            picker.setFormatter(offsetUnitFormatter);
        }

        ActivityHelper.setupPicker(picker);
        picker.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Stops the picker's own text field from taking focus, so the value is scrolled and never
        // typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setNumberPickerColor(picker, getResources().getColor(R.color.theme_color_primary));

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(picker);

        // The dialog cannot be dismissed by tapping outside it. Cancel closes it with no handler,
        // and OK passes id, picker and delta to the option listener.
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
