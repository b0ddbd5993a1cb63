/*
 * Runs a thermostat device screen: applyStatus copies fields of a JSON status reply into the
 * ObservableValue holders, and onCreate ties those holders to the views through RxJava streams
 * handed to ViewUpdaterRegistrar. The holders are the state shared by the status path, the view
 * streams, the click listeners and the options menu. onCreate must finish first, because it
 * assigns binding, which the streams' targets and the button listeners depend on. Taps and
 * bottom-sheet entries go to listener classes that get this activity plus a selector number, and
 * putConfig sends a one-key JSON command. ThermostatMode maps numeric mode codes to localized
 * labels.
 */
package com.fenmedex.app.device.kd5p4130;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.ObservableValue;

import com.orhanobut.logger.Logger;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.application.App;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.base.DeviceActivity2;
import app.binding2.ActivityKd5p4132Binding;
import app.binding2.ThermostatBottomWindowBinding;
import app.device.listener.DismissClickListener;
import app.device.listener.KD5P4130Callbacks;
import app.device.listener.Kd5p4130ClickListener;
import app.device.listener.Kd5p4130PopupClickListener;
import app.device.listener.ViewUpdaterRegistrar;
import app.dialog.BottomSheetColorDialog;
import app.error.FunctionLockHelper;
import app.thermostat.ThermostatHelper;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import e7.ValueConverter;


import com.jaeger.library.StatusBarUtil;

import io.reactivex.rxjava3.core.Observable;

public class ActivityKD5P4130 extends DeviceActivity2 {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    /**
     * These are the values the views show before the first status arrives. power and keyLock start
     * false, and every numeric holder starts at 0 except coolBottom (50) and antifreeze (5).
     */
    public final ObservableValue<Boolean> power = new ObservableValue<>(false);
    public final ObservableValue<Integer> mode = new ObservableValue<>(0);
    public final ObservableValue<Integer> tempSet = new ObservableValue<>(0);
    public final ObservableValue<Integer> fanSpeed = new ObservableValue<>(0);
    public final ObservableValue statusValue = new ObservableValue(0);
    public final ObservableValue heating = new ObservableValue(false);
    public final ObservableValue<Boolean> keyLock = new ObservableValue<>(false);
    public final ObservableValue refrigerating = new ObservableValue(false);
    public final ObservableValue<Integer> coolBottom = new ObservableValue<>(50);
    public final ObservableValue<Integer> antifreeze = new ObservableValue<>(5);
    public final ObservableValue<Integer> highSensor = new ObservableValue<>(0);
    public final ObservableValue sysLockValue = new ObservableValue(0);
    public final ObservableValue<Integer> sysLockState = new ObservableValue<>(0);
    /**
     * 提前注册，在指定的生命周期时回调
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(), new KD5P4130Callbacks(this, 0));
    /**
     * Filled in onCreate from the drawable of animation_water_value. The layout must give that
     * image an AnimationDrawable, or the cast there throws ClassCastException.
     */
    public AnimationDrawable waterAnimation;
    /**
     * Stays null until onCreate builds it, so any code that reaches the views before that point
     * fails.
     */
    public ActivityKd5p4132Binding binding;

    /**
     * Missing keys fall back to defaults through Jackson's path(). k_close defaults to true, so a
     * reply without it turns power off. is_heat, is_refri and is_key_lock default to false. For
     * example, {"k_close":false} sets power to true and leaves both heat flags false.
     */
    @Override
    public void applyStatus(JsonNode rsp) {
        Logger.d("kd5p4130 rsp:" + rsp);

        power.setValue((!rsp.path("k_close").asBoolean(true)));
        // A missing sw reads as 0. The result of each update below feeds the next one, and the
        // final value goes to statusValue, so those three calls must stay between this read and
        // that store.
        // Each holder takes the key read before it: mode holds sw, tempSet mode, fanSpeed
        // temp_set and statusValue fan_speed, as the views below and the buttons read them.
        int states = rsp.path("sw").asInt();
        // 更新 mode
        states = ThermostatHelper.setAndReadInt(states, mode, rsp, "mode");
        // 更新 tempSet
        states = ThermostatHelper.setAndReadInt(states, tempSet, rsp, "temp_set");
        // 更新 fanSpeed
        states = ThermostatHelper.setAndReadInt(states, fanSpeed, rsp, "fan_speed");
        statusValue.setValue(states);
        // 是否制热
        heating.setValue(rsp.path("is_heat").asBoolean(false));
        // 是否键盘锁定
        keyLock.setValue(rsp.path("is_key_lock").asBoolean());
        // 是否制冷
        refrigerating.setValue(rsp.path("is_refri").asBoolean(false));
        // A second chain starts here from heat_top and runs the same way as the first, through
        // cool_bot, antif, h_s and sys_lock.
        states = rsp.path("heat_top").asInt();
        // 更新 cool_bot
        states = ThermostatHelper.setAndReadInt(states, coolBottom,  rsp, "cool_bot");
        // 更新 antifreeze
        states = ThermostatHelper.setAndReadInt(states, antifreeze,  rsp, "antif");
        // 更新 high sensor
        states = ThermostatHelper.setAndReadInt(states, highSensor,  rsp, "h_s");
        // 更新 sys_lock
        states = ThermostatHelper.setAndReadInt(states, sysLockValue,  rsp, "sys_lock");
        // sysLockState gets the int returned by the last call, which reads sys_lock. It does not
        // take sysLockValue's value, so the two can differ.
        sysLockState.setValue(states);
    }

