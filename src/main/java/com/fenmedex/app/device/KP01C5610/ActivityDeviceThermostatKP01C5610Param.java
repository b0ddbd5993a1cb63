/*
 * Runs the parameter screen for the same thermostat, where the maximum temperature and time zone
 * are shown and edited. onCreate builds the binding only after all seven views are found, attaches
 * four click listeners by index, and seeds tempMax from the launching intent. It then subscribes
 * tempMax and timeZone through their mappers to ThermostatConsumer handlers, and finally requests
 * the device details for the device carried in the intent. setupNumberPicker is the shared helper
 * that clamps and configures a picker before it is shown.
 */
package com.fenmedex.app.device.KP01C5610;

import device.thermostat.binding.ThermostatClickListener;
import device.thermostat.binding.ThermostatConsumer;
import device.thermostat.binding.ThermostatFunctions;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.databinding.ActivityDeviceThermostatKp01c5610ParamBinding;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.uehome.R;

import util.ActivityHelper;

import app.api.request.DeviceApi;
import app.choose.DeviceEntry;

import app.base.BaseActivity;
import app.base.DispatchTask;

public class ActivityDeviceThermostatKP01C5610Param extends BaseActivity {

    public static final int ZERO = 0;
    public ActivityDeviceThermostatKp01c5610ParamBinding binding;
    /**
     * Starts at 35, but onCreate overwrites it straight away with the intent's temp_max extra, or
     * -1 when that extra is absent.
     */
    public final ObservableValue<Object> tempMax;
    /**
     * A pair of ints starting at (0, 0). Its mapped value reaches ThermostatConsumer 1 whenever it
     * changes.
     */
    public final ObservableValue<Object> timeZone;
    /**
     * Starts false; Boolean.FALSE is unboxed into the primitive field.
     */
    public boolean modified;
    // Whether the last time-zone reply carried minutes; the time-zone dialog shows its minutes
    // picker only then.
    public boolean hasTimezoneMins;

    public ActivityDeviceThermostatKP01C5610Param() {
        super();
        tempMax = new ObservableValue(35);
        timeZone = new ObservableValue(Pair.create(0, 0));
        modified = Boolean.FALSE;
    }


    /**
     * Unlike the control screen, this sets no layout-fullscreen flags, so content stays below the
     * status bar.
     */
    @Override
    public void setupToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_translate_half));
        }
        getToolbar().setFitsSystemWindows(true);
    }

    /**
     * Clamps value into the range before applying it: with 5 to 35, 40 becomes 35 and -1 becomes
     * 5. If min exceeds max, the second check wins and value ends at max. FOCUS_BLOCK_DESCENDANTS
     * keeps the picker's text field from taking focus and opening the keyboard.
     */
    public final void setupNumberPicker(NumberPicker picker, int min, int max, int value, NumberPicker.Formatter formatter) {
        if (value < min) {
            value = min;
        }
        if (value > max) {
            value = max;
        }
        PickerUtils.setPickerRange(picker, min, max, value);

        if (formatter != null) {
            picker.setFormatter(formatter);
        }
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        ActivityHelper.setupPicker(picker);
    }

    public final NumberPicker.Formatter signFormatter = PickerValueFormatter.celsiusSpacedFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kp01c5610_param, null, false);
        int id = R.id.button_cancel;
        Button buttonCancel = (Button) ViewBindings.findChildViewById(view, R.id.button_cancel);
        if (buttonCancel != null) {
            id = R.id.button_ok;
            Button buttonOk = (Button) ViewBindings.findChildViewById(view, R.id.button_ok);
            if (buttonOk != null) {
                id = R.id.layout_temp_max;
                LinearLayout layoutTempMax = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_temp_max);
                if (layoutTempMax != null) {
                    id = R.id.layout_time_zone;
                    LinearLayout layoutTimeZone = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_time_zone);
                    if (layoutTimeZone != null) {
                        id = R.id.text_temp_max;
                        TextView textTempMax = (TextView) ViewBindings.findChildViewById(view, R.id.text_temp_max);
                        if (textTempMax != null) {
                            id = R.id.text_time_zone;
                            TextView textTimeZone = (TextView) ViewBindings.findChildViewById(view, R.id.text_time_zone);
                            if (textTimeZone != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    binding = new ActivityDeviceThermostatKp01c5610ParamBinding((LinearLayout) view, buttonCancel, buttonOk, layoutTempMax,
                                            layoutTimeZone, textTempMax, textTimeZone, toolbar);
                                    setContentView(binding.getRoot());

                                    ((LinearLayout) binding.layoutTempMax).setOnClickListener(new ThermostatClickListener(this, 0));
                                    ((LinearLayout) binding.layoutTimeZone).setOnClickListener(new ThermostatClickListener(this, 1));
                                    ((Button) binding.buttonOk).setOnClickListener(new ThermostatClickListener(this, 2));
                                    ((Button) binding.buttonCancel).setOnClickListener(new ThermostatClickListener(this, 3));

                                    Intent intent = getIntent();
                                    // -1 marks a missing extra. It is stored as-is, with no range
                                    // check.
                                    final int tempMaxInit = intent.getIntExtra("temp_max", -1);

                                    tempMax.setValue(tempMaxInit);

                                    tempMax.asObservable().map(ThermostatFunctions.TEMP_MAX_MAPPER).to(bindLifecycle()).subscribe(new ThermostatConsumer(this, 0));
                                    timeZone.asObservable().map(ThermostatFunctions.TIME_ZONE_MAPPER).to(bindLifecycle()).subscribe(new ThermostatConsumer(this, 1));
                                    // The caller must pass a device extra. Its name is sent as the
                                    // only element of the device-id array.
                                    DeviceEntry deviceEntry = intent.getParcelableExtra("device");

                                    final String deviceId = deviceEntry.name;
                                    // ThermostatConsumer 2 runs on subscribe, 3 on success and 4
                                    // on error, and DispatchTask runs on completion or error.
                                    // bindUntilDestroy keeps the request alive until the screen is
                                    // destroyed rather than tying it to the shorter lifecycle
                                    // binding.
                                    DeviceApi.getDeviceDetails(new String[]{deviceId}).doOnSubscribe(new ThermostatConsumer(this, 2)).doFinally(new DispatchTask(this)).to(bindUntilDestroy()).subscribe(new ThermostatConsumer(this, 3), new ThermostatConsumer(this, 4));

                                    // Clearing the navigation icon leaves the toolbar without a
                                    // back arrow.
                                    getToolbar().setNavigationIcon(null);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
