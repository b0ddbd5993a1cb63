/*
 * Drives a device parameter screen that shows a group of integer settings, lets the user edit one
 * through a bottom-sheet number picker, and loads the current values from the server. onCreate
 * inflates the layout, checks every required child view, and then wraps the views in an
 * ElectricityFragment binding. It then attaches click handlers to the rows and buttons and
 * subscribes view consumers to each setting's ObservableValue. Last, it issues a config request
 * for the device passed in the launching intent. All of these subscriptions go through
 * bindUntilDestroy, so they share this activity's lifetime and are disposed when it is destroyed.
 */
package com.fenmedex.app.device.kd05p6036;

import viewbinding.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.DialogShower;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.api.request.DeviceApi;
import app.base.BaseActivity;
import app.binding2.ElectricityFragment;
import app.choose.DeviceEntry;
import app.dialog.BottomSheetColorDialog;
import app.thermostat.PickerConfirmListener;
import app.thermostat.handlers.ClickListenerBinder;
import app.thermostat.handlers.ConsumerBinder;
import app.thermostat.handlers.ThermostatActionCallback;
import app.thermostat.handlers.ThermostatClickListener;
import app.thermostat.handlers.ThermostatResultConsumer;
import app.thermostat.listener.DialogButtonBinder;

import thermostat.ThermostatValueMapper;



import util.ActivityHelper;

import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.AutoDisposeConverter;

/**
 * The setting fields are public so the shared handler classes, which receive this activity as
 * their first argument, can reach them. The handlers are told apart only by the integer code
 * passed alongside the activity.
 */
