/*
 * Android screen that shows six thermostat parameter rows, fills their values from the launching
 * Intent, and offers a bottom-sheet number picker for editing one value at a time. onCreate looks
 * up every required view, builds the binding, and attaches an indexed ParamSettingClickListener to
 * each row and to the complete icon. It then seeds the ObservableValue fields from Intent extras.
 * Each field's stream is registered with ParamSettingUpdaterRegistrar under a numeric slot, and
 * most fields get two registrations: one plain and one with its first item skipped.
 */
package com.fenmedex.app.device.kd5p4130;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;

import app.base.BaseActivity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.NumberPickerBinding;
import com.fenmedex.app.DialogShower;
import com.fenmedex.app.PickerUtils;
import com.fenmedex.app.PickerValueFormatter;
import com.fenmedex.app.application.App;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import e7.ValueConverter;

import app.binding2.ThermostatKd5p5Binding;

import app.dialog.BottomSheetColorDialog;

import app.device.thermostat.IntentHelper;

import util.ActivityHelper;

import java.util.Optional;

import app.device.listener.DismissClickListener;
import app.device.listener.ParamFormatter;
import app.device.listener.ParamSettingClickListener;
import app.device.listener.ParamSettingUpdaterRegistrar;
import app.device.listener.ParamSettingViewUpdater;
import app.device.listener.ParamValueMapper;
import app.device.listener.PickerConfirmListener;

import com.orhanobut.logger.Logger;

import viewbinding.ViewFinder;
import autodispose2.ObservableSubscribeProxy;

public class ActivityKD5P4130ParamSetting extends BaseActivity {
    //默认值
    public static final int DEFAULT_STATE = 0;
    /**
     * Formatters meant for setupPicker through showPickerDialog; the two ParamFormatter instances
     * differ only in the integer passed alongside this activity.
     */
    public final NumberPicker.Formatter tempFormatter = new ParamFormatter(this, 0);
    public final NumberPicker.Formatter defaultFormatter = PickerValueFormatter.celsiusSpacedDFormatter;
    public final NumberPicker.Formatter delayFormatter = new ParamFormatter(this, 1);

    public ThermostatKd5p5Binding binding;
    /**
     * Holds the Intent's adj extra plus 9, not the raw extra, so anything reading or writing it
     * must use the shifted scale.
     */
    public final ObservableValue<Integer> adjustment = new ObservableValue<>(DEFAULT_STATE);
    public final ObservableValue<Integer> antifreezeTemp = new ObservableValue<>(DEFAULT_STATE);
    public final ObservableValue<Integer> heatMaxTemp = new ObservableValue<>(0);
    public final ObservableValue<Integer> coolMinTemp = new ObservableValue<>(DEFAULT_STATE);
    public final ObservableValue<Integer> fanDelay = new ObservableValue<>(DEFAULT_STATE);
    /**
     * The CLOSE default lasts only until onCreate, which replaces it with the option matching the
     * Intent, or with an empty Optional when none matches, so downstream mappers must accept
     * empty.
     */
    public final ObservableValue<Optional<FanCloseDelay>> fanCloseDelay = new ObservableValue<>(Optional.of(FanCloseDelay.CLOSE));

    public final ObjectNode settings = JsonUtils.newObjectNode();

