/*
 * Edits a thermostat's mode values tempGoOut, tempEnergySave, tempComfortable, antifreezeTemp and
 * humTime, each held in an ObservableValue field. onCreate subscribes a ModeParamConsumer to each,
 * mapping antifreezeTemp and humTime through a TemperatureFormatFunction first. Only then does it
 * fill the values from the intent extras and the "bgCfg" JSON array. Each row click goes to a
 * ModeParamClickListener with a code from 0 to 5. showNumberPickerDialog opens a bottom sheet
 * picker that starts from a given ObservableValue and confirms through PickerConfirmListener2. All
 * subscriptions end when the activity is destroyed.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import app.device.thermostat.ModeParamClickListener;
import app.device.thermostat.ModeParamConsumer;
import app.device.thermostat.TemperatureFormatFunction;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.PickerConfirmListener2;
import com.fenmedex.app.DialogShower;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;


import util.ActivityHelper;

import app.base.BaseDeviceActivity;

import binding.ModeParamBinding;

import app.dialog.BottomSheetColorDialog;

import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;

import app.thermostat.listener.DialogButtonBinder;

import io.reactivex.rxjava3.core.Observable;

public class ActivityDeviceThermostatKD05P0631ModeParam extends BaseDeviceActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Parsed from the "bgCfg" extra in onCreate; it stays null if parsing throws
     * JsonProcessingException.
     */
    public ArrayNode bgConfig;

    public ModeParamBinding binding;

    /**
     * The three temperatures start at DEFAULT_INDEX, 0, until onCreate assigns the intent values.
     */
    public final ObservableValue tempGoOut = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue tempEnergySave = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue tempComfortable = new ObservableValue(DEFAULT_INDEX);
    /**
     * Starts at 1 rather than 0 and keeps that value when bgCfg fails to parse.
     */
    public final ObservableValue antifreezeTemp = new ObservableValue(1);
    public final ObservableValue humTime = new ObservableValue(DEFAULT_INDEX);
    /**
     * Holds PickerValueFormatter.celsiusAltFormatter. Inside showNumberPickerDialog the parameter
     * named formatter hides this field, so only the passed formatter is used there.
     */
    public final NumberPicker.Formatter formatter = PickerValueFormatter.celsiusAltFormatter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd05p0631_mode_param, null, false);
        // Same lookup scheme as the other screens: id tracks the view being searched, so the
        // exception at the end names the first missing one, for example R.id.text_dehum if that
        // TextView is absent.
        int id = R.id.layout_antifreeze;
        LinearLayout layoutAntifreeze = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_antifreeze);
        if (layoutAntifreeze != null) {
            id = R.id.layout_dehum;
            LinearLayout layoutDehum = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_dehum);
            if (layoutDehum != null) {
                id = R.id.layout_energy_save;
                LinearLayout layoutEnergySave = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_energy_save);
                if (layoutEnergySave != null) {
                    id = R.id.layout_temp_comfortable;
                    LinearLayout layoutTempComfortable = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_temp_comfortable);
                    if (layoutTempComfortable != null) {
                        id = R.id.layout_temp_go_out;
                        LinearLayout layoutTempGoOut = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_temp_go_out);
                        if (layoutTempGoOut != null) {
                            id = R.id.text_antifreeze;
                            TextView textAntifreeze = (TextView) ViewFinder.findChildViewById(view, R.id.text_antifreeze);
                            if (textAntifreeze != null) {
                                id = R.id.text_dehum;
                                TextView textDehum = (TextView) ViewFinder.findChildViewById(view, R.id.text_dehum);
                                if (textDehum != null) {
                                    id = R.id.text_temp_comfortable;
                                    TextView textTempComfortable = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp_comfortable);
                                    if (textTempComfortable != null) {
                                        id = R.id.text_temp_energy_save;
                                        TextView textTempEnergySave = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp_energy_save);
                                        if (textTempEnergySave != null) {
                                            id = R.id.text_temp_go_out;
                                            TextView textTempGoOut = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp_go_out);
                                            if (textTempGoOut != null) {
                                                id = R.id.text_temp_smart;
                                                TextView textTempSmart = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp_smart);
                                                if (textTempSmart != null) {
                                                    id = R.id.toolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view,
                                                            R.id.toolbar);
                                                    if (toolbar != null) {
                                                        // Twelve views are passed in along with type 0, and
                                                        // the root must be a LinearLayout for the cast to
                                                        // succeed.
                                                        ModeParamBinding modeParamBinding = new ModeParamBinding((LinearLayout) view,
                                                                layoutAntifreeze, layoutDehum, layoutEnergySave,
                                                                layoutTempComfortable, layoutTempGoOut, textAntifreeze,
                                                                textDehum, textTempComfortable, textTempEnergySave,
                                                                textTempGoOut, textTempSmart, toolbar, 0);
                                                        binding = modeParamBinding;
                                                        LinearLayout root;
                                                        // Both branches pick the same root, so the content
                                                        // view is the inflated LinearLayout whatever the
                                                        // type.
                                                        switch (modeParamBinding.type) {
                                                            case 0:
                                                                root = modeParamBinding.root;
                                                                break;
                                                            default:
                                                                root = modeParamBinding.root;
                                                                break;
                                                        }
                                                        setContentView(root);

                                                        // Each clickable row gets its own listener code: 0
                                                        // go out, 1 energy save, 2 comfortable, 3 the smart
                                                        // text, 4 antifreeze and 5 dehum.
                                                        binding.layoutTempGoOut.setOnClickListener(new ModeParamClickListener(this, 0));
                                                        binding.layoutEnergySave.setOnClickListener(new ModeParamClickListener(this, 1));
                                                        binding.layoutTempComfortable.setOnClickListener(new ModeParamClickListener(this, 2));
                                                        binding.textTempSmart.setOnClickListener(new ModeParamClickListener(this, 3));
                                                        binding.layoutAntifreeze.setOnClickListener(new ModeParamClickListener(this, 4));
                                                        binding.layoutDehum.setOnClickListener(new ModeParamClickListener(this, 5));

                                                        // Each subscription goes through bindUntilDestroy,
                                                        // so the consumers stop once the activity is
                                                        // destroyed. Consumer codes 2, 3 and 4 receive the
                                                        // three temperature values unchanged.
                                                        Observable goOutSource = tempGoOut.asObservable();
                                                        ((ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(goOutSource))
                                                                .subscribe(new ModeParamConsumer(this, 2));
                                                        Observable energySaveSource = tempEnergySave.asObservable();
                                                        ((ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(energySaveSource))
                                                                .subscribe(new ModeParamConsumer(this, 3));
                                                        Observable comfortableSource = tempComfortable.asObservable();
                                                        ((ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(comfortableSource))
                                                                .subscribe(new ModeParamConsumer(this, 4));
                                                        // antifreezeTemp and humTime pass through
                                                        // TemperatureFormatFunction first, with codes 1 and
                                                        // 0, and the mapped results go to consumer codes 0
                                                        // and 1.
                                                        Observable antifreezeSource = antifreezeTemp.asObservable();
                                                        TemperatureFormatFunction antifreezeFunction = new TemperatureFormatFunction(this, 1);
                                                        Observable antifreezeTransform = antifreezeSource.map(antifreezeFunction);
                                                        ((ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(antifreezeTransform))
                                                                .subscribe(new ModeParamConsumer(this, 0));
                                                        Observable humSource = humTime.asObservable();
                                                        TemperatureFormatFunction humFunction = new TemperatureFormatFunction(this, 0);
                                                        Observable humTransform = humSource.map(humFunction);
                                                        ((ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(humTransform))
                                                                .subscribe(new ModeParamConsumer(this, 1));

                                                        // 接收传递来的参数
                                                        Intent intent = getIntent();
                                                        // Every missing integer extra defaults to 0.
                                                        int outModeParam = intent.getIntExtra("tempGoOut", 0);
                                                        int energySaveModeParam = intent.getIntExtra("tempEnergySave", 0);
                                                        int comfortableModeParam = intent.getIntExtra("tempComfortable", 0);
                                                        // Read as a JSON array whose element at index 6
                                                        // supplies the antifreeze temperature.
                                                        String bgCfg = intent.getStringExtra("bgCfg");
                                                        int humModeParam = intent.getIntExtra("humTime", 0);

                                                        // These assignments come after the subscriptions
                                                        // above, so the consumers are already attached when
                                                        // the intent values are set.
                                                        tempGoOut.setValue(outModeParam);
                                                        tempEnergySave.setValue(energySaveModeParam);
                                                        tempComfortable.setValue(comfortableModeParam);
                                                        humTime.setValue(humModeParam);

                                                        // Only JsonProcessingException is caught here. If
                                                        // the array has fewer than seven elements, path(6)
                                                        // yields a missing node and asInt() returns 0, so
                                                        // antifreezeTemp becomes 0.
                                                        try {
                                                            bgConfig = (ArrayNode) JsonUtils.parseJson(bgCfg);
                                                            antifreezeTemp.setValue(bgConfig.path(6).asInt());
                                                        } catch (JsonProcessingException e) {
                                                            e.printStackTrace();
                                                        }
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
        // Reached only when a required view is missing; id names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens a bottom sheet holding one NumberPicker limited to min..max. The start position is
     * numberSelect's current value minus offset, clamped into that range. countlyEvent, offset and
     * numberSelect are handed to the confirm listener, and a null formatter leaves the picker's
     * default display.
     */
    public final void showNumberPickerDialog(String countlyEvent, int min, int max, ObservableValue numberSelect, int offset, String title, NumberPicker.Formatter formatter) {
        com.google.android.material.datepicker.NumberPickerBinding binding = com.google.android.material.datepicker.NumberPickerBinding.inflate(LayoutInflater.from(this));
        TextView dialogTitle = (TextView) binding.textTitle;
        dialogTitle.setText(title);

        NumberPicker numberPicker = (NumberPicker) binding.numberPicker;
        // The value must be an Integer or the cast fails; with value 25 and offset 5 the start
        // index is 20.
        int selectIndex = ((Integer) numberSelect.getValue()).intValue() - offset;
        // Low clamp: value 3, offset 0 and min 5 start the picker at 5.
        if (selectIndex < min) {
            selectIndex = min;
        }
        // The high clamp is done inline: a start index of 40 with max 30 becomes 30.
        PickerUtils.setPickerRange(numberPicker, min, max, selectIndex > max ? max : selectIndex);

        if (formatter != null) {
            numberPicker.setFormatter(formatter);
        }

        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value is changed by scrolling rather than typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(numberPicker);

        // A new dialog and binding are created on every call, so no picker state carries over
        // between openings.
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
        DialogShower.showDialog(binding, dialog);

        // Cancel is wired through DialogButtonBinder with code 15. Confirm gets a
        // PickerConfirmListener2 with this dialog and binding, plus the same offset, event name
        // and ObservableValue that set the start position.
        DialogButtonBinder.bind(dialog, 15, (Button) binding.buttonCancel);
        ((Button) binding.buttonConfirm).setOnClickListener(
                new PickerConfirmListener2(this, dialog, binding, offset, countlyEvent, numberSelect)
        );
    }
}
