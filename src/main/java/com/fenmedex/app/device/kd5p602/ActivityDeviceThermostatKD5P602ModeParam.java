/*
 * Displays four integer values taken from launching Intent extras and a mode value taken from
 * element 6 of the "args" JSON array. Each value sits in an ObservableValue whose stream is
 * subscribed to a numbered ThermostatViewUpdater, with modeValue and humTime first passing through
 * a ThermostatTextMapper. onCreate looks up every required view and attaches numbered click
 * listeners to six views. It makes all subscriptions and only then seeds the values from the
 * Intent. showNumberDialog offers a bottom-sheet picker for one of these values, offset and
 * clamped into a given range, and hands the confirm step to PickerConfirmListener2 together with
 * the key and source holder.
 */
package com.fenmedex.app.device.kd5p602;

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
import com.fenmedex.app.PickerConfirmListener2;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.base.BaseDeviceActivity;

import binding.ModeParamBinding;

import app.dialog.BottomSheetColorDialog;

import app.device.thermostat.IntentHelper;

import app.device.listener.DismissClickListener;

import io.reactivex.rxjava3.core.Observable;

import thermostat2.ThermostatParamClickListener;
import thermostat2.ThermostatTextMapper;
import thermostat2.ThermostatViewUpdater;

import util.ActivityHelper;

import viewbinding.ViewFinder;

public class ActivityDeviceThermostatKD5P602ModeParam extends BaseDeviceActivity {

    public static final int ZERO = 0;

    /**
     * These four holders start at ZERO and get their real values from Intent extras in onCreate.
     * modeValue, by contrast, starts at 1.
     */
    public final ObservableValue<Integer> tempOut = new ObservableValue<>(ZERO);
    public final ObservableValue<Integer> tempJn = new ObservableValue<>(ZERO);
    public final ObservableValue<Integer> humTime = new ObservableValue<>(ZERO);
    public final ObservableValue<Integer> tempSs = new ObservableValue<>(ZERO);

    /**
     * 模式的值
     */
    public final ObservableValue<Integer> modeValue = new ObservableValue<>(1);

    public final NumberPicker.Formatter formatter = PickerValueFormatter.modeLookupFormatter;

    public ModeParamBinding binding;
    public ArrayNode args;

    /**
     * The picker starts at source's value minus valueOffset, kept inside [minValue, maxValue]. The
     * confirm listener receives the offset, the key and the source holder, so it can relate the
     * chosen position back to that holder. A null formatter leaves the picker's default labels.
     */
    public final void showNumberDialog(String key, int minValue, int maxValue, ObservableValue<Integer> source, int valueOffset, String title, NumberPicker.Formatter formatter) {
        var view = NumberPickerBinding.inflate(LayoutInflater.from(this));
        ((TextView) view.textTitle).setText(title);
        final var picker = (NumberPicker) view.numberPicker;

        int selectedValue = source.getValue() - valueOffset;

        // Example: source 25 with offset 5 and range 0..30 starts at 20. Source 2 with the same
        // offset gives -3, which is raised to 0. Source 40 gives 35, which is lowered to 30.
        if (selectedValue < minValue) {
            selectedValue = minValue;
        }
        if (selectedValue > maxValue) {
            selectedValue = maxValue;
        }

        // When minValue <= maxValue, the selectedValue passed here always lies inside the range
        // after the two checks above.
        PickerUtils.setPickerRange(picker, minValue, maxValue, selectedValue);
        if (formatter != null)
            picker.setFormatter(formatter);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value is changed by scrolling rather than by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);

        final var dialog = new BottomSheetColorDialog(this);
        DialogShower.showDialog(view, dialog);

        ((Button) view.buttonCancel).setOnClickListener(new DismissClickListener(dialog, 5));
        ((Button) view.buttonConfirm).setOnClickListener(new PickerConfirmListener2(this, dialog, view, valueOffset, key, source));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent. It is later cast to LinearLayout for the binding,
        // so the layout's top element must be one.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd5p602_mode_param, null, false);