    /**
     * Clamps the start value into [minValue, maxValue] before applying the range, e.g. min 0, max
     * 20, current 25 becomes 20, and current -4 becomes 0. A null formatter leaves the picker's
     * existing formatter in place.
     */
    public final void setupPicker(NumberPicker picker, int minValue, int maxValue, int currentValue, NumberPicker.Formatter formatter) {
        if (currentValue < minValue) {
            currentValue = minValue;
        }

        if (currentValue > maxValue) {
            currentValue = maxValue;
        }

        PickerUtils.setPickerRange(picker, minValue, maxValue, currentValue);
        if (formatter != null) {
            picker.setFormatter(formatter);
        }
        ActivityHelper.setupPicker(picker);
        // FOCUS_BLOCK_DESCENDANTS stops the picker's inner text field from taking focus, so values
        // change by scrolling rather than by typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    //标题  范围最小 范围最大 当前值 当前格式框架  绑定的数据参数
    public final void showPickerDialog(String title, int minValue, int maxValue, int currentValue, NumberPicker.Formatter formatter, ObservableValue observableValue) {
        // Builds a fresh picker layout for each call, configures it through setupPicker with the
        // same clamping, and shows it in a BottomSheetColorDialog. The target ObservableValue is
        // passed on untouched to the confirm listener together with the dialog and layout.
        NumberPickerBinding b = NumberPickerBinding.inflate(LayoutInflater.from(this));
        ((TextView) b.textTitle).setText(title);
        //设置滚轮数据及格式
        setupPicker((NumberPicker) b.numberPicker, minValue, maxValue, currentValue, formatter);
        //弹出框
        BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
        // Button listeners are attached after the dialog is shown. The cancel listener only
        // receives the dialog, while the confirm listener also gets the layout and the target
        // value.
        DialogShower.showDialog(b, dialog);
        //取消 确定按钮
        ((Button) b.buttonCancel).setOnClickListener(new DismissClickListener(dialog, 1));
        ((Button) b.buttonConfirm).setOnClickListener(new PickerConfirmListener(dialog, b, observableValue, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and not attached, because setContentView
        // attaches its root later once every child has been found.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_kd5p4130_param_setting, null, false);
        //逐个查找控件，缺少时抛出异常
        int id;
        // Each lookup below breaks out of this labeled block on the first missing view. Control
        // then falls through to the throw after the block, while the success path returns from
        // inside it.
        missingId:
        {
            // id is assigned before every lookup so that, after a break, it still names the view
            // that was missing and the exception message can report it.
            id = R.id.image_complete;
            ImageView imageComplete = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageComplete == null) {
                break missingId;
            }
            id = R.id.layout_antifreeze_temp;
            RelativeLayout layoutAntifreezeTemp = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (layoutAntifreezeTemp == null) {
                break missingId;
            }
            id = R.id.layout_cool_min_temp;
            RelativeLayout layoutCoolMinTemp = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (layoutCoolMinTemp == null) {
                break missingId;
            }
            id = R.id.layout_fan_close_delay;
            RelativeLayout layoutFanCloseDelay = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (layoutFanCloseDelay == null) {
                break missingId;
            }
            id = R.id.layout_heat_max_temp;
            RelativeLayout layoutHeatMaxTemp = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (layoutHeatMaxTemp == null) {
                break missingId;
            }
            id = R.id.layout_temp_correction;
            RelativeLayout layoutTempCorrection = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (layoutTempCorrection == null) {
                break missingId;
            }
            id = R.id.layout_temp_tolerance;
            RelativeLayout layoutTempTolerance = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (layoutTempTolerance == null) {
                break missingId;
            }
            id = R.id.text_antifreeze_temp;
            TextView textAntifreezeTemp = (TextView) ViewFinder.findChildViewById(view, id);
            if (textAntifreezeTemp == null) {
                break missingId;
            }
            id = R.id.text_cool_min_temp;
            TextView textCoolMinTemp = (TextView) ViewFinder.findChildViewById(view, id);
            if (textCoolMinTemp == null) {
                break missingId;
            }
            id = R.id.text_fan_close_delay;
            TextView textFanCloseDelay = (TextView) ViewFinder.findChildViewById(view, id);
            if (textFanCloseDelay == null) {
                break missingId;
            }
            id = R.id.text_heat_max_temp;
            TextView textHeatMaxTemp = (TextView) ViewFinder.findChildViewById(view, id);
            if (textHeatMaxTemp == null) {
                break missingId;
            }
            id = R.id.text_temp_correction;
            TextView textTempCorrection = (TextView) ViewFinder.findChildViewById(view, id);
            if (textTempCorrection == null) {
                break missingId;
            }
            id = R.id.text_temp_tolerance;
            TextView textTempTolerance = (TextView) ViewFinder.findChildViewById(view, id);
            if (textTempTolerance == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // All fourteen views are non-null at this point, and the inflated root is cast to
            // LinearLayout, so the layout's root must be that type.
            binding = new ThermostatKd5p5Binding((LinearLayout) view, imageComplete, layoutAntifreezeTemp,
                    layoutCoolMinTemp, layoutFanCloseDelay, layoutHeatMaxTemp, layoutTempCorrection,
                    layoutTempTolerance, textAntifreezeTemp, textCoolMinTemp, textFanCloseDelay,
                    textHeatMaxTemp, textTempCorrection, textTempTolerance, toolbar);
            // The seven click listeners share one class and are told apart by the index 0 to 6:
            // the six rows in order, then the complete icon.
            setContentView(binding.getRoot());
            ((RelativeLayout) binding.layoutTempCorrection).setOnClickListener(new ParamSettingClickListener(this, 0));
            ((RelativeLayout) binding.layoutTempTolerance).setOnClickListener(new ParamSettingClickListener(this, 1));
            ((RelativeLayout) binding.layoutAntifreezeTemp).setOnClickListener(new ParamSettingClickListener(this, 2));
            ((RelativeLayout) binding.layoutHeatMaxTemp).setOnClickListener(new ParamSettingClickListener(this, 3));
            ((RelativeLayout) binding.layoutCoolMinTemp).setOnClickListener(new ParamSettingClickListener(this, 4));
            ((RelativeLayout) binding.layoutFanCloseDelay).setOnClickListener(new ParamSettingClickListener(this, 5));
            ((ImageView) binding.imageComplete).setOnClickListener(new ParamSettingClickListener(this, 6));
            //从Intent 初始化参数
            Intent intent = getIntent();
            // A missing adj extra reads as 0 and is stored as 9; an extra of -3 is stored as 6.
            int adj = intent.getIntExtra("adj", 0);
            adjustment.setValue(adj + 9);
            // Each refreshIntExtra call receives the previous call's return value and hands its
            // own result to the next call, starting from the tolr extra. The chain is therefore
            // order-dependent and ends in fanDelayValue.
            int value = intent.getIntExtra("tolr", 0);
            value = IntentHelper.refreshIntExtra(value, antifreezeTemp, intent, "antif", 0);
            value = IntentHelper.refreshIntExtra(value, heatMaxTemp, intent, "heat_top", 0);
            value = IntentHelper.refreshIntExtra(value, coolMinTemp, intent, "cool_bot", 0);
            // The final result of the chain is also the number matched against FanCloseDelay
            // values below.
            int fanDelayValue = IntentHelper.refreshIntExtra(value, fanDelay, intent, "fan_delay_t", 0);
            ObservableValue<Optional<FanCloseDelay>> fanCloseDelay2 = this.fanCloseDelay;
            //查找与设备值对应的选项
            FanCloseDelay[] delays = FanCloseDelay.values();
            int length = delays.length;
            FanCloseDelay current = null;
            // Linear scan that stops at the first enum constant with an equal value. For example,
            // 10 selects CLOSE_TIME_10, while 7 matches none and leaves current null.
            for (int k = 0; k < length; k++) {
                if (delays[k].value == fanDelayValue) {
                    current = delays[k];
                    break;
                }
            }
            // An unmatched value is only logged as a warning, not rejected; the screen continues
            // with an empty selection.
            if (current == null) {
                Logger.w("fanCloseDelay 状态错误");
            }
            // ofNullable turns the no-match case into Optional.empty() rather than throwing.
            fanCloseDelay2.setValue(Optional.ofNullable(current));
            // These registrations map each field with no skip, so they also handle the first item
            // the stream emits. Some use a ParamValueMapper tied to this activity and others a
            // shared ValueConverter mapper, and each is bound through bindUntilDestroy before
            // reaching the registrar slot.
            ParamSettingUpdaterRegistrar.register(this, 7, (ObservableSubscribeProxy) adjustment.asObservable().map(new ParamValueMapper(this, 0)).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 8, (ObservableSubscribeProxy) antifreezeTemp.asObservable().map(ValueConverter.antifreezeTempMapper).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 9, (ObservableSubscribeProxy) heatMaxTemp.asObservable().map(new ParamValueMapper(this, 2)).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 10, (ObservableSubscribeProxy) coolMinTemp.asObservable().map(ValueConverter.coolMinTempMapper).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 11, (ObservableSubscribeProxy) fanDelay.asObservable().map(ValueConverter.fanDelayMapper).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 0, (ObservableSubscribeProxy) fanCloseDelay.asObservable().map(ValueConverter.fanCloseDelayTextMapper).to(bindUntilDestroy()));
            // skip(1) drops the first item of each stream, so these slots react only to later
            // emissions, unlike the unskipped registrations above for the same fields.
            ParamSettingUpdaterRegistrar.register(this, 1, (ObservableSubscribeProxy) adjustment.asObservable().skip(1).map(new ParamValueMapper(this, 1)).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 2, (ObservableSubscribeProxy) antifreezeTemp.asObservable().skip(1).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 3, (ObservableSubscribeProxy) heatMaxTemp.asObservable().skip(1).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 4, (ObservableSubscribeProxy) coolMinTemp.asObservable().skip(1).to(bindUntilDestroy()));
            ParamSettingUpdaterRegistrar.register(this, 5, (ObservableSubscribeProxy) fanDelay.asObservable().skip(1).to(bindUntilDestroy()));
            // The fan close delay change stream is subscribed directly with a
            // ParamSettingViewUpdater rather than through the registrar, and it is mapped to a
            // value instead of the text mapping used in slot 0.
            fanCloseDelay.asObservable().skip(1).map(ValueConverter.fanCloseDelayValueMapper).to(bindUntilDestroy()).subscribe(new ParamSettingViewUpdater(this, 6));
            // This runs only after setContentView, so the toolbar reached through getToolbar
            // belongs to the inflated layout.
            getToolbar().setNavigationIcon(R.drawable.timer_icon_cancel_white);
            return;
        }
        // Reached only by a break. If, for example, text_fan_close_delay were absent, the message
        // would carry that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    //风扇关闭延时选项
    public enum FanCloseDelay {
        /**
         * Labels are built once, when the enum class first loads, from App.instance, so
         * App.instance must already be set by then. They do not change if string resources change
         * afterwards, such as after a locale switch.
         */
        CLOSE(1, App.instance.getString(R.string.text_close)),
        CLOSE_TIME_5(5, String.format("5 %s", App.instance.getString(R.string.text_minutes))),
        CLOSE_TIME_10(10, String.format("10 %s", App.instance.getString(R.string.text_minutes))),
        CLOSE_TIME_20(20, String.format("20 %s", App.instance.getString(R.string.text_minutes))),
        CLOSE_TIME_30(30, String.format("30 %s", App.instance.getString(R.string.text_minutes))),
        OPEN(31, App.instance.getString(R.string.text_open));

        /**
         * Device-side number matched against the Intent's fan delay value in onCreate; the
         * constants use 1, 5, 10, 20, 30 and 31.
         */
        public final int value;
        public final String label;

        FanCloseDelay(int value, String label) {
            this.value = value;
            this.label = label;
        }
    }
}
