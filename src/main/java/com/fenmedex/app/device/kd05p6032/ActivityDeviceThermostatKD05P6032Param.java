/*
 * Builds a screen for viewing and editing the thermostat parameters of one device passed in
 * through the intent. onCreate binds the layout and attaches nine click listeners. It subscribes
 * the six final ObservableValue fields so each change is mapped to display text and handed to a
 * ParamUpdateConsumer, then requests the device configuration from DeviceApi. showValuePicker
 * opens a bottom-sheet NumberPicker seeded from one of those fields and clamped to the picker's
 * range, then hands that field to the confirm listener. These fields are the state shared by the
 * subscriptions, the picker and the listener and consumer objects built with this activity.
 */
package com.fenmedex.app.device.kd05p6032;

import viewbinding.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import thermostat.ParamUpdateConsumer;
import thermostat.ThermostatParamClickListener;
import thermostat.ThermostatTextAction;
import thermostat.ThermostatValueMapper;

import app.api.request.DeviceApi;
import app.base.BaseActivity;
import binding.ActivityDeviceThermostatKd05p6032ParamBinding;
import app.choose.DeviceEntry;
import app.dialog.BottomSheetColorDialog;
import app.thermostat.PickerConfirmListener;
import app.thermostat.listener.DialogButtonBinder;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.DialogShower;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import util.ActivityHelper;

import autodispose2.ObservableSubscribeProxy;

public class ActivityDeviceThermostatKD05P6032Param extends BaseActivity {
    /**
     * Read from the "device" intent extra in onCreate; its name selects which configuration
     * DeviceApi.getConfig fetches, so it must be set before that call.
     */
    public DeviceEntry device;
    /**
     * Assigned only after every required view has been found; its root becomes the activity
     * content.
     */
    public ActivityDeviceThermostatKd05p6032ParamBinding binding;

    /**
     * Each of these six starts at 0, and its changes are turned into text by the pipeline
     * subscribed in onCreate. showValuePicker casts the value it reads to Integer, so a field
     * passed there must hold an Integer.
     */
    public final ObservableValue antifreezeTemp = new ObservableValue(0);
    public final ObservableValue correctionTemp = new ObservableValue(0);
    public final ObservableValue protectTemp = new ObservableValue(0);
    public final ObservableValue protectTime = new ObservableValue(0);
    public final ObservableValue tolerance = new ObservableValue(0);
    public final ObservableValue triggerProtectTime = new ObservableValue(0);

    public static final int DEFAULT_MODE = 0;
    public static final int REQUEST_CODE = 0;