        // Looks up every required child view; a missing one ends in the exception below
        int id = R.id.layout_antifreeze;
        // id is reassigned before each lookup, so after any break it holds the ID of the view that
        // came back null. Finishing every lookup reaches the return at the end of the block, which
        // skips the throw.
        missingId:
        {
            id = R.id.layout_antifreeze;
            LinearLayout layoutAntifreeze = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_antifreeze);
            if (layoutAntifreeze == null) break missingId;
            id = R.id.layout_dehum;
            LinearLayout layoutDehum = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_dehum);
            if (layoutDehum == null) break missingId;
            id = R.id.layout_energy_save;
            LinearLayout layoutEnergySave = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_energy_save);
            if (layoutEnergySave == null) break missingId;
            id = R.id.layout_temp_comfortable;
            LinearLayout layoutTempComfortable = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_temp_comfortable);
            if (layoutTempComfortable == null) break missingId;
            id = R.id.layout_temp_go_out;
            LinearLayout layoutTempGoOut = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_temp_go_out);
            if (layoutTempGoOut == null) break missingId;
            id = R.id.text_antifreeze;
            TextView textAntifreeze = (TextView) ViewFinder.findChildViewById(view, R.id.text_antifreeze);
            if (textAntifreeze == null) break missingId;
            id = R.id.text_dehum;
            TextView textDehum = (TextView) ViewFinder.findChildViewById(view, R.id.text_dehum);
            if (textDehum == null) break missingId;
            id = R.id.text_temp_comfortable;
            TextView textTempComfortable = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp_comfortable);
            if (textTempComfortable == null) break missingId;
            id = R.id.text_temp_energy_save;
            TextView textTempEnergySave = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp_energy_save);
            if (textTempEnergySave == null) break missingId;
            id = R.id.text_temp_go_out;
            TextView textTempGoOut = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp_go_out);
            if (textTempGoOut == null) break missingId;
            id = R.id.text_temp_smart;
            TextView textTempSmart = (TextView) ViewFinder.findChildViewById(view, R.id.text_temp_smart);
            if (textTempSmart == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) break missingId;

            // The binding is built with type 1. Both switch branches below pick the same root, so
            // the type does not change what is set as content.
            binding = new ModeParamBinding((LinearLayout) view, layoutAntifreeze, layoutDehum, layoutEnergySave,
                    layoutTempComfortable, layoutTempGoOut, textAntifreeze, textDehum, textTempComfortable,
                    textTempEnergySave, textTempGoOut, textTempSmart, toolbar, 1);
            LinearLayout root;
            switch (binding.type) {
                case 0:
                    root = binding.root;
                    break;
                default:
                    root = binding.root;
                    break;
            }
            setContentView(root);

            // Six views share one listener class and are told apart only by the index 0–5. Index 3
            // is attached to the textTempSmart TextView rather than to a layout.
            binding.layoutTempGoOut.setOnClickListener(new ThermostatParamClickListener(this, 0));
            binding.layoutEnergySave.setOnClickListener(new ThermostatParamClickListener(this, 1));
            binding.layoutTempComfortable.setOnClickListener(new ThermostatParamClickListener(this, 2));
            binding.textTempSmart.setOnClickListener(new ThermostatParamClickListener(this, 3));
            binding.layoutAntifreeze.setOnClickListener(new ThermostatParamClickListener(this, 4));
            binding.layoutDehum.setOnClickListener(new ThermostatParamClickListener(this, 5));

            // Each subscription goes through bindUntilDestroy(). tempOut, tempJn and tempSs feed
            // their updaters directly.
            var observable1 = tempSs.asObservable();
            // The updater indices differ from the listener indices: tempSs goes to updater 2,
            // tempJn to 3 and tempOut to 4. These three reach their updaters as raw integers.
            observable1.to(bindUntilDestroy()).subscribe(new ThermostatViewUpdater(this, 2));

            var observable2 = tempJn.asObservable();
            observable2.to(bindUntilDestroy()).subscribe(new ThermostatViewUpdater(this, 3));

            var observable3 = tempOut.asObservable();
            observable3.to(bindUntilDestroy()).subscribe(new ThermostatViewUpdater(this, 4));

            // modeValue and humTime go through a text mapper before reaching their updaters.
            var observable4 = modeValue.asObservable();
            var mapper4 = new ThermostatTextMapper(this, 1);
            var transform4 = observable4.map(mapper4);
            // Here bindUntilDestroy() is applied to the mapped stream instead of through to(), so
            // updater 0 receives the mapper's output rather than the raw mode integer. humTime
            // follows the same shape with mapper 0 and updater 1.
            bindUntilDestroy().apply(transform4).subscribe(new ThermostatViewUpdater(this, 0));

            var observable5 = humTime.asObservable();
            var mapper5 = new ThermostatTextMapper(this, 0);
            var transform5 = observable5.map(mapper5);
            bindUntilDestroy().apply(transform5).subscribe(new ThermostatViewUpdater(this, 1));

            // Values are seeded only after all five subscriptions above are in place.
            Intent intent = getIntent();
            // Reads the extras "tempOUT", "tempJN", "tempSS" and "hum_time", each defaulting to
            // ZERO when absent. The outermost result is passed to humTime.
            // Each holder takes the extra read before it: tempSs holds tempSS, humTime hum_time.
            humTime.setValue(
                    IntentHelper.refreshIntExtra(
                            IntentHelper.refreshIntExtra(
                                    IntentHelper.refreshIntExtra(
                                            intent.getIntExtra("tempOUT", ZERO),
                                            tempOut, intent, "tempJN", ZERO),
                                    tempJn, intent, "tempSS", ZERO),
                            tempSs, intent, "hum_time", ZERO)
            );

            // A parse failure is only logged. In that case args stays null and modeValue keeps its
            // initial 1.
            String arg = intent.getStringExtra("args");
            try {
                // The parsed root is cast to ArrayNode, so the extra is expected to hold a JSON
                // array. Element 6 becomes the mode, and an array shorter than seven elements
                // yields 0 through path's missing node.
                args = (ArrayNode) JsonUtils.parseJson(arg);
                // 关联state值 变化刷新
                modeValue.setValue(args.path(6).asInt());
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            // Successful setup returns here and never reaches the missing-view exception.
            return;
        }
        // getResourceName turns the ID left by the failed lookup into a readable resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
