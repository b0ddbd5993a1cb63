/*
 * Shows a thermostat's parameter settings screen. onCreate inflates the layout, checks that every
 * row and label view exists, and wraps them in an ElectricityFragment binding that becomes the
 * content view. Each row's click goes to ParamClickBinder or ThermostatClickListener2 under a
 * numeric code. Most ObservableValue fields are mapped and passed to ParamListenerBinder under
 * their own index, so later changes to a field reach the listener bound for it. After that wiring,
 * the device from the intent keys a config request whose result goes to ThermostatStatusConsumer,
 * and showNumberPickerDialog edits one of the fields through a bottom sheet picker.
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

import app.device.thermostat.ParamClickBinder;
import app.device.thermostat.ParamListenerBinder;
import app.device.thermostat.ThermostatClickListener2;
import app.device.thermostat.ThermostatConsumer;
import app.device.thermostat.ThermostatStatusConsumer;
import app.device.thermostat.ThermostatValueMapper;

import device.thermostat.binding.ThermostatFunctions;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.DialogShower;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.AutoDisposeConverter;


import util.ActivityHelper;

import app.base.BaseActivity;

import app.binding2.ElectricityFragment;

import app.choose.DeviceEntry;

import app.dialog.BottomSheetColorDialog;

import app.api.request.DeviceApi;

import app.thermostat.listener.DialogButtonBinder;

import app.thermostat.PickerConfirmListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;


public class ActivityDeviceThermostatKD05P0631Param extends BaseActivity {

    /**
     * Every parameter value starts as Integer 0. showNumberPickerDialog casts the held value to
     * Integer, so anything stored in these fields must stay an Integer. This row is wired to click
     * code 11, but no listener stream is built from this field in onCreate.
     */
    public ObservableValue antifreezeTemp = new ObservableValue(0);
    public final ObservableValue correctionTemp = new ObservableValue(0);
    public final ObservableValue lowerLimit = new ObservableValue(0);
    public final ObservableValue powerOffMemory = new ObservableValue(0);

    /**
     * Feeds two listener streams in onCreate: index 1 gets its ThermostatValueMapper text and
     * index 2 gets ENABLED_FLAG of the same value.
     */
    public final ObservableValue protectTemp = new ObservableValue(0);
    public final ObservableValue protectTime = new ObservableValue(0);
    public final ObservableValue protectTolerance = new ObservableValue(0);
    public final ObservableValue relayReverse = new ObservableValue(0);
    public final ObservableValue tolerance = new ObservableValue(0);
    public final ObservableValue triggerProtectTime = new ObservableValue(0);
    /**
     * Set from slot 1 of bg_cfg by the status load, like the other parameters.
     */
    public ObservableValue upperLimit = new ObservableValue(0);

    /**
     * Assigned in onCreate from the looked-up views and null until then, so nothing may read it
     * before onCreate runs.
     */
    public ElectricityFragment binding;
    /**
     * Seven-element array node with every slot 0 at construction.
     */
    public ArrayNode schedule = JsonUtils.newArrayNode().add(0).add(0).add(0).add(0).add(0).add(0).add(0);
    public final NumberPicker.Formatter valueFormatter = PickerValueFormatter.celsiusFormatter;

    /**
     * Read from the "device" intent extra in onCreate; its name keys the config request.
     */
    public DeviceEntry device;

    @Override
    public boolean showTitle() {
        return false;
    }

    /**
     * Opens a bottom sheet picker for one ObservableValue. The picker starts at the stored value
     * minus offset, clamped to [min, max]: stored 30 with offset 5, min 0 and max 20 gives 25,
     * shown as 20. unit becomes the title text. The confirm button gets the dialog, binding,
     * observable, offset and the fixed code 2 through PickerConfirmListener. Expects min <= max
     * and an Integer in observable.
     */
    public final void showNumberPickerDialog(int min, int max, ObservableValue observable, int offset, String unit, NumberPicker.Formatter formatter) {

        // 创建对话框
        NumberPickerBinding binding = NumberPickerBinding.inflate(LayoutInflater.from(this));
        ((TextView) binding.textTitle).setText(unit);
        NumberPicker picker = (NumberPicker) binding.numberPicker;

        // 设置初始值
        int value = ((Integer) observable.getValue()) - offset;
        if (value < min) {
            value = min;
        }

        if (value > max) {
            value = max;
        }

        PickerUtils.setPickerRange(picker, min, max, value);


        // 设置格式化器
        if (formatter != null) {
            // With a null formatter the freshly inflated picker keeps plain number display.
            picker.setFormatter(formatter);
        }

        // 防止弹出键盘
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);

        // 创建对话框
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
        DialogShower.showDialog(binding, dialog);

        // The dialog is already shown when the buttons are wired; cancel goes through
        // DialogButtonBinder with code 16.
        DialogButtonBinder.bind(dialog, 16, (Button) binding.buttonCancel);

        ((Button) binding.buttonConfirm).setOnClickListener(new PickerConfirmListener(dialog, binding, observable, offset, 2));
    }

    // 查找必需的视图，缺失时抛出异常
    private static View requireView(View root, int id) {
        // Looks up id under root. A missing view throws NullPointerException naming the resource,
        // so a layout that drops a view fails in onCreate rather than at first use.
        View view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; the root is later cast to LinearLayout, so the
        // layout's root element must be one.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd05p0631_param, null, false);
        Button buttonCancel = (Button) requireView(root, R.id.button_cancel);
        Button buttonSave = (Button) requireView(root, R.id.button_save);
        LinearLayout layoutAntifreezeTemp = (LinearLayout) requireView(root, R.id.layout_antifreeze_temp);
        LinearLayout layoutCorrectionTemp = (LinearLayout) requireView(root, R.id.layoutCorrectionTemp);
        LinearLayout layoutLowerLimit = (LinearLayout) requireView(root, R.id.layout_lower_limit);
        LinearLayout layoutPowerOffMemory = (LinearLayout) requireView(root, R.id.layout_power_off_memory);
        LinearLayout layoutProtectTemp = (LinearLayout) requireView(root, R.id.layoutProtectTemp);
        LinearLayout layoutProtectTime = (LinearLayout) requireView(root, R.id.layoutProtectTime);
        LinearLayout layoutProtectTolerance = (LinearLayout) requireView(root, R.id.layout_protect_tolerance);
        LinearLayout layoutRelayReverse = (LinearLayout) requireView(root, R.id.layout_relay_reverse);
        LinearLayout layoutTolerance = (LinearLayout) requireView(root, R.id.layoutTolerance);
        LinearLayout layoutTriggerProtectTime = (LinearLayout) requireView(root, R.id.layoutTriggerProtectTime);
        LinearLayout layoutUpperLimit = (LinearLayout) requireView(root, R.id.layoutUpperLimit);
        TextView textAntifreezeTemp = (TextView) requireView(root, R.id.text_antifreeze_temp);
        TextView textCorrectionTemp = (TextView) requireView(root, R.id.textCorrectionTemp);
        TextView textLowerLimit = (TextView) requireView(root, R.id.text_lower_limit);
        TextView textPowerOffMemory = (TextView) requireView(root, R.id.text_power_off_memory);
        TextView textProtectTemp = (TextView) requireView(root, R.id.textProtectTemp);
        TextView textProtectTime = (TextView) requireView(root, R.id.textProtectTime);
        TextView textProtectTolerance = (TextView) requireView(root, R.id.text_protect_tolerance);
        TextView textRelayReverse = (TextView) requireView(root, R.id.text_relay_reverse);
        TextView textTolerance = (TextView) requireView(root, R.id.textTolerance);
        TextView textTriggerProtectTime = (TextView) requireView(root, R.id.textTriggerProtectTime);
        TextView textUpperLimit = (TextView) requireView(root, R.id.textUpperLimit);
        MaterialToolbar toolbar = (MaterialToolbar) requireView(root, R.id.toolbar);

        // Views are passed in the constructor's parameter order. Swapping two LinearLayouts or two
        // TextViews here would still compile but wire the wrong row.
        binding = new ElectricityFragment((LinearLayout) root, buttonCancel, buttonSave,
                layoutAntifreezeTemp, layoutCorrectionTemp, layoutLowerLimit, layoutPowerOffMemory,
                layoutProtectTemp, layoutProtectTime, layoutProtectTolerance, layoutRelayReverse,
                layoutTolerance, layoutTriggerProtectTime, layoutUpperLimit,
                textAntifreezeTemp, textCorrectionTemp, textLowerLimit, textPowerOffMemory,
                textProtectTemp, textProtectTime, textProtectTolerance, textRelayReverse,
                textTolerance, textTriggerProtectTime, textUpperLimit, toolbar, 0);
        setContentView(binding.getRoot());

        // Both buttons use ThermostatClickListener2: cancel with code MODE_DEFAULT (0), save with
        // code 4.
        binding.buttonCancel.setOnClickListener(new ThermostatClickListener2(this, MODE_DEFAULT));
        binding.buttonSave.setOnClickListener(new ThermostatClickListener2(this, 4));

        // 参数设置-防冻温度
        ParamClickBinder.bindItemClick(this, 11, binding.layoutAntifreezeTemp);

        ParamClickBinder.bindItemClick(this, 5, binding.layoutCorrectionTemp);

        // 下限调节
        ParamClickBinder.bindItemClick(this, 12, binding.layoutLowerLimit);

        // 断电记忆
        ParamClickBinder.bindItemClick(this, 3, binding.layoutPowerOffMemory);

        // 参数设置-传感器异常温度
        ParamClickBinder.bindItemClick(this, 8, binding.layoutProtectTemp);

        // 参数设置-异常无功时间
        ParamClickBinder.bindItemClick(this, 10, binding.layoutProtectTime);

        // 参数设置-回差
        ParamClickBinder.bindItemClick(this, 7, binding.layoutTolerance);

        // Codes 1 and 9 come after 2 here; the order of binding does not matter, only the pairing
        // does.
        ParamClickBinder.bindItemClick(this, 2, binding.layoutRelayReverse);

        // 参数设置-异常回差
        ParamClickBinder.bindItemClick(this, 1, binding.layoutProtectTolerance);

        // 参数设置-异常检测触发时间
        ParamClickBinder.bindItemClick(this, 9, binding.layoutTriggerProtectTime);

        // 上限调节
        binding.layoutUpperLimit.setOnClickListener(new ThermostatClickListener2(this, 6));

        // The upper limit row is bound directly with ThermostatClickListener2 code 6, not through
        // ParamClickBinder.
        final Intent intent = getIntent();
        // Must be read before the config request below, which dereferences device.name; a missing
        // extra leaves device null and throws there.
        device = intent.getParcelableExtra("device");

        // False when the extra is absent; passed to ThermostatStatusConsumer along with the config
        // result.
        final boolean showAntifreezeTemp = intent.getBooleanExtra("show_antifreeze_temp", false);

        // Each stream below is mapped to a display value, scoped through the AutoDispose converter
        // from bindUntilDestroy, and given to ParamListenerBinder at an index. These indices are
        // separate from the click codes above: upperLimit uses listener 5, while click code 5
        // belongs to the correction row.
        Observable upperLimitText = upperLimit.asObservable().map(ThermostatFunctions.WEEK_TEXT);
        ParamListenerBinder.bindItemListener(this, 5,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(upperLimitText));

        Observable correctionTempText = correctionTemp.asObservable().map(ThermostatFunctions.SELECTED_FLAG);
        ParamListenerBinder.bindItemListener(this, 9,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(correctionTempText));

        Observable protectToleranceText = protectTolerance.asObservable().map(ThermostatFunctions.ANY_SELECTED_FLAG);
        ParamListenerBinder.bindItemListener(this, 10,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(protectToleranceText));

        Observable lowerLimitText = lowerLimit.asObservable().map(ThermostatFunctions.MODE_FLAG);
        ParamListenerBinder.bindItemListener(this, 11,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(lowerLimitText));

        Observable powerOffMemoryText = powerOffMemory.asObservable().map(new ThermostatValueMapper(this, 2));
        ParamListenerBinder.bindItemListener(this, 12,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(powerOffMemoryText));

        Observable toleranceText = tolerance.asObservable().map(ThermostatFunctions.VISIBLE_FLAG);
        ParamListenerBinder.bindItemListener(this, 0,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(toleranceText));

        Observable protectTempText = protectTemp.asObservable().map(new ThermostatValueMapper(this, 4));
        ParamListenerBinder.bindItemListener(this, 1,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(protectTempText));

        // Second stream on protectTemp, so one value drives both listener 1 and listener 2.
        Observable protectTempEnabled = protectTemp.asObservable().map(ThermostatFunctions.ENABLED_FLAG);
        ParamListenerBinder.bindItemListener(this, 2,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(protectTempEnabled));

        Observable protectTimeText = protectTime.asObservable().map(new ThermostatValueMapper(this, 1));
        ParamListenerBinder.bindItemListener(this, 3,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(protectTimeText));

        // relayReverse goes to listener 4 as the raw value, with no Transform.
        Observable relayReverseChanges = relayReverse.asObservable();
        ParamListenerBinder.bindItemListener(this, 4,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(relayReverseChanges));

        Observable triggerProtectTimeText = triggerProtectTime.asObservable().map(new ThermostatValueMapper(this, 0));
        ParamListenerBinder.bindItemListener(this, 6,
                (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(triggerProtectTimeText));

        // 异步获取配置
        Single configRequest = DeviceApi.getConfig(device.name, JsonUtils.newObjectNode())
                .doOnSubscribe(new ThermostatConsumer(this, 7));
        // The request body is an empty object node. doOnSubscribe runs ThermostatConsumer code 7
        // when the request starts, and doFinally runs ThermostatValueMapper code 3 after success,
        // error or disposal, so every outcome passes through it. A success value goes to
        // ThermostatStatusConsumer and an error to ThermostatConsumer code 8.
        Single statusRequest = configRequest.doFinally(new ThermostatValueMapper(this, 3));

        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(statusRequest))
                .subscribe(new ThermostatStatusConsumer(this, showAntifreezeTemp), new ThermostatConsumer(this, 8));
    }


    /**
     * Code 0, used as the cancel button's listener code.
     */
    public static final int MODE_DEFAULT = 0;
}