    public ObservableValue freezeTemp = null;
    /**
     * Starts as a JSON array of seven integer zeros.
     */
    public ArrayNode bgConfig = JsonUtils.newArrayNode()
            .add(0).add(0).add(0).add(0).add(0).add(0).add(0);
    /**
     * showValuePicker applies the formatter passed to it, not this field, because its parameter of
     * the same name shadows it.
     */
    public final NumberPicker.Formatter formatter = PickerValueFormatter.celsiusSpacedAltFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the root is detached; the binding
        // constructor casts it to LinearLayout, so the layout root must be a LinearLayout.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd05p6032_param, null, false);
        // missingId is set to each ID just before that view is looked up, so when a lookup returns
        // null and control falls out of the nested ifs, it still names the view that failed. For
        // example, if layoutTolerance is absent, missingId is R.id.layoutTolerance when the
        // exception is built.
        int missingId = R.id.button_cancel;
        Button buttonCancel = (Button) ViewFinder.findChildViewById(view, R.id.button_cancel);
        if (buttonCancel != null) {
            missingId = R.id.button_save;
            Button buttonSave = (Button) ViewFinder.findChildViewById(view, R.id.button_save);
            if (buttonSave != null) {
                missingId = R.id.layout_antifreeze_temp;
                LinearLayout layoutAntifreezeTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_antifreeze_temp);
                if (layoutAntifreezeTemp != null) {
                    missingId = R.id.layoutCorrectionTemp;
                    LinearLayout layoutCorrectionTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutCorrectionTemp);
                    if (layoutCorrectionTemp != null) {
                        missingId = R.id.layoutProtectTemp;
                        LinearLayout layoutProtectTemp = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutProtectTemp);
                        if (layoutProtectTemp != null) {
                            missingId = R.id.layoutProtectTime;
                            LinearLayout layoutProtectTime = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutProtectTime);
                            if (layoutProtectTime != null) {
                                missingId = R.id.layoutTolerance;
                                LinearLayout layoutTolerance = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTolerance);
                                if (layoutTolerance != null) {
                                    missingId = R.id.layoutTriggerProtectTime;
                                    LinearLayout layoutTriggerProtectTime = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutTriggerProtectTime);
                                    if (layoutTriggerProtectTime != null) {
                                        missingId = R.id.layoutUpperLimit;
                                        LinearLayout layoutUpperLimit = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutUpperLimit);
                                        if (layoutUpperLimit != null) {
                                            missingId = R.id.text_antifreeze_temp;
                                            TextView textAntifreezeTemp = (TextView) ViewFinder.findChildViewById(view, R.id.text_antifreeze_temp);
                                            if (textAntifreezeTemp != null) {
                                                missingId = R.id.textCorrectionTemp;
                                                TextView textCorrectionTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textCorrectionTemp);
                                                if (textCorrectionTemp != null) {
                                                    missingId = R.id.textProtectTemp;
                                                    TextView textProtectTemp = (TextView) ViewFinder.findChildViewById(view, R.id.textProtectTemp);
                                                    if (textProtectTemp != null) {
                                                        missingId = R.id.textProtectTime;
                                                        TextView textProtectTime = (TextView) ViewFinder.findChildViewById(view, R.id.textProtectTime);
                                                        if (textProtectTime != null) {
                                                            missingId = R.id.textTolerance;
                                                            TextView textTolerance = (TextView) ViewFinder.findChildViewById(view, R.id.textTolerance);
                                                            if (textTolerance != null) {
                                                                missingId = R.id.textTriggerProtectTime;
                                                                TextView textTriggerProtectTime = (TextView) ViewFinder.findChildViewById(view,
                                                                        R.id.textTriggerProtectTime);
                                                                if (textTriggerProtectTime != null) {
                                                                    missingId = R.id.textUpperLimit;
                                                                    TextView textUpperLimit = (TextView) ViewFinder.findChildViewById(view,
                                                                            R.id.textUpperLimit);
                                                                    if (textUpperLimit != null) {
                                                                        missingId = R.id.toolbar;
                                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view,
                                                                                R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            // Reached only when all seventeen child views were
                                                                            // found; they are passed positionally together with
                                                                            // the root, so their order must follow the binding
                                                                            // constructor's parameters.
                                                                            binding = new ActivityDeviceThermostatKd05p6032ParamBinding((LinearLayout) view,
                                                                                    buttonCancel, buttonSave, layoutAntifreezeTemp, layoutCorrectionTemp,
                                                                                    layoutProtectTemp, layoutProtectTime, layoutTolerance, layoutTriggerProtectTime,
                                                                                    layoutUpperLimit, textAntifreezeTemp, textCorrectionTemp, textProtectTemp, textProtectTime,
                                                                                    textTolerance, textTriggerProtectTime, textUpperLimit, toolbar);
                                                                            // The root becomes the activity content before any
                                                                            // listener or subscriber is attached to the bound
                                                                            // views.
                                                                            setContentView(binding.getRoot());

                                                                            // 设置点击事件监听器
                                                                            ((Button) binding.buttonCancel).setOnClickListener(new ThermostatParamClickListener(this, 0));
                                                                            ((Button) binding.buttonSave).setOnClickListener(new ThermostatParamClickListener(this, 1));
                                                                            ((LinearLayout) binding.layoutCorrectionTemp).setOnClickListener(new ThermostatParamClickListener(this, 2));
                                                                            ((LinearLayout) binding.layoutUpperLimit).setOnClickListener(new ThermostatParamClickListener(this, 3));
                                                                            ((LinearLayout) binding.layoutTolerance).setOnClickListener(new ThermostatParamClickListener(this, 4));
                                                                            ((LinearLayout) binding.layoutProtectTemp).setOnClickListener(new ThermostatParamClickListener(this, 5));
                                                                            ((LinearLayout) binding.layoutTriggerProtectTime).setOnClickListener(new ThermostatParamClickListener(this, 6));
                                                                            ((LinearLayout) binding.layoutProtectTime).setOnClickListener(new ThermostatParamClickListener(this, 7));
                                                                            ((LinearLayout) binding.layoutAntifreezeTemp).setOnClickListener(new ThermostatParamClickListener(this, 8));

                                                                            // getParcelableExtra returns null when the extra is
                                                                            // absent; device is dereferenced at the getConfig
                                                                            // call below, so a missing extra fails there.
                                                                            device = (DeviceEntry) getIntent().getParcelableExtra("device");

                                                                            ((ObservableSubscribeProxy) antifreezeTemp.asObservable()
                                                                                    .map(ThermostatValueMapper.CELSIUS_INT_FORMATTER_A)
                                                                                    .to(bindUntilDestroy()))
                                                                                    .subscribe(new ParamUpdateConsumer(this, 4));

                                                                            ((ObservableSubscribeProxy) correctionTemp.asObservable()
                                                                                    .map(ThermostatValueMapper.CELSIUS_INT_FORMATTER_B)
                                                                                    .to(bindUntilDestroy()))
                                                                                    .subscribe(new ParamUpdateConsumer(this, 5));

                                                                            ((ObservableSubscribeProxy) protectTemp.asObservable()
                                                                                    .map(ThermostatValueMapper.CELSIUS_INT_FORMATTER_C)
                                                                                    .to(bindUntilDestroy()))
                                                                                    .subscribe(new ParamUpdateConsumer(this, 6));

                                                                            ((ObservableSubscribeProxy) protectTime.asObservable()
                                                                                    .map(new ThermostatTextAction(this, 2))
                                                                                    .to(bindUntilDestroy()))
                                                                                    .subscribe(new ParamUpdateConsumer(this, 7));

                                                                            ((ObservableSubscribeProxy) tolerance.asObservable()
                                                                                    .map(new ThermostatTextAction(this, 3))
                                                                                    .to(bindUntilDestroy()))
                                                                                    .subscribe(new ParamUpdateConsumer(this, 8));

                                                                            ((ObservableSubscribeProxy) triggerProtectTime.asObservable()
                                                                                    .map(new ThermostatTextAction(this, 0))
                                                                                    .to(bindUntilDestroy()))
                                                                                    .subscribe(new ParamUpdateConsumer(this, 0));

                                                                            // Requests this device's configuration with an empty
                                                                            // JSON object as the second argument. doOnSubscribe
                                                                            // runs ParamUpdateConsumer 1 when the request
                                                                            // starts, and doFinally runs ThermostatTextAction 1
                                                                            // after success, error or disposal. The result goes
                                                                            // to consumer 2 and an error to consumer 3. Because
                                                                            // this runs after the six field subscriptions above,
                                                                            // those are already in place when the result is
                                                                            // handled.
                                                                            DeviceApi.getConfig(device.name, JsonUtils.newObjectNode())
                                                                                    .doOnSubscribe(new ParamUpdateConsumer(this, 1))
                                                                                    .doFinally(new ThermostatTextAction(this, 1))
                                                                                    .to(bindUntilDestroy())
                                                                                    .subscribe(new ParamUpdateConsumer(this, 2), new ParamUpdateConsumer(this, 3));
                                                                            // Returning here skips the missing-view exception
                                                                            // below.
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
                    }
                }
            }
        }
        // A required view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full package:type/entry resource name of the first view that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    /**
     * Opens a bottom-sheet NumberPicker for one ObservableValue. offset is subtracted from the
     * field's value to get the picker position, which is then clamped to minValue..maxValue. A
     * null field value fails on unboxing, and a non-Integer value fails the cast.
     */
    public final void showValuePicker(int minValue, int maxValue, ObservableValue targetField, int offset, String title, NumberPicker.Formatter formatter) {
        com.google.android.material.datepicker.NumberPickerBinding pickerBinding = com.google.android.material.datepicker.NumberPickerBinding.inflate(LayoutInflater.from(this));
        ((TextView) pickerBinding.textTitle).setText(title);
        NumberPicker picker = (NumberPicker) pickerBinding.numberPicker;

        // Example: value 5, offset 10, minValue 0, maxValue 20 gives 5 - 10 = -5, which is raised
        // to 0 below; value 40 with the same offset gives 30, which is lowered to 20.
        int current = ((Integer) targetField.getValue()) - offset;
        if (current < minValue) {
            current = minValue;
        }
        if (current > maxValue) {
            current = maxValue;
        }
        // Range and start are applied together after clamping, so the starting value handed over
        // always lies inside the range.
        PickerUtils.setPickerRange(picker, minValue, maxValue, current);
        // With a null formatter the picker keeps showing its plain integer values.
        if (formatter != null) {
            picker.setFormatter(formatter);
        }

        // Blocks focus from the picker's inner text field, so the value is changed by scrolling
        // and no soft keyboard opens for typing.
        picker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);

        // The dialog is shown with the picker's binding before its buttons are wired. The cancel
        // button goes to DialogButtonBinder with this dialog, and the confirm button gets a
        // PickerConfirmListener holding the dialog, the binding, the target field and the same
        // offset subtracted above.
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
        DialogShower.showDialog(pickerBinding, dialog);
        DialogButtonBinder.bind(dialog, 22, (Button) pickerBinding.buttonCancel);

        ((Button) pickerBinding.buttonConfirm).setOnClickListener(new PickerConfirmListener(dialog, pickerBinding, targetField, offset, 3));
    }

}