    /**
     * 模式定义
     */
    public enum ThermostatMode {
        /**
         * Every label is resolved from App.instance resources when the enum class first loads.
         * App.instance must therefore exist by then, and the labels keep that load's language for
         * the life of the process.
         */
        AC_HEAT(0, App.instance.getResources().getString(R.string.text_ac_heat)),
        AC_COOL(1, App.instance.getResources().getString(R.string.text_ac_cool)),
        AC_AERATION(2, App.instance.getResources().getString(R.string.text_ac_fan)),
        FLOOR_HEAT(3, App.instance.getResources().getString(R.string.text_floor_heat)),
        ALL_HEAT(4, App.instance.getResources().getString(R.string.text_ac_floor_heat)),
        /**
         * The code -1 is the fallback value returned by fromCode.
         */
        UNKNOWN(-1, App.instance.getString(R.string.common_unknown));

        public final int code;
        public final String label;

        ThermostatMode(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Scans values() in declaration order and returns the first matching code. fromCode(7)
         * logs an error and returns UNKNOWN. fromCode(-1) also returns UNKNOWN, but without the
         * log, because UNKNOWN's own code matches.
         */
        public static ThermostatMode fromCode(final int code) {
            for (ThermostatMode mode : values()) {
                if (mode.code == code) {
                    return mode;
                }
            }
            Logger.e("模式状态错误");
            return UNKNOWN;
        }
    }

    @Override
    public void setupToolbar() {
        // Alpha 0 makes the status bar fully transparent, and the null argument means no view is
        // offset below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached. The view only reaches the window through
        // setContentView further down.
        View root = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd5p4130, null, false);
        // Holds the ID last looked up. When a lookup returns null, the code breaks out with that
        // ID so the exception can name the missing view.
        int id;
        // Breaking out of missingId skips the binding and reaches the throw. Breaking out of bound
        // skips the throw once every view has been found.
        bound:
        {
            missingId:
            {
                id = R.id.animation_water_value;
                ImageView animationWaterValue = (ImageView) ViewFinder.findChildViewById(root, id);
                if (animationWaterValue == null) {
                    break missingId;
                }
                id = R.id.button_add;
                ImageButton buttonAdd = (ImageButton) ViewFinder.findChildViewById(root, id);
                if (buttonAdd == null) {
                    break missingId;
                }
                id = R.id.button_fan;
                ImageButton buttonFan = (ImageButton) ViewFinder.findChildViewById(root, id);
                if (buttonFan == null) {
                    break missingId;
                }
                id = R.id.button_lock;
                ImageButton buttonLock = (ImageButton) ViewFinder.findChildViewById(root, id);
                if (buttonLock == null) {
                    break missingId;
                }
                id = R.id.button_mode;
                ImageButton buttonMode = (ImageButton) ViewFinder.findChildViewById(root, id);
                if (buttonMode == null) {
                    break missingId;
                }
                id = R.id.button_power;
                ImageButton buttonPower = (ImageButton) ViewFinder.findChildViewById(root, id);
                if (buttonPower == null) {
                    break missingId;
                }
                id = R.id.button_reduce;
                ImageButton buttonReduce = (ImageButton) ViewFinder.findChildViewById(root, id);
                if (buttonReduce == null) {
                    break missingId;
                }
                id = R.id.image_antifreeze;
                ImageView imageAntifreeze = (ImageView) ViewFinder.findChildViewById(root, id);
                if (imageAntifreeze == null) {
                    break missingId;
                }
                id = R.id.image_background;
                ImageView imageBackground = (ImageView) ViewFinder.findChildViewById(root, id);
                if (imageBackground == null) {
                    break missingId;
                }
                id = R.id.image_mode;
                ImageView imageMode = (ImageView) ViewFinder.findChildViewById(root, id);
                if (imageMode == null) {
                    break missingId;
                }
                id = R.id.text_current_temp;
                TextView textCurrentTemp = (TextView) ViewFinder.findChildViewById(root, id);
                if (textCurrentTemp == null) {
                    break missingId;
                }
                id = R.id.text_fan;
                TextView textFan = (TextView) ViewFinder.findChildViewById(root, id);
                if (textFan == null) {
                    break missingId;
                }
                id = R.id.text_lock;
                TextView textLock = (TextView) ViewFinder.findChildViewById(root, id);
                if (textLock == null) {
                    break missingId;
                }
                id = R.id.text_mode;
                TextView textMode = (TextView) ViewFinder.findChildViewById(root, id);
                if (textMode == null) {
                    break missingId;
                }
                id = R.id.text_msg;
                TextView textMsg = (TextView) ViewFinder.findChildViewById(root, id);
                if (textMsg == null) {
                    break missingId;
                }
                id = R.id.text_next_time;
                TextView textNextTime = (TextView) ViewFinder.findChildViewById(root, id);
                if (textNextTime == null) {
                    break missingId;
                }
                id = R.id.text_target_temp;
                TextView textTargetTemp = (TextView) ViewFinder.findChildViewById(root, id);
                if (textTargetTemp == null) {
                    break missingId;
                }
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, id);
                if (toolbar == null) {
                    break missingId;
                }
                id = R.id.view_temp_tip;
                View viewTempTip = ViewFinder.findChildViewById(root, id);
                if (viewTempTip == null) {
                    break missingId;
                }
                // The root is cast to FrameLayout, so the layout's top element must be one.
                binding = new ActivityKd5p4132Binding((FrameLayout) root, animationWaterValue,
                        buttonAdd, buttonFan, buttonLock, buttonMode,
                        buttonPower, buttonReduce, imageAntifreeze, imageBackground, imageMode,
                        textCurrentTemp, textFan, textLock, textMode, textMsg,
                        textNextTime, textTargetTemp, toolbar, viewTempTip, 0);
                break bound;
            }
            // getResourceName turns the failed ID into its full resource name. For example, a
            // missing text_fan gives a message ending in "id/text_fan".
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.getRoot());
        // The title is the device address, not its name. The name is shown separately in the
        // bottom sheet.
        setTitle(device.address);
        waterAnimation = (AnimationDrawable) binding.animationWaterValue.getDrawable();

