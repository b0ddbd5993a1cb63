/*
 * Lets the user set a thermostat's holiday mode as a number of days, hours and a temperature using
 * three NumberPickers. onCreate checks the layout and copies xj_temp_set and xj_hours from the
 * JSON "status" extra into settings. It then splits the hours into whole days and the hours left
 * over, and gives each picker its range, start value and a HolidayValueFormatter in mode 0, 1 or
 * 2. The OK image is handled by a ClickDispatchListener built with this activity, and the toolbar
 * gets a cancel icon.
 */
package com.fenmedex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.ActivityDeviceThermostatHolidayConfigBinding;
import com.fenmedex.uehome.R;

import org.json.JSONObject;

import app.base.BaseActivity;
import util.ActivityHelper;
import viewbinding.ViewFinder;

public class ActivityDeviceThermostatHolidayConfig extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Starts empty and receives only the two holiday keys in onCreate. The pickers are seeded from
     * it rather than from the raw status, so when parsing fails both keys are absent and optInt
     * reads them as 0.
     */
    public final JSONObject settings = new JSONObject();

    public ActivityDeviceThermostatHolidayConfigBinding binding;

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_holiday_config, null, false);
        // missingId is moved on before each lookup, so the exception at the bottom names the first
        // view that was not found.
        int missingId = R.id.imageOk;
        ImageView imageOk = (ImageView) ViewFinder.findChildView(view, R.id.imageOk);
        if (imageOk != null) {
            missingId = R.id.numberPickerDay;
            NumberPicker dayPicker = (NumberPicker) ViewFinder.findChildView(view, R.id.numberPickerDay);
            if (dayPicker != null) {
                missingId = R.id.numberPickerHour;
                NumberPicker hourPicker = (NumberPicker) ViewFinder.findChildView(view, R.id.numberPickerHour);
                if (hourPicker != null) {
                    missingId = R.id.numberPickerTemp;
                    NumberPicker tempPicker = (NumberPicker) ViewFinder.findChildView(view, R.id.numberPickerTemp);
                    if (tempPicker != null) {
                        missingId = R.id.textView6;
                        TextView textView6 = (TextView) ViewFinder.findChildView(view, R.id.textView6);
                        if (textView6 != null) {
                            missingId = R.id.textView7;
                            TextView textView7 = (TextView) ViewFinder.findChildView(view, R.id.textView7);
                            if (textView7 != null) {
                                missingId = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(view, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new ActivityDeviceThermostatHolidayConfigBinding((LinearLayout) view, imageOk, dayPicker, hourPicker,
                                            tempPicker, textView6, textView7, toolbar);
                                    setContentView(binding.getRoot());

                                    ((ImageView) binding.imageOk).setOnClickListener(new ClickDispatchListener(this));


                                    // A missing or malformed status makes the JSONObject
                                    // constructor throw. The exception is only printed, and
                                    // settings stays without keys. A key absent from a valid
                                    // status is stored as 0 by optInt.
                                    String status = getIntent().getStringExtra("status");

                                    try {
                                        JSONObject json = new JSONObject(status);

                                        settings.put("xj_temp_set", json.optInt("xj_temp_set"));
                                        settings.put("xj_hours", json.optInt("xj_hours"));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    // All three pickers use the same formatter class; only the
                                    // mode argument (0 for days, 1 for hours, 2 for temperature)
                                    // tells them apart.
                                    NumberPicker.Formatter dayFormatter = new HolidayValueFormatter(this, 0);
                                    NumberPicker.Formatter hourFormatter = new HolidayValueFormatter(this, 1);
                                    NumberPicker.Formatter temperatureFormatter = new HolidayValueFormatter(this, 2);


                                    // Holiday length is stored as total hours. For example, 53
                                    // hours gives day 2 and hour 5, and the ranges of 0 to 10 days
                                    // and 0 to 23 hours together reach 263 hours.
                                    int hours = settings.optInt("xj_hours");
                                    int day = hours / 24;
                                    int hour = hours % 24;
                                    int temperature = settings.optInt("xj_temp_set");

                                    ((NumberPicker) binding.dayPicker).setMinValue(0);
                                    ((NumberPicker) binding.dayPicker).setMaxValue(10);
                                    ((NumberPicker) binding.dayPicker).setValue(day);
                                    ((NumberPicker) binding.dayPicker).setFormatter(dayFormatter);
                                    ((NumberPicker) binding.dayPicker).setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    // Blocking descendant focus stops the picker's inner text
                                    // field from taking focus, so the value changes only by
                                    // scrolling. The helper calls then apply the shared picker
                                    // setup and the primary theme colour.
                                    ActivityHelper.setupPicker((NumberPicker) binding.dayPicker);
                                    ActivityHelper.setNumberPickerColor((NumberPicker) binding.dayPicker, getResources().getColor(R.color.theme_color_primary));

                                    // The hour and temperature pickers are fetched with
                                    // findViewById. This works only because setContentView has
                                    // already attached the root the binding wraps, so these are
                                    // the same view objects the binding holds.
                                    NumberPicker pickerHour = findViewById(R.id.numberPickerHour);
                                    pickerHour.setMinValue(0);
                                    pickerHour.setMaxValue(23);
                                    pickerHour.setValue(hour);
                                    pickerHour.setFormatter(hourFormatter);
                                    pickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    ActivityHelper.setupPicker(pickerHour);
                                    ActivityHelper.setNumberPickerColor(pickerHour, getResources().getColor(R.color.theme_color_primary));

                                    NumberPicker pickerTemperature = findViewById(R.id.numberPickerTemp);
                                    // Temperature is picked directly from 2 to 15, with no offset
                                    // between the picker position and the stored xj_temp_set
                                    // value.
                                    pickerTemperature.setMinValue(2);
                                    pickerTemperature.setMaxValue(15);
                                    pickerTemperature.setValue(temperature);
                                    pickerTemperature.setFormatter(temperatureFormatter);
                                    pickerTemperature.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                                    ActivityHelper.setupPicker(pickerTemperature);
                                    ActivityHelper.setNumberPickerColor(pickerTemperature, getResources().getColor(R.color.theme_color_primary));

                                    getToolbar().setNavigationIcon(R.drawable.timer_icon_cancel_white);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
