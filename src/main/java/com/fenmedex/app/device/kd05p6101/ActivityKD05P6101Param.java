/*
 * Shows a device parameter screen and loads the device's configuration into it. onCreate inflates
 * the layout and looks up each required child view in a fixed order, throwing if one is absent. It
 * then builds the binding and gives every button and row a ParamClickListener with its own index.
 * Five ObservableValue fields each feed a mapper and then a ParamUiUpdater, so a change to a value
 * reaches its text view. Finally it requests the config for the device passed in the intent.
 * showNumberPicker opens a bottom-sheet picker seeded from one of those values, and all
 * subscriptions end when the activity is destroyed.
 */
package com.fenmedex.app.device.kd05p6101;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import app.api.request.DeviceApi;

import app.base.BaseActivity;

import bindings.Kd05p6101Binding;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.DialogShower;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.dialog.BottomSheetColorDialog;

import e7.ParamClickListener;
import e7.ParamPowerOffAction;
import e7.ParamUiUpdater;
import e7.ValueConverter;

import util.ActivityHelper;

import app.thermostat.listener.DialogButtonBinder;

import thermostat.ThermostatValueMapper;

import app.choose.DeviceEntry;

import autodispose2.ObservableSubscribeProxy;

import app.thermostat.PickerConfirmListener;

import viewbinding.ViewFinder;

public class ActivityKD05P6101Param extends BaseActivity {

    /**
     * Starting value for all five observable parameters, so every row shows the mapped form of 0
     * until something else sets a value.
     */
    public static final int DEFAULT_VALUE = 0;
    public DeviceEntry device;
    /**
     * Seven chained add(0) calls give a JSON array of seven integer zeros when the activity is
     * constructed.
     */
    public ArrayNode weekSchedule = JsonUtils.newArrayNode().add(0).add(0).add(0).add(0).add(0).add(0).add(0);
    public Kd05p6101Binding binding;

    /**
     * Shared temperature formatter taken from PickerValueFormatter, available to pass as the
     * formatter argument of showNumberPicker.
     */
    public final NumberPicker.Formatter formatter = PickerValueFormatter.celsiusKdFormatter;

    /**
     * Each of these five holders drives exactly one subscription set up in onCreate; setting a
     * value pushes it through that subscription's mapper to its text view.
     */
    public final ObservableValue lowerLimit = new ObservableValue<>(DEFAULT_VALUE);
    public final ObservableValue upperLimit = new ObservableValue<>(DEFAULT_VALUE);
    public final ObservableValue tolerance = new ObservableValue<>(DEFAULT_VALUE);
    public final ObservableValue correctionTemp = new ObservableValue<>(DEFAULT_VALUE);
    public final ObservableValue powerOffMemory = new ObservableValue<>(DEFAULT_VALUE);

    @Override
    public boolean showTitle() {
        return false;
    }