        // 温度范围
        Observable tempRangeObs = Observable.combineLatest(tempSet.asObservable(), coolBottom.asObservable(), new KD5P4130Callbacks(this, 1));
        // These two streams are not subscribed directly. They only feed the combineLatest calls
        // below, which emit after every source has emitted once and then again on each change of
        // any source.
        Observable coolRangeObs = Observable.combineLatest(tempSet.asObservable(), antifreeze.asObservable(), new KD5P4130Callbacks(this, 3));

        // 状态变化时刷新对应界面
        ViewUpdaterRegistrar.register(this, 13, power.asObservable().to(bindUntilDestroy()));
        ViewUpdaterRegistrar.register(this, 15, bindUntilDestroy().apply(Observable.combineLatest(power.asObservable(), fanSpeed.asObservable(), tempRangeObs, ValueConverter.POWER_FAN_TEMP_TEXT)));
        ViewUpdaterRegistrar.register(this, 16, bindUntilDestroy().apply(Observable.combineLatest(power.asObservable(), fanSpeed.asObservable(), coolRangeObs, ValueConverter.POWER_FAN_ANTIFREEZE_TEXT)));
        ViewUpdaterRegistrar.register(this, 17, bindUntilDestroy().apply(Observable.combineLatest(power.asObservable(), tempSet.asObservable(), ValueConverter.POWER_MODE_FLAG)));
        ViewUpdaterRegistrar.register(this, 18, power.asObservable().to(bindUntilDestroy()));
        ViewUpdaterRegistrar.register(this, 0, power.asObservable().to(bindUntilDestroy()));
        ViewUpdaterRegistrar.register(this, 1, keyLock.asObservable().to(bindUntilDestroy()));
        // statusValue is passed through unmapped. It holds the last value of the first chain in
        // applyStatus.
        ViewUpdaterRegistrar.register(this, 2, bindUntilDestroy().apply(statusValue.asObservable()));
        ViewUpdaterRegistrar.register(this, 3, bindUntilDestroy().apply(mode.asObservable().map(ValueConverter.FAN_SPEED_TEXT)));
        ViewUpdaterRegistrar.register(this, 4, bindUntilDestroy().apply(mode.asObservable().map(ValueConverter.TEMP_COLOR)));
        ViewUpdaterRegistrar.register(this, 5, bindUntilDestroy().apply(fanSpeed.asObservable().map(ValueConverter.VALUE_TO_STRING)));
        ViewUpdaterRegistrar.register(this, 6, bindUntilDestroy().apply(Observable.combineLatest(power.asObservable(), tempSet.asObservable(), new KD5P4130Callbacks(this, 2))));
        ViewUpdaterRegistrar.register(this, 7, tempSet.asObservable().to(bindUntilDestroy()));
        ViewUpdaterRegistrar.register(this, 8, bindUntilDestroy().apply(Observable.combineLatest(power.asObservable(), tempSet.asObservable(), ValueConverter.ABOVE_FIVE)));
        ViewUpdaterRegistrar.register(this, 9, keyLock.asObservable().to(bindUntilDestroy()));
        ViewUpdaterRegistrar.register(this, 10, bindUntilDestroy().apply(highSensor.asObservable().map(ValueConverter.OPTIONAL_TEXT)));
        // sysLockValue is registered twice: raw here, and mapped through callback selector 4 at
        // selector 14.
        ViewUpdaterRegistrar.register(this, 11, bindUntilDestroy().apply(sysLockValue.asObservable()));
        // distinctUntilChanged drops a combined result equal to the previous one. A status that
        // sets heating and refrigerating to the values they already hold therefore does not reach
        // the updater a second time.
        ViewUpdaterRegistrar.register(this, 12, bindUntilDestroy().apply(Observable.combineLatest(heating.asObservable(), refrigerating.asObservable(), ValueConverter.OPTIONAL_COLOR).distinctUntilChanged()));
        ViewUpdaterRegistrar.register(this, 14, bindUntilDestroy().apply(sysLockValue.asObservable().map(new KD5P4130Callbacks(this, 4))));

