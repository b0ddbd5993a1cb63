/*
 * A settings screen for seven integer thermostat parameters, read from a JSON array extra, plus a
 * show-floor-temperature switch. onCreate inflates the layout, checks that every required view
 * exists and builds the binding, then calls setUpViews. setUpViews loads the array into seven
 * ObservableValue holders, subscribes each holder to its text row and installs the click handlers.
 * showNumberPickerDialog opens a bottom-sheet picker for one holder, shifted by an adjustment, and
 * hands the holder and adjustment to the confirm listener. The binding must be assigned before
 * setUpViews runs, because every step there reaches views through it.
 */
package com.fenmedex.app.device.KD5P7010;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.DialogShower;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.SwitchCheckedListener;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.core.Observable;

import util.ActivityHelper;

import app.base.BaseActivity;

import databinding.ActivityDeviceThermostatKD5P7010ParamBinding;

import app.dialog.BottomSheetColorDialog;

import app.thermostat.PickerConfirmListener;
import app.thermostat.ThermostatClickHandler;
import app.thermostat.ThermostatTextFormatter;
import app.thermostat.ThermostatTextUpdater;

import app.thermostat.listener.DialogButtonBinder;

import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;

/**
 * The seven public holders, params and the two flags are the state shared with the listener
 * objects, each of which is constructed with this activity.
 */
