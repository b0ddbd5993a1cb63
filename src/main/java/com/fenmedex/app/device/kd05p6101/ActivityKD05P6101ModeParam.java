/*
 * Edits a device's mode parameters. onCreate takes the device and the current wisdom and
 * antifreeze values from the launching Intent and puts them into ObservableValue fields. It
 * subscribes ModeParamTextUpdater instances to those fields, before the Intent values are set.
 * Taps on the three rows and the smart-temperature text go to ModeParamClickListener with keys 0
 * to 3. showValuePicker opens a bottom-sheet NumberPicker for one value, and its confirm button
 * hands the picker binding, the JSON path and the value's observable to PriceDialogClickListener.
 */
package com.fenmedex.app.device.kd05p6101;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.DialogShower;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.PickerValueChangeListener;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.choose.DeviceEntry;
import app.base.DispatchTask;
import app.binding2.VariantPanelBinding;
import app.dialog.BottomSheetColorDialog;
import app.electricityprice.listeners.PriceDialogClickListener;
import util.ActivityHelper;
import app.device.thermostat.IntentHelper;
import app.thermostat.listener.DialogButtonBinder;
import e7.ModeParamClickListener;
import e7.ModeParamTextUpdater;
import viewbinding.ViewFinder;

public class ActivityKD05P6101ModeParam extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public DeviceEntry device;

    public final ObservableValue<Integer> wisdomTimeValue = new ObservableValue<>(0);
    public final ObservableValue<Integer> wisdomTempValue = new ObservableValue<>(0);

    /**
     * Starts at 1 and keeps that value if the bgCfg extra fails to parse.
     */
    public final ObservableValue<Integer> antifreezeTemp = new ObservableValue<>(1);
    /**
     * Null until onCreate parses the bgCfg extra, and it stays null if parsing throws.
     */
    public ArrayNode bgCfgNode;
    public final NumberPicker.Formatter formatter = PickerValueFormatter.celsiusSpacedCFormatter;

    public VariantPanelBinding binding;

    /**
     * Opens a picker limited to [min, max], starting at the observable's current value moved into
     * that range. The dialog's confirm listener receives the path and the observable.
     */
    public final void showValuePicker(String path, int min, int max, ObservableValue<Integer> value, String title, NumberPicker.Formatter formatter) {
        NumberPickerBinding b = NumberPickerBinding.inflate(LayoutInflater.from(this));
        ((TextView) b.textTitle).setText(title);

        NumberPicker np = (NumberPicker) b.numberPicker;
        // The Integer is unboxed here, so value must not hold null.
        int currValue = value.getValue();
        // Clamps the start value into range. With min 5 and max 35, a value of 2 starts at 5, 40
        // starts at 35, and 20 stays at 20.
        if (currValue < min) {
            currValue = min;
        }
        PickerUtils.setPickerRange(np, min, max, currValue > max ? max : currValue);
        // With a null formatter, the picker keeps its default display of plain numbers.
        if (formatter != null) {
            np.setFormatter(formatter);
        }
        // Blocking descendant focus stops the picker's inner text field from taking focus, so no
        // soft keyboard opens and the value changes only by scrolling.
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(np);

        ((NumberPicker) b.numberPicker).setOnValueChangedListener(new PickerValueChangeListener(b, formatter));

        BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
        DialogShower.showDialog(b, dialog);
        DialogButtonBinder.bind(dialog, 27, (Button) b.buttonCancel);
        ((Button) b.buttonConfirm).setOnClickListener(new PriceDialogClickListener(this, dialog, b, path, value));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parameter writes name this device, which the launching menu hands over as "device".
        this.device = (DeviceEntry) getIntent().getParcelableExtra("device");

        View view = LayoutInflater.from(this).inflate(R.layout.activity_kd05p6101_mode_param, null, false);
        int id;
        missingId:
        {
            // Same pattern as the control screen: id is set before each lookup, and any null
            // breaks to the throw naming that id.
            id = R.id.layout_antifreeze;
            LinearLayout layoutAntifreeze = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutAntifreeze == null) {
                break missingId;
            }
            id = R.id.layout_wisdom_temp;
            LinearLayout layoutWisdomTemp = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutWisdomTemp == null) {
                break missingId;
            }
            id = R.id.layout_wisdom_time;
            LinearLayout layoutWisdomTime = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutWisdomTime == null) {
                break missingId;
            }
            id = R.id.text_antifreeze;
            TextView textAntifreeze = (TextView) ViewFinder.findChildViewById(view, id);
            if (textAntifreeze == null) {
                break missingId;
            }
            id = R.id.text_temp_smart;
            TextView textTempSmart = (TextView) ViewFinder.findChildViewById(view, id);
            if (textTempSmart == null) {
                break missingId;
            }
            id = R.id.text_wisdom_temp;
            TextView textWisdomTemp = (TextView) ViewFinder.findChildViewById(view, id);
            if (textWisdomTemp == null) {
                break missingId;
            }
            id = R.id.text_wisdom_time;
            TextView textWisdomTime = (TextView) ViewFinder.findChildViewById(view, id);
            if (textWisdomTime == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast.
            binding = new VariantPanelBinding((LinearLayout) view, layoutAntifreeze, layoutWisdomTemp,
                    layoutWisdomTime, textAntifreeze, textTempSmart, textWisdomTemp, textWisdomTime, toolbar);
            setContentView(binding.getRoot());

            ((LinearLayout) binding.layoutAntifreeze).setOnClickListener(new ModeParamClickListener(this, 3));
            ((LinearLayout) binding.layoutWisdomTemp).setOnClickListener(new ModeParamClickListener(this, 1));
            ((TextView) binding.textTempSmart).setOnClickListener(new ModeParamClickListener(this, 2));
            ((LinearLayout) binding.layoutWisdomTime).setOnClickListener(new ModeParamClickListener(this, 0));

            // Text updaters use keys 0, 1 and 2 for time, temperature and antifreeze.
            wisdomTimeValue.asObservable().to(bindLifecycle()).subscribe(new ModeParamTextUpdater(this, 0));
            wisdomTempValue.asObservable().to(bindLifecycle()).subscribe(new ModeParamTextUpdater(this, 1));

            // The antifreeze value passes through DispatchTask before its text updater.
            antifreezeTemp.asObservable().map(new DispatchTask(this)).to(bindLifecycle()).subscribe(new ModeParamTextUpdater(this, 2));


            //获取参数
            Intent getIntent = getIntent();
            // The "wisdomTime" extra, 0 if absent, is handed with the time observable to the
            // helper along with the "wisdomTemp" key. The int it returns becomes the wisdom
            // temperature.
            int wisdomTimeValue = getIntent.getIntExtra("wisdomTime", 0);
            wisdomTimeValue = IntentHelper.refreshIntExtra(wisdomTimeValue, this.wisdomTimeValue, getIntent,
                    "wisdomTemp", 0);
            this.wisdomTempValue.setValue(wisdomTimeValue);

            String bgCfg = getIntent.getStringExtra("bgCfg");
            try {
                // bgCfg must parse to a JSON array or the cast throws. Index 6 becomes the
                // antifreeze temperature, and a missing index gives 0. A parse failure is only
                // printed, leaving the field defaults in place.
                bgCfgNode = (ArrayNode) JsonUtils.parseJson(bgCfg);
                antifreezeTemp.setValue(bgCfgNode.path(6).asInt());
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