        // Each button gets its own selector, 0 to 5, on the same listener class. This runs after
        // binding is assigned, which is why it comes last in onCreate.
        binding.buttonReduce.setOnClickListener(new Kd5p4130ClickListener(this, 0));
        binding.buttonPower.setOnClickListener(new Kd5p4130ClickListener(this, 1));
        binding.buttonAdd.setOnClickListener(new Kd5p4130ClickListener(this, 2));
        binding.buttonFan.setOnClickListener(new Kd5p4130ClickListener(this, 3));
        binding.buttonMode.setOnClickListener(new Kd5p4130ClickListener(this, 4));
        binding.buttonLock.setOnClickListener(new Kd5p4130ClickListener(this, 5));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // select_info_op is the only item handled here. Each tap builds a new binding and dialog,
        // so entries hidden below start out visible again in the next sheet.
        if (item.getItemId() == R.id.select_info_op) {
            ThermostatBottomWindowBinding windowBinding = ThermostatBottomWindowBinding.inflate(LayoutInflater.from(this));
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(windowBinding.getRoot());
            dialog.show();
            ((TextView) windowBinding.timerText).setVisibility(View.VISIBLE);
            ((LinearLayout) windowBinding.layoutLock).setVisibility(View.GONE);
            // Of the sheet's entries, only the serial number, parameter settings, timer and cancel
            // stay visible for this device.
            windowBinding.antifreezeConfigText.setVisibility(View.GONE);
            windowBinding.dataStatisticsText.setVisibility(View.GONE);
            ((TextView) windowBinding.smartConfigText).setVisibility(View.GONE);
            ((TextView) windowBinding.tempMonitorText).setVisibility(View.GONE);
            windowBinding.alarmMsgText.setVisibility(View.GONE);
            ((TextView) windowBinding.timerText).setText(R.string.text_timer_config);
            ((TextView) windowBinding.paramSetText).setEnabled(!FunctionLockHelper.isLocked((Integer) sysLockState.getValue()));
            ((TextView) windowBinding.snText).setText(device.name);
            ((TextView) windowBinding.snText).setOnClickListener(new Kd5p4130PopupClickListener(this, dialog, 0));
            ((TextView) windowBinding.paramSetText).setOnClickListener(new Kd5p4130PopupClickListener(this, dialog, 1));
            // 定时设置
            ((TextView) windowBinding.timerText).setOnClickListener(new Kd5p4130PopupClickListener(this, dialog, 2));
            // Cancel only dismisses the dialog. The other three entries go to the popup listener
            // with selectors 0, 1 and 2, along with the dialog so they can close it.
            windowBinding.cancelText.setOnClickListener(new DismissClickListener(dialog, 0));
        }

        // Every item, including select_info_op, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one key with an int value. For example, putConfig("temp_set", 26) sends
     * {"temp_set":26} together with clickSoundId. Settings that need several keys would take
     * several calls.
     */
    public final void putConfig(String key, int value) {
        ObjectNode request = JsonUtils.newObjectNode().put(key, value);
        sendCommand(request, clickSoundId);
    }
}