public class ActivityDeviceThermostatKD5P7010Param extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreate, only after every view lookup succeeds; it is null before that, so
     * setUpViews must not run earlier.
     */
    public ActivityDeviceThermostatKD5P7010ParamBinding binding;
    /**
     * Both flags come from intent extras in setUpViews and default to false when the extra is
     * absent.
     */
    public boolean showFloorTemp, hideFloorShowSet;
    /**
     * Every holder starts at 0, and that is the value shown when no array extra arrives or it
     * fails to parse.
     */
    public final ObservableValue correctionTempValue = new ObservableValue(0),
            protectTempValue = new ObservableValue(0),
            protectTimeValue = new ObservableValue(0),
            toleranceValue = new ObservableValue(0),
            triggerProtectTimeValue = new ObservableValue(0),
            upperLimitValue = new ObservableValue(0),
            antifreezeValue = new ObservableValue(0);
    public final NumberPicker.Formatter tempFormatter = PickerValueFormatter.celsiusFormatter;
    /**
     * setUpViews replaces this with a new empty object node each time it runs.
     */
    public ObjectNode params;

    /**
     * The picker shows the stored value minus adjustment, and the same adjustment goes to
     * PickerConfirmListener. For example, a holder at 35 with adjustment 5 would open at 30.
     */
    public final void showNumberPickerDialog(int pickerMin, int pickerMax, ObservableValue valueSubject, int adjustment, String dialogTitle, NumberPicker.Formatter formatter) {
        NumberPickerBinding dialogBinding = NumberPickerBinding.inflate(LayoutInflater.from(this));
        ((TextView) dialogBinding.textTitle).setText(dialogTitle);
        NumberPicker picker = (NumberPicker) dialogBinding.numberPicker;
        // The holder must contain a non-null Integer: the cast throws ClassCastException for any
        // other type, and unboxing null throws NullPointerException.
        int currentValue = (Integer) valueSubject.getValue() - adjustment;
        // Clamp the current value into the picker range
        int finalVal = Math.max(pickerMin, currentValue);
        // For example, range 0..30 and a current value of 42 gives max(0, 42) = 42, then min(30,
        // 42) = 30. A value of -3 becomes 0 instead.
        finalVal = Math.min(pickerMax, finalVal);
        PickerUtils.setPickerRange(picker, pickerMin, pickerMax, finalVal);
        // With a null formatter the picker keeps its default plain-number labels.
        if (formatter != null) {
            picker.setFormatter(formatter);
        }
        // Blocking descendant focus stops the picker's inner edit field from taking focus, so the
        // value changes only by scrolling, not by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);

        // The dialog is shown before the buttons are wired. Cancel goes through
        // DialogButtonBinder, while confirm gets a PickerConfirmListener that holds the dialog,
        // its binding, the holder and the adjustment.
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
        DialogShower.showDialog(dialogBinding, dialog);
        DialogButtonBinder.bind(dialog, View.GONE, (Button) dialogBinding.buttonCancel);
        ((Button) dialogBinding.buttonConfirm).setOnClickListener(new PickerConfirmListener(dialog, dialogBinding, valueSubject, adjustment, 0));
    }

    /**
     * Reads the extras ("args", the bg_cfg array; "t_f_show"; "hideFloorShowSet"), shows each value
     * in its row and wires the rows, the switch and the buttons. bg_cfg holds, in order, the
     * correction, protection temperature, protection time, tolerance, trigger time, upper limit and
     * antifreeze values, the order in which the save button writes them back.
     */
    public final void setUpViews() {
        Intent intent = getIntent();
        showFloorTemp = intent.getBooleanExtra("t_f_show", false);
        hideFloorShowSet = intent.getBooleanExtra("hideFloorShowSet", false);
        // A fresh node on every call, so anything collected in params by an earlier call is
        // dropped.
        params = JsonUtils.newObjectNode();
        String args = intent.getStringExtra("args");
        JsonNode bgCfg = null;
        try {
            // A missing "args" extra skips parsing. A JsonProcessingException is only printed,
            // leaving bgCfg null, so the holders keep their current values.
            bgCfg = args == null ? null : JsonUtils.parseJson(args);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        if (bgCfg != null) {
            // path never returns null: a missing index yields a missing node, and asInt gives 0
            // for that or for any non-numeric element. A short array such as [1,2] therefore sets
            // the remaining five holders to 0.
            correctionTempValue.setValue(bgCfg.path(0).asInt());
            protectTempValue.setValue(bgCfg.path(1).asInt());
            protectTimeValue.setValue(bgCfg.path(2).asInt());
            toleranceValue.setValue(bgCfg.path(3).asInt());
            triggerProtectTimeValue.setValue(bgCfg.path(4).asInt());
            upperLimitValue.setValue(bgCfg.path(5).asInt());
            antifreezeValue.setValue(bgCfg.path(6).asInt());
        }
        // The subscriptions are made after the holders are loaded. The first argument selects the
        // formatter kind and the second the row to write, so several values share formatter kind 2
        // while each row index is distinct.
        showValue(correctionTempValue, 2, 3);
        showValue(protectTempValue, 2, 1);
        showValue(protectTimeValue, 2, 6);
        showValue(toleranceValue, 2, 4);
        showValue(triggerProtectTimeValue, 3, 5);
        showValue(upperLimitValue, 0, 0);
        showValue(antifreezeValue, 1, 2);

        // Each row and button gets its own ThermostatClickHandler, told apart only by the integer
        // passed with this activity: 0 and 1 for cancel and ok, 2 to 8 for the seven rows.
        binding.cancelButton.setOnClickListener(new ThermostatClickHandler(this, 0));
        binding.okButton.setOnClickListener(new ThermostatClickHandler(this, 1));
        binding.correctionTempLayout.setOnClickListener(new ThermostatClickHandler(this, 2));
        binding.protectTempLayout.setOnClickListener(new ThermostatClickHandler(this, 3));
        binding.protectTimeLayout.setOnClickListener(new ThermostatClickHandler(this, 4));
        binding.antifreezeLayout.setOnClickListener(new ThermostatClickHandler(this, 5));
        binding.toleranceLayout.setOnClickListener(new ThermostatClickHandler(this, 6));
        binding.triggerProtectTimeLayout.setOnClickListener(new ThermostatClickHandler(this, 7));
        binding.upperLimitLayout.setOnClickListener(new ThermostatClickHandler(this, 8));

        // The initial state is set before the listener is attached, so restoring it from the extra
        // does not trigger SwitchCheckedListener.
        binding.showFloorTempSwitch.setChecked(showFloorTemp);
        // Hiding removes the switch from the layout, but its checked state still reflects the
        // extra.
        if (hideFloorShowSet) {
            binding.showFloorTempSwitch.setVisibility(View.GONE);
        }
        binding.showFloorTempSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this));
    }

    /**
     * Shows value in its row: each value is formatted by ThermostatTextFormatter of kind format and
     * written by ThermostatTextUpdater of kind row, until the screen is destroyed.
     */
    private void showValue(ObservableValue value, int format, int row) {
        ((ObservableSubscribeProxy) value.asObservable().map(new ThermostatTextFormatter(this, format))
                .to(bindUntilDestroy())).subscribe(new ThermostatTextUpdater(this, row));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the root view becomes the content
        // view directly below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p7010_param, null, false);
        // Every required view must exist; the first missing one is reported below
        int missingId = R.id.button_cancel;
        // Each lookup runs only if the previous view was found, and missingId is updated just
        // before each lookup, so on failure it names the first absent view in this order.
        Button cancelButton = (Button) ViewFinder.findView(view, R.id.button_cancel);
        if (cancelButton != null) {
            missingId = R.id.button_ok;
            Button okButton = (Button) ViewFinder.findView(view, R.id.button_ok);
            if (okButton != null) {
                missingId = R.id.layoutAntifreeze;
                LinearLayout antifreezeLayout = (LinearLayout) ViewFinder.findView(view, R.id.layoutAntifreeze);
                if (antifreezeLayout != null) {
                    missingId = R.id.layoutCorrectionTemp;
                    LinearLayout correctionTempLayout = (LinearLayout) ViewFinder.findView(view, R.id.layoutCorrectionTemp);
                    if (correctionTempLayout != null) {
                        missingId = R.id.layoutProtectTemp;
                        LinearLayout protectTempLayout = (LinearLayout) ViewFinder.findView(view, R.id.layoutProtectTemp);
                        if (protectTempLayout != null) {
                            missingId = R.id.layoutProtectTime;
                            LinearLayout protectTimeLayout = (LinearLayout) ViewFinder.findView(view, R.id.layoutProtectTime);
                            if (protectTimeLayout != null) {
                                missingId = R.id.layoutTolerance;
                                LinearLayout toleranceLayout = (LinearLayout) ViewFinder.findView(view, R.id.layoutTolerance);
                                if (toleranceLayout != null) {
                                    missingId = R.id.layoutTriggerProtectTime;
                                    LinearLayout triggerProtectTimeLayout = (LinearLayout) ViewFinder.findView(view, R.id.layoutTriggerProtectTime);
                                    if (triggerProtectTimeLayout != null) {
                                        missingId = R.id.layoutUpperLimit;
                                        LinearLayout upperLimitLayout = (LinearLayout) ViewFinder.findView(view, R.id.layoutUpperLimit);
                                        if (upperLimitLayout != null) {
                                            missingId = R.id.switchShowFloorTemp;
                                            SwitchCompat showFloorTempSwitch = (SwitchCompat) ViewFinder.findView(view, R.id.switchShowFloorTemp);
                                            if (showFloorTempSwitch != null) {
                                                missingId = R.id.text_antifreeze_temp;
                                                TextView antifreezeText = (TextView) ViewFinder.findView(view, R.id.text_antifreeze_temp);
                                                if (antifreezeText != null) {
                                                    missingId = R.id.textCorrectionTemp;
                                                    TextView correctionTempText = (TextView) ViewFinder.findView(view, R.id.textCorrectionTemp);
                                                    if (correctionTempText != null) {
                                                        missingId = R.id.textProtectTemp;
                                                        TextView protectTempText = (TextView) ViewFinder.findView(view, R.id.textProtectTemp);
                                                        if (protectTempText != null) {
                                                            missingId = R.id.textProtectTime;
                                                            TextView protectTimeText = (TextView) ViewFinder.findView(view, R.id.textProtectTime);
                                                            if (protectTimeText != null) {
                                                                missingId = R.id.textTolerance;
                                                                TextView toleranceText = (TextView) ViewFinder.findView(view, R.id.textTolerance);
                                                                if (toleranceText != null) {
                                                                    missingId = R.id.textTriggerProtectTime;
                                                                    TextView triggerProtectTimeText = (TextView) ViewFinder.findView(view, R.id.textTriggerProtectTime);
                                                                    if (triggerProtectTimeText != null) {
                                                                        missingId = R.id.textUpperLimit;
                                                                        TextView upperLimitText = (TextView) ViewFinder.findView(view, R.id.textUpperLimit);
                                                                        if (upperLimitText != null) {
                                                                            missingId = R.id.toolbar;
                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(view, R.id.toolbar);
                                                                            if (toolbar != null) {
                                                                                // The cast assumes the layout root is a LinearLayout
                                                                                // and throws ClassCastException otherwise.
                                                                                LinearLayout root = (LinearLayout) view;
                                                                                binding = new ActivityDeviceThermostatKD5P7010ParamBinding(root, cancelButton, okButton,
                                                                                        antifreezeLayout, correctionTempLayout, protectTempLayout, protectTimeLayout,
                                                                                        toleranceLayout, triggerProtectTimeLayout, upperLimitLayout, showFloorTempSwitch,
                                                                                        antifreezeText, correctionTempText, protectTempText, protectTimeText,
                                                                                        toleranceText, triggerProtectTimeText, upperLimitText, toolbar);
                                                                                // The content view is set before setUpViews, so the
                                                                                // rows and switch it touches are already attached
                                                                                // when their text and listeners are installed.
                                                                                setContentView(root);
                                                                                setUpViews();
                                                                                // Returning here skips the throw below, which is
                                                                                // reached only when some lookup returned null.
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
        // getResourceName turns the failing ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