public class ActivityDeviceThermostatKD05P6036Param extends BaseActivity {
    /**
     * Every ObservableValue field except relayReverse starts from this value, 0, until the config
     * response or a picker replaces it.
     */
    public static final int DEFAULT_INDEX = 0;
    public DeviceEntry device;
    public ElectricityFragment binding;
    /**
     * The raw-typed fields hold Objects, but showValuePicker casts getValue() to Integer. Anything
     * stored in them must therefore be an Integer, or opening a picker on that field throws
     * ClassCastException.
     */
    public final ObservableValue antifreezeTemp = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue<Integer> correctionTemp = new ObservableValue<>(DEFAULT_INDEX);
    public final ObservableValue lowerLimit = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue protectTemp = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue protectTime = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue upperLimit = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue<Integer> powerOffMemory = new ObservableValue<>(DEFAULT_INDEX);
    public final ObservableValue<Integer> tolerance = new ObservableValue<>(DEFAULT_INDEX);
    public final ObservableValue<Integer> triggerProtectTime = new ObservableValue<>(DEFAULT_INDEX);
    public final ObservableValue<Integer> protectTolerance = new ObservableValue<>(DEFAULT_INDEX);
    /**
     * Unlike the other settings, relayReverse starts at 1, so its mapped consumer receives 1 on
     * first emission rather than 0.
     */
    public ObservableValue relayReverse = new ObservableValue(1);
    /**
     * A JSON array with seven slots, each initialised to the integer 0.
     */
    public ArrayNode weekSchedule = JsonUtils.newArrayNode().add(0).add(0).add(0).add(0).add(0).add(0).add(0);
    public final NumberPicker.Formatter valueFormatter = PickerValueFormatter.celsiusSpacedBFormatter;
    /**
     * Opens a one-off picker dialog for a single setting. The picker works in display units, which
     * are the stored value minus offsetValue, and only values in [min, max] can be picked. The
     * caller supplies the title text and an optional formatter for each entry.
     */
    public final void showValuePicker(int min, int max, ObservableValue v, int offsetValue, String valueName, NumberPicker.Formatter formatter) {
        // A fresh picker binding and dialog are built on every call, so no picker state carries
        // over between edits.
        NumberPickerBinding pickerBinding = NumberPickerBinding.inflate(LayoutInflater.from(this));
        ((TextView) pickerBinding.textTitle).setText(valueName);
        NumberPicker picker = (NumberPicker) pickerBinding.numberPicker;
        // Converts the stored value into picker space. For example, a stored value of 20 with
        // offsetValue 5 gives a starting position of 15.
        int value = ((Integer) v.getValue()).intValue() - offsetValue;
        // The result is clamped because the stored value may lie outside the range the caller
        // allows. With min 18 and max 30, the 15 from the example above opens at 18, and a stored
        // 40 with offset 0 opens at 30.
        if (value < min) value = min;
        if (value > max) value = max;
        // The clamping above guarantees the initial selection passed here already lies inside
        // [min, max].
        PickerUtils.setPickerRange(picker, min, max, value);
        // A null formatter leaves the picker's default number display in place.
        if (null != formatter) {
            picker.setFormatter(formatter);
        }
        // FOCUS_BLOCK_DESCENDANTS stops the picker's inner text field from taking focus. Values
        // can then only be changed by scrolling, not typed in.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);
        // The dialog is created with this activity as its context. It must exist before the
        // buttons are bound, because both button handlers receive it.
        BottomSheetColorDialog pickerDialog = new BottomSheetColorDialog(ActivityDeviceThermostatKD05P6036Param.this);
        DialogShower.showDialog(pickerBinding, pickerDialog);
        // The cancel button is bound with code 25 and this dialog, and it does not receive the
        // ObservableValue. The confirm button below is the only path given the value and offset.
        DialogButtonBinder.bind(pickerDialog, 25, (Button) pickerBinding.buttonCancel);
        ((Button) pickerBinding.buttonConfirm).setOnClickListener(new PickerConfirmListener(pickerDialog, pickerBinding, v, offsetValue, 4));
    }
    /**
     * Setup order matters here. Views must all be found before the binding exists, the content
     * view must be set before handlers are attached, and the device extra must be read before the
     * config request uses device.name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd05p6036_param, null, false);
        // i always holds the ID of the view currently being looked up. When a lookup returns null,
        // the code falls through to the throw at the end with i still naming that view, so the
        // exception reports exactly which view the layout lacks.
        int i = R.id.button_cancel;
        Button buttonCancel = (Button) ViewFinder.findChildView(root, i);
        // Each nested check runs only when the previous view was found. The first missing view
        // stops the chain, and the remaining lookups are skipped.
        if (buttonCancel != null) {
            i = R.id.button_save;
            Button buttonSave = (Button) ViewFinder.findChildView(root, i);
            if (buttonSave != null) {
                i = R.id.layout_antifreeze_temp;
                LinearLayout layoutAntifreezeTemp = (LinearLayout) ViewFinder.findChildView(root, i);
                if (layoutAntifreezeTemp != null) {
                    i = R.id.layoutCorrectionTemp;
                    LinearLayout layoutCorrectionTemp = (LinearLayout) ViewFinder.findChildView(root, i);
                    if (layoutCorrectionTemp != null) {
                        i = R.id.layout_lower_limit;
                        LinearLayout layoutLowerLimit = (LinearLayout) ViewFinder.findChildView(root, i);
                        if (layoutLowerLimit != null) {
                            i = R.id.layout_power_off_memory;
                            LinearLayout layoutPowerOffMemory = (LinearLayout) ViewFinder.findChildView(root, i);
                            if (layoutPowerOffMemory != null) {
                                i = R.id.layoutProtectTemp;
                                LinearLayout layoutProtectTemp = (LinearLayout) ViewFinder.findChildView(root, i);
                                if (layoutProtectTemp != null) {
                                    i = R.id.layoutProtectTime;
                                    LinearLayout layoutProtectTime = (LinearLayout) ViewFinder.findChildView(root, i);
                                    if (layoutProtectTime != null) {
                                        i = R.id.layout_protect_tolerance;
                                        LinearLayout layoutProtectTolerance = (LinearLayout) ViewFinder.findChildView(root, i);
                                        if (layoutProtectTolerance != null) {
                                            i = R.id.layout_relay_reverse;
                                            LinearLayout layoutRelayReverse = (LinearLayout) ViewFinder.findChildView(root, i);
                                            if (layoutRelayReverse != null) {
                                                i = R.id.layoutTolerance;
                                                LinearLayout layoutTolerance = (LinearLayout) ViewFinder.findChildView(root, i);
                                                if (layoutTolerance != null) {
                                                    i = R.id.layoutTriggerProtectTime;
                                                    LinearLayout layoutTriggerProtectTime = (LinearLayout) ViewFinder.findChildView(root, i);
                                                    if (layoutTriggerProtectTime != null) {
                                                        i = R.id.layoutUpperLimit;
                                                        LinearLayout layoutUpperLimit = (LinearLayout) ViewFinder.findChildView(root, i);
                                                        if (layoutUpperLimit != null) {
                                                            i = R.id.text_antifreeze_temp;
                                                            TextView textAntifreezeTemp = (TextView) ViewFinder.findChildView(root, i);
                                                            if (textAntifreezeTemp != null) {
                                                                i = R.id.textCorrectionTemp;
                                                                TextView textCorrectionTemp = (TextView) ViewFinder.findChildView(root, i);
                                                                if (textCorrectionTemp != null) {
                                                                    i = R.id.text_lower_limit;
                                                                    TextView textLowerLimit = (TextView) ViewFinder.findChildView(root, i);
                                                                    if (textLowerLimit != null) {
                                                                        i = R.id.text_power_off_memory;
                                                                        TextView textPowerOffMemory = (TextView) ViewFinder.findChildView(root, i);
                                                                        if (textPowerOffMemory != null) {
                                                                            i = R.id.textProtectTemp;
                                                                            TextView textProtectTemp = (TextView) ViewFinder.findChildView(root, i);
                                                                            if (textProtectTemp != null) {
                                                                                i = R.id.textProtectTime;
                                                                                TextView textProtectTime = (TextView) ViewFinder.findChildView(root, i);
                                                                                if (textProtectTime != null) {
                                                                                    i = R.id.text_protect_tolerance;
                                                                                    TextView textProtectTolerance = (TextView) ViewFinder.findChildView(root, i);
                                                                                    if (textProtectTolerance != null) {
                                                                                        i = R.id.text_relay_reverse;
                                                                                        TextView textRelayReverse = (TextView) ViewFinder.findChildView(root, i);
                                                                                        if (textRelayReverse != null) {
                                                                                            i = R.id.textTolerance;
                                                                                            TextView textTolerance = (TextView) ViewFinder.findChildView(root, i);
                                                                                            if (textTolerance != null) {
                                                                                                i = R.id.textTriggerProtectTime;
                                                                                                TextView textTriggerProtectTime = (TextView) ViewFinder.findChildView(root, i);
                                                                                                if (textTriggerProtectTime != null) {
                                                                                                    i = R.id.textUpperLimit;
                                                                                                    TextView textUpperLimit = (TextView) ViewFinder.findChildView(root, i);
                                                                                                    if (textUpperLimit != null) {
                                                                                                        i = R.id.toolbar;
                                                                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(root, i);
                                                                                                        if (toolbar != null) {
                                                                                                            // Runs only after all required views have been
                                                                                                            // found, so none of the views passed in is null. The
                                                                                                            // views go in the order the ElectricityFragment
                                                                                                            // constructor expects, followed by the trailing
                                                                                                            // argument 1.
                                                                                                            binding = new ElectricityFragment((LinearLayout) root, buttonCancel, buttonSave, layoutAntifreezeTemp, layoutCorrectionTemp, layoutLowerLimit, layoutPowerOffMemory, layoutProtectTemp, layoutProtectTime, layoutProtectTolerance, layoutRelayReverse, layoutTolerance, layoutTriggerProtectTime, layoutUpperLimit, textAntifreezeTemp, textCorrectionTemp, textLowerLimit, textPowerOffMemory, textProtectTemp, textProtectTime, textProtectTolerance, textRelayReverse, textTolerance, textTriggerProtectTime, textUpperLimit, toolbar, 1);
                                                                                                            // rootView is the inflated root passed in as the
                                                                                                            // first argument above, so this makes the checked
                                                                                                            // layout visible.
                                                                                                            setContentView(binding.rootView);

                                                                                                            // Cancel and save share the ThermostatClickListener
                                                                                                            // class and differ only in codes 0 and 4.
                                                                                                            binding.buttonCancel.setOnClickListener(new ThermostatClickListener(this, 0));
                                                                                                            binding.buttonSave.setOnClickListener(new ThermostatClickListener(this, 4));
                                                                                                            // Each settings row is bound with this activity and
                                                                                                            // an integer code. The codes are not in row order
                                                                                                            // (correction temperature is 5, protect tolerance is
                                                                                                            // 1), so a row's code must be kept in step with what
                                                                                                            // the binder does for that number.
                                                                                                            ClickListenerBinder.bindClickListener(this, 5, binding.layoutCorrectionTemp);
                                                                                                            ClickListenerBinder.bindClickListener(this, 6, binding.layoutUpperLimit);
                                                                                                            ClickListenerBinder.bindClickListener(this, 7, binding.layoutTolerance);
                                                                                                            ClickListenerBinder.bindClickListener(this, 8, binding.layoutProtectTemp);
                                                                                                            ClickListenerBinder.bindClickListener(this, 9, binding.layoutTriggerProtectTime);
                                                                                                            ClickListenerBinder.bindClickListener(this, 10, binding.layoutProtectTime);
                                                                                                            ClickListenerBinder.bindClickListener(this, 11, binding.layoutAntifreezeTemp);
                                                                                                            ClickListenerBinder.bindClickListener(this, 12, binding.layoutLowerLimit);
                                                                                                            ClickListenerBinder.bindClickListener(this, 1, binding.layoutProtectTolerance);
                                                                                                            ClickListenerBinder.bindClickListener(this, 2, binding.layoutRelayReverse);
                                                                                                            // Power-off memory is the one row bound directly
                                                                                                            // with ThermostatClickListener, using code 3,
                                                                                                            // instead of going through ClickListenerBinder.
                                                                                                            binding.layoutPowerOffMemory.setOnClickListener(new ThermostatClickListener(this, 3));
                                                                                                            // The launching intent must carry a parcelable under
                                                                                                            // "device". If it is missing, getParcelableExtra
                                                                                                            // returns null and the device.name access in the
                                                                                                            // config request below throws NullPointerException.
                                                                                                            device = (DeviceEntry) getIntent().getParcelableExtra("device");

                                                                                                            // Each setting follows the same pipeline: it is
                                                                                                            // observed, mapped to display form, and wrapped with
                                                                                                            // bindUntilDestroy so the subscription ends with the
                                                                                                            // activity. It is then handed to ConsumerBinder
                                                                                                            // under a numeric slot. The slot numbers here do not
                                                                                                            // match the click codes used for the same rows
                                                                                                            // above.
                                                                                                            ConsumerBinder.bindConsumer(this, 5, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(antifreezeTemp.asObservable().map(ThermostatValueMapper.CELSIUS_INT_FORMATTER_D)));
                                                                                                            ConsumerBinder.bindConsumer(this, 11, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(correctionTemp.asObservable().map(ThermostatValueMapper.CELSIUS_INT_FORMATTER_E)));
                                                                                                            ConsumerBinder.bindConsumer(this, 12, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(powerOffMemory.asObservable().map(ThermostatValueMapper.CELSIUS_INT_FORMATTER_F)));
                                                                                                            ConsumerBinder.bindConsumer(this, 13, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(lowerLimit.asObservable().map(ThermostatValueMapper.CELSIUS_INT_FORMATTER_G)));
                                                                                                            // Some values are mapped with
                                                                                                            // ThermostatActionCallback objects that hold this
                                                                                                            // activity and a code, rather than with a static
                                                                                                            // ThermostatValueMapper, so that mapping can read
                                                                                                            // the activity's state.
                                                                                                            ConsumerBinder.bindConsumer(this, 14, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(relayReverse.asObservable().map(new ThermostatActionCallback(this, 5))));
                                                                                                            ConsumerBinder.bindConsumer(this, 0, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(protectTemp.asObservable().map(new ThermostatActionCallback(this, 0))));
                                                                                                            // tolerance is the only value mapped with
                                                                                                            // CELSIUS_NO_SPACE_FORMATTER.
                                                                                                            ConsumerBinder.bindConsumer(this, 1, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(tolerance.asObservable().map(ThermostatValueMapper.CELSIUS_NO_SPACE_FORMATTER)));
                                                                                                            ConsumerBinder.bindConsumer(this, 2, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(protectTime.asObservable().map(new ThermostatActionCallback(this, 1))));
                                                                                                            // protectTime is observed twice. Slot 2 receives its
                                                                                                            // callback-mapped form and slot 3 receives the
                                                                                                            // NONZERO_FLAG_MAPPER result, so each change to it
                                                                                                            // reaches both consumers.
                                                                                                            ConsumerBinder.bindConsumer(this, 3, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(protectTime.asObservable().map(ThermostatValueMapper.NONZERO_FLAG_MAPPER)));
                                                                                                            ConsumerBinder.bindConsumer(this, 4, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(upperLimit.asObservable().map(new ThermostatActionCallback(this, 2))));
                                                                                                            // triggerProtectTime is bound without a map step, so
                                                                                                            // consumer 6 receives the raw Integer.
                                                                                                            ConsumerBinder.bindConsumer(this, 6, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(triggerProtectTime.asObservable()));
                                                                                                            ConsumerBinder.bindConsumer(this, 7, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(protectTolerance.asObservable().map(new ThermostatActionCallback(this, 3))));
                                                                                                            ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(DeviceApi.getConfig(device.name, JsonUtils.newObjectNode()).doOnSubscribe(new ThermostatResultConsumer(this, 8)).doFinally(new ThermostatActionCallback(this, 4))))
                                                                                                                    .subscribe(new ThermostatResultConsumer(this, 9), new ThermostatResultConsumer(this, 10));
                                                                                                            // The config request starts only after every
                                                                                                            // consumer is attached, so the bindings are in place
                                                                                                            // whenever its result handler runs. It sends the
                                                                                                            // device name with an empty JSON object.
                                                                                                            // doOnSubscribe runs consumer 8 when the request
                                                                                                            // starts, and doFinally runs callback 4 after
                                                                                                            // success, error or disposal. Success goes to
                                                                                                            // consumer 9 and failure to consumer 10. The return
                                                                                                            // then skips the exception below, which is reached
                                                                                                            // only when a view lookup failed.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view is null. getResourceName turns the ID left in i
        // into its resource name for the message, so a layout change that drops or renames a view
        // fails here at creation.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Returns false for BaseActivity's showTitle hook, whatever the screen's state.
     */
    @Override
    public boolean showTitle() {
        return false;
    }
}