    /**
     * The picker works in a shifted range: it shows the stored value minus z, clamped to [min_val,
     * max_val]. For example, stored 25 with z=10, min 0 and max 20 shows 15, while stored 40 gives
     * 30 and is clamped to 20. The confirm button's PickerConfirmListener receives the same box
     * and z, plus the dialog, the binding and the code 5.
     */
    public final void showNumberPicker(int min_val, int max_val, ObservableValue boxInt, int z, String title, NumberPicker.Formatter formatter) {
        NumberPickerBinding binding = NumberPickerBinding.inflate(LayoutInflater.from(this));

        ((TextView) binding.textTitle).setText(title);
        NumberPicker FZRPicker = (NumberPicker) binding.numberPicker;

        // the stored value is shifted by z before being shown in the picker
        int value = ((Integer) boxInt.getValue()).intValue() - z;
        // Clamping keeps the initial value inside the range handed to setPickerRange, even when
        // the stored value is out of bounds, such as the default 0 with a positive min_val.
        if (value < min_val) value = min_val;
        if (value > max_val) value = max_val;

        PickerUtils.setPickerRange(FZRPicker, min_val, max_val, value);

        // With a null formatter the picker keeps NumberPicker's plain numeric labels.
        if (formatter != null) {
            FZRPicker.setFormatter(formatter);
        }

        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // tapping a value does not bring up the soft keyboard.
        FZRPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(FZRPicker);

        // The dialog is tied to this activity; the cancel button is wired through
        // DialogButtonBinder with code 28.
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(ActivityKD05P6101Param.this);
        DialogShower.showDialog(binding, dialog);
        DialogButtonBinder.bind(dialog, 28, (Button) binding.buttonCancel);
        ((Button) binding.buttonConfirm).setOnClickListener(new PickerConfirmListener(dialog, binding, boxInt, z, 5));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attach false; setContentView attaches the root later, once
        // every child lookup has succeeded.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_kd05p6101_param, null, false);
        // missingId is set to each ID just before its lookup. If a lookup returns null, the code
        // falls through to the throw at the end with the ID of the first absent view, checked in
        // the order cancel, save, correction, lower, power-off, tolerance, upper, then texts and
        // toolbar.
        int missingId = R.id.button_cancel;
        Button buttonCancel = (Button) ViewFinder.findChildViewById(view, R.id.button_cancel);
        if (buttonCancel != null) {
            missingId = R.id.button_save;
            Button buttonSave = (Button) ViewFinder.findChildViewById(view, R.id.button_save);
            if (buttonSave != null) {
                missingId = R.id.layoutCorrectionTemp;
                LinearLayout layoutCorrectionTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutCorrectionTemp);
                if (layoutCorrectionTemp != null) {
                    missingId = R.id.layout_lower_limit;
                    LinearLayout layoutLowerLimit = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_lower_limit);
                    if (layoutLowerLimit != null) {
                        missingId = R.id.layout_power_off_memory;
                        LinearLayout layoutPowerOffMemory = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_power_off_memory);
                        if (layoutPowerOffMemory != null) {
                            missingId = R.id.layoutTolerance;
                            LinearLayout layoutTolerance = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTolerance);
                            if (layoutTolerance != null) {
                                missingId = R.id.layoutUpperLimit;
                                LinearLayout layoutUpperLimit = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutUpperLimit);
                                if (layoutUpperLimit != null) {
                                    missingId = R.id.textCorrectionTemp;
                                    TextView textCorrectionTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textCorrectionTemp);
                                    if (textCorrectionTemp != null) {
                                        missingId = R.id.text_lower_limit;
                                        TextView textLowerLimit = (TextView) ViewFinder.findChildViewById(view, R.id.text_lower_limit);
                                        if (textLowerLimit != null) {
                                            missingId = R.id.text_power_off_memory;
                                            TextView textPowerOffMemory = (TextView) ViewFinder.findChildViewById(view, R.id.text_power_off_memory);
                                            if (textPowerOffMemory != null) {
                                                missingId = R.id.textTolerance;
                                                TextView textTolerance = (TextView) ViewFinder.findChildViewById(view, R.id.textTolerance);
                                                if (textTolerance != null) {
                                                    missingId = R.id.textUpperLimit;
                                                    TextView textUpperLimit = (TextView) ViewFinder.findChildViewById(view, R.id.textUpperLimit);
                                                    if (textUpperLimit != null) {
                                                        missingId = R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view,
                                                                R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // This point is reached only when all thirteen
                                                            // children were found. The inflated root must be a
                                                            // LinearLayout, or the cast fails.
                                                            setContentView((binding = new Kd05p6101Binding((LinearLayout) view, buttonCancel,
                                                                    buttonSave, layoutCorrectionTemp, layoutLowerLimit, layoutPowerOffMemory,
                                                                    layoutTolerance, layoutUpperLimit, textCorrectionTemp, textLowerLimit,
                                                                    textPowerOffMemory, textTolerance, textUpperLimit, toolbar)).getRoot());

                                                            ((Button) binding.buttonCancel).setOnClickListener(new ParamClickListener(this, 0));
                                                            ((Button) binding.buttonSave).setOnClickListener(new ParamClickListener(this, 1));
                                                            ((LinearLayout) binding.layoutCorrectionTemp).setOnClickListener(new ParamClickListener(this, 2));
                                                            ((LinearLayout) binding.layoutLowerLimit).setOnClickListener(new ParamClickListener(this, 3));
                                                            ((LinearLayout) binding.layoutPowerOffMemory).setOnClickListener(new ParamClickListener(this, 4));
                                                            ((LinearLayout) binding.layoutTolerance).setOnClickListener(new ParamClickListener(this, 5));
                                                            ((LinearLayout) binding.layoutUpperLimit).setOnClickListener(new ParamClickListener(this, 6));

                                                            // The device arrives as a parcelable "device" extra.
                                                            // If the extra is absent this is null, and
                                                            // device.name in the config request throws
                                                            // NullPointerException.
                                                            this.device = (DeviceEntry) getIntent().getParcelableExtra("device");

                                                            ((ObservableSubscribeProxy) lowerLimit.asObservable()
                                                                    .map(ThermostatValueMapper.CELSIUS_INT_FORMATTER)
                                                                    .to(this.bindUntilDestroy()))
                                                                    .subscribe(new ParamUiUpdater(this, 3));

                                                            ((ObservableSubscribeProxy) upperLimit.asObservable()
                                                                    .map(ThermostatValueMapper.DEFAULT_CELSIUS_FORMATTER)
                                                                    .to(this.bindUntilDestroy()))
                                                                    .subscribe(new ParamUiUpdater(this, 4));

                                                            ((ObservableSubscribeProxy) correctionTemp.asObservable()
                                                                    .map(ValueConverter.CORRECTION_TEMP_MAPPER)
                                                                    .to(this.bindUntilDestroy()))
                                                                    .subscribe(new ParamUiUpdater(this, 5));

                                                            ((ObservableSubscribeProxy) tolerance.asObservable()
                                                                    .map(ValueConverter.TOLERANCE_MAPPER)
                                                                    .to(this.bindUntilDestroy()))
                                                                    .subscribe(new ParamUiUpdater(this, 6));

                                                            ((ObservableSubscribeProxy) powerOffMemory.asObservable()
                                                                    .map(new ParamPowerOffAction(this, 1))
                                                                    .to(this.bindUntilDestroy()))
                                                                    .subscribe(new ParamUiUpdater(this, 7));

                                                            // The config is requested with an empty JSON object
                                                            // as arguments. ParamUiUpdater 0 runs on subscribe,
                                                            // ParamPowerOffAction 0 runs once after success,
                                                            // error or disposal, and results go to updater 1
                                                            // while errors go to updater 2. The value
                                                            // subscriptions above are already in place when this
                                                            // starts.
                                                            DeviceApi.getConfig(device.name, JsonUtils.newObjectNode())
                                                                    .doOnSubscribe(new ParamUiUpdater(this, 0))
                                                                    .doFinally(new ParamPowerOffAction(this, 0))
                                                                    .to(this.bindUntilDestroy())
                                                                    .subscribe(new ParamUiUpdater(this, 1), new ParamUiUpdater(this, 2));
                                                            // Return on success so the missing-view throw below
                                                            // runs only when a lookup failed.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID of the first missing view into its resource name,
        // which the exception message then carries.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
