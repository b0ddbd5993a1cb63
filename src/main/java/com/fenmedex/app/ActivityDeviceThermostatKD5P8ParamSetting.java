/*
 * Screen for editing thermostat parameters: onCreate reads a "bg_cfg" JSON array and a "season"
 * int from the launching intent, fills each label from a fixed array position, and gives eight
 * views a ThermostatParamClickListener with codes 0 to 7. showNumberPicker opens a bottom popup
 * holding a NumberPicker kept inside a range, and hands the picker and an index string to
 * PickerConfirmListener for the OK button. The settings object starts empty, and the binding,
 * season, bgCfg and settings fields are public on the activity that each listener receives.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmedex.uehome.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import databinding.ActivityDeviceThermostatParamSettingBinding;
import util.ActivityHelper;

public class ActivityDeviceThermostatKD5P8ParamSetting extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public ActivityDeviceThermostatParamSettingBinding binding;

    public int season;
    public JSONObject settings;
    public JSONArray bgCfg;

    public final void showNumberPicker(String title, int min, int max, int have, NumberPicker.Formatter formatter, String index) {

        // Clamp the initial value into [min, max]
        if (have < min) {
            have = min;
        }
        // The upper bound is checked after the lower one, so for have 40 with range 5..35 the
        // value becomes 35, and if min exceeds max the result ends at max.
        if (have > max) {
            have = max;
        }
        View view = View.inflate(this, R.layout.view_app_simple_set_number_picker, null);
        ImageView iCancel = (ImageView) view.findViewById(R.id.imageCancel);
        TextView tTitle = (TextView) view.findViewById(R.id.textTitle);
        ImageView iOk = (ImageView) view.findViewById(R.id.imageOk);

        tTitle.setText(title);

        NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.numberPicker);
        PickerUtils.setPickerRange(numberPicker, min, max, have);
        if (formatter != null) {
            numberPicker.setFormatter(formatter);
        }

        ActivityHelper.setupPicker(numberPicker);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so the
        // soft keyboard does not open and the value can only be scrolled.
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setNumberPickerColor(numberPicker, getResources().getColor(R.color.theme_color_primary));

        // Passing true makes the popup focusable, so it receives key events such as back while
        // shown.
        PopupWindow popupWindow = new PopupWindow(view
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
        PopupUtils.setTransparentBackground(popupWindow);
        popupWindow.setOnDismissListener(dismissListener);
        // The anchor view only supplies the window token; Gravity.BOTTOM with zero offsets pins
        // the popup to the bottom edge.
        popupWindow.showAtLocation(binding.layoutCorrectionTemp, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity while the popup is visible.
        ActivityHelper.setBackgroundAlpha(ActivityDeviceThermostatKD5P8ParamSetting.this, 0.5f);
        iCancel.setOnClickListener(new PopupDismissListener2(popupWindow, 9));
        // The index string is forwarded unchanged with the picker, so the confirm listener can
        // read the chosen value once OK is tapped.
        iOk.setOnClickListener(new PickerConfirmListener(this, popupWindow, numberPicker, index));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceThermostatParamSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Each integer code tells the shared listener class which view was tapped; code 2 is the
        // complete button, not a settings row.
        binding.layoutCorrectionTemp.setOnClickListener(new ThermostatParamClickListener(this, 0));
        binding.layoutTempAlw.setOnClickListener(new ThermostatParamClickListener(this, 1));
        binding.imageComplete.setOnClickListener(new ThermostatParamClickListener(this, 2));
        binding.layoutHeatMaxTemp.setOnClickListener(new ThermostatParamClickListener(this, 3));
        binding.layoutCoolMinTemp.setOnClickListener(new ThermostatParamClickListener(this, 4));
        binding.layoutFanCloseDelay.setOnClickListener(new ThermostatParamClickListener(this, 5));
        binding.layoutAntifreezeTemp.setOnClickListener(new ThermostatParamClickListener(this, 6));
        binding.layoutSeasonSelection.setOnClickListener(new ThermostatParamClickListener(this, 7));
        // Reset to an empty object on every create.
        settings = new JSONObject();
        Intent intent = getIntent();
        String bgCfgJson = intent.getStringExtra("bg_cfg");
        // A missing extra gives 0, which shows summer; any other value shows winter.
        season = intent.getIntExtra("season", DEFAULT_INDEX);
        binding.textSeasonSelection.setText(getString(season == 0 ? R.string.text_summer : R.string.text_winter));
        try {
            bgCfg = new JSONArray(bgCfgJson);
        } catch (JSONException e) {
            e.printStackTrace();
            // On invalid JSON the array is empty, so every optInt below yields 0.
            bgCfg = new JSONArray();
        }
        binding.textTempCorrection.setText(getString(R.string.text_transform_int_temperature, bgCfg.optInt(0)));
        binding.textTempAlw.setText(getString(R.string.text_transform_int_temperature, bgCfg.optInt(1)));
        // Positions 2 and 3 of the array are not read here.
        int antifreezeTemp = bgCfg.optInt(4);
        // Values below 5 read as closed: 3 shows the closed text, 5 shows a formatted 5.
        binding.textAntifreezeTemp.setText(antifreezeTemp < 5 ? getString(R.string.text_close) : getString(R.string.text_transform_int_temperature, antifreezeTemp));
        binding.textHeatMaxTemp.setText(getString(R.string.text_transform_int_temperature, bgCfg.optInt(5)));
        binding.textCoolMinTemp.setText(getString(R.string.text_transform_int_temperature, bgCfg.optInt(6)));
        int fanCloseDelay = bgCfg.optInt(7);
        // Both 0 and 1 show closed; 30 goes through the plural resource with 30 as count and
        // argument.
        binding.textFanCloseDelay.setText(fanCloseDelay == 1 || fanCloseDelay == 0 ? getString(R.string.text_close) : getResources().getQuantityString(R.plurals.text_second, fanCloseDelay, fanCloseDelay));
        getToolbar().setNavigationIcon(R.drawable.timer_icon_cancel_white);
    }

    /**
     * Field initializers run during construction, before onCreate, so this listener already exists
     * when any popup is built.
     */
    public PopupWindow.OnDismissListener dismissListener = new DismissHandler(this);

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    public NumberPicker.Formatter defaultFormatter = PickerValueFormatter.shiftedNineAltFormatter;

    /**
     * The three formatters share one class and differ only in the mode argument 0, 1 or 2.
     */
    public final NumberPicker.Formatter tempFormatter = new TemperatureFormatter(this, 0);
    public final NumberPicker.Formatter pickerFormatter = new TemperatureFormatter(this, 1);
    public final NumberPicker.Formatter delayFormatter = new TemperatureFormatter(this,2);

}
