/*
 * Shows and controls one thermostat device. applyStatus copies fields of each JSON status response
 * into the ObservableValue fields. onCreate inflates the layout, checks that every required view
 * exists and builds ThermostatBinding2. It then subscribes button clicks to action consumers, and
 * subscribes those values, some merged with combineLatest, to consumer and callback binders that
 * drive the screen. Each Rx subscription passes through bindLifecycle(), which ties it to the
 * activity's lifecycle. The options menu opens a bottom-sheet info dialog whose rows depend on
 * bits of power_type in statusNode, and onDestroy cancels the fan rotation animator.
 */
package com.fenmedex.app.device.kd05p6032;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.DeviceActivity2;
import app.base.ViewClickBinder;

import thermostat.ThermostatActionConsumer;
import thermostat.ThermostatCallbackBinder;
import thermostat.ThermostatClickBinder;
import thermostat.ThermostatConsumerBinder;
import thermostat.ThermostatFunctionBinder;
import thermostat.ThermostatValueFunction;
import thermostat.ThermostatValueMapper;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.uehome.R;

import app.device.thermostat.ThermostatClickListener;
import device.thermostat.binding.ThermostatFunctions;

import app.binding2.InfoDialogBinding;
import app.binding2.ThermostatBinding2;

import app.dialog.BottomSheetColorDialog;

import autodispose2.ObservableSubscribeProxy;

import com.orhanobut.logger.Logger;


import com.jaeger.library.StatusBarUtil;

import rxview.RxViews;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import app.thermostat.ThermostatHelper;

import viewbinding.ViewFinder;

import java.util.concurrent.TimeUnit;

public class ActivityDeviceThermostatKD05P6032 extends DeviceActivity2 {
    /**
     * Assigned in onCreate only after every view lookup has succeeded.
     */
    public ThermostatBinding2 binding;
    public static final int INITIAL_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * State shared between applyStatus, which writes these values, and the streams subscribed in
     * onCreate, which read them through asObservable(); the constructor arguments are the values
     * they hold before any status arrives.
     */
    public final ObservableValue power = new ObservableValue(false);
    public final ObservableValue currentTemp = new ObservableValue(0.0);
    public final ObservableValue tempStatus = new ObservableValue(0.0);
    public final ObservableValue mode = new ObservableValue(0);
    public final ObservableValue keyLock = new ObservableValue(false);
    public final ObservableValue heating = new ObservableValue(false);
    public final ObservableValue sleep = new ObservableValue(false);
    public final ObservableValue blightOff = new ObservableValue(false);
    /**
     * Starts at -1, the same fallback applyStatus uses when next_time is absent.
     */
    public final ObservableValue nextTime = new ObservableValue(-1);
    public final ObservableValue heightStatus = new ObservableValue(0);
    /**
     * Holds 35 only until the first response is applied, because applyStatus writes it on every
     * call.
     */
    public final ObservableValue tempLimit = new ObservableValue(35);
    public final ObservableValue fanSpeed = new ObservableValue(0);
    public final ObservableValue sysLock = new ObservableValue(0);

    /**
     * Created in onCreate, then cancelled and set to null in onDestroy.
     */
    public ObjectAnimator rotationAnimator;

    @Override
    public void setupToolbar() {
        // Uses the StatusBarUtil library to make the status bar translucent with alpha 112 out of
        // 255, and to offset the toolbar so that it sits below the status bar.
        StatusBarUtil.setTranslucentForImageView(ActivityDeviceThermostatKD05P6032.this, 112, getToolbar());
    }

    /**
     * Every field is written on every call, so a key missing from a response resets its value to
     * the default rather than keeping the previous one. Jackson's path() returns a missing node
     * instead of null, so each read falls back to 0, false or the default passed in, and never
     * throws.
     */
    @Override
    public void applyStatus(JsonNode rsp) {

        // 打印日志
        Logger.d("kd05p6032 rsp:" + rsp);

        // 电源状态
        boolean powerOn = !rsp.path("k_close").asBoolean(true);
        // k_close is inverted and defaults to true, so a response without k_close reads as powered
        // off, while k_close false gives power true.
        power.setValue(powerOn);

        // 读取当前模式
        int m = rsp.path("mode").asInt();
        // An absent mode reads as 0, which is also the initial value of mode.
        mode.setValue(m);

        // 读取当前温度值（double类型）
        double currentTemperature = rsp.path("temp").asDouble();
        currentTemp.setValue(currentTemperature); // 更新温度值

        // 读取当前温度状态（double类型）
        double temperatureStatus = rsp.path("temp_status").asDouble();
        tempStatus.setValue(temperatureStatus); // 更新温度状态

        int fan_speed = rsp.path("fan_speed").asInt();
        fanSpeed.setValue(fan_speed);

        // 童锁状态
        boolean isKeyLock = rsp.path("is_key_lock").asBoolean();
        keyLock.setValue(isKeyLock);

        // 加热状态
        boolean isHeat = rsp.path("is_heat").asBoolean();
        heating.setValue(isHeat);

        // 自动休眠
        boolean sleepOn = rsp.path("sleep_on").asBoolean();
        sleep.setValue(sleepOn);

        // 关闭背光
        boolean blightOff_ = rsp.path("blight_off").asBoolean();
        blightOff.setValue(blightOff_);

        // 剩余时间，缺省为-1
        int time_ = rsp.path("next_time").asInt(-1);
        // asInt(-1) keeps the no-timer value the same as nextTime's initial value.
        nextTime.setValue(time_);

        // bg_cfg数组，取下标1的值
        JsonNode bgCfg = rsp.path("bg_cfg");
        if (bgCfg != null) {
            // path(1) reads the second element of bg_cfg. If bg_cfg is absent or has fewer than
            // two elements, this yields 0, so tempLimit drops from 35 to 0. Example: bg_cfg [5,
            // 30] sets tempLimit to 30.
            int bgCfgIndex = bgCfg.path(1).asInt();
            tempLimit.setValue(bgCfgIndex);
        }
        // 从服务器接收到 h_s 的值
        int hsValue = rsp.path("h_s").asInt();
        // This class never sets heightStatus directly; it only passes it to
        // ThermostatHelper.setAndReadInt together with the raw h_s value and the whole response.
        // Only the helper's int result is stored here, in sysLock.
        sysLock.setValue(ThermostatHelper.setAndReadInt(hsValue, heightStatus, rsp, "sys_lock"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局并逐个查找控件，缺少任一控件时抛出异常
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd05p6032, null, false);
        // id is updated before each lookup. When a lookup fails and breaks out of missingId, id
        // still holds the missing view's resource ID, which the exception after the block uses.
        int id;
        // Labeled block: each null check breaks out to the throw that follows it. Reaching the end
        // of the block means every view was found, and the return there skips the throw.
        missingId:
        {
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = (LinearLayout) ViewFinder.find(view, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.button_add;
            ImageButton buttonAdd = (ImageButton) ViewFinder.find(view, id);
            if (buttonAdd == null) {
                break missingId;
            }
            id = R.id.button_blight_off;
            Button buttonBlightOff = (Button) ViewFinder.find(view, id);
            if (buttonBlightOff == null) {
                break missingId;
            }
            id = R.id.button_fan_high;
            Button buttonFanHigh = (Button) ViewFinder.find(view, id);
            if (buttonFanHigh == null) {
                break missingId;
            }
            id = R.id.button_fan_low;
            Button buttonFanLow = (Button) ViewFinder.find(view, id);
            if (buttonFanLow == null) {
                break missingId;
            }
            id = R.id.button_fan_medium;
            Button buttonFanMedium = (Button) ViewFinder.find(view, id);
            if (buttonFanMedium == null) {
                break missingId;
            }
            id = R.id.button_fan_off;
            MaterialButton buttonFanOff = (MaterialButton) ViewFinder.find(view, id);
            if (buttonFanOff == null) {
                break missingId;
            }
            id = R.id.button_lock;
            Button buttonLock = (Button) ViewFinder.find(view, id);
            if (buttonLock == null) {
                break missingId;
            }
            id = R.id.button_manual;
            MaterialButton buttonManual = (MaterialButton) ViewFinder.find(view, id);
            if (buttonManual == null) {
                break missingId;
            }
            id = R.id.button_power;
            MaterialButton buttonPower = (MaterialButton) ViewFinder.find(view, id);
            if (buttonPower == null) {
                break missingId;
            }
            id = R.id.button_reduce;
            ImageButton buttonReduce = (ImageButton) ViewFinder.find(view, id);
            if (buttonReduce == null) {
                break missingId;
            }
            id = R.id.button_sleep;
            Button buttonSleep = (Button) ViewFinder.find(view, id);
            if (buttonSleep == null) {
                break missingId;
            }
            id = R.id.button_smart;
            Button buttonSmart = (Button) ViewFinder.find(view, id);
            if (buttonSmart == null) {
                break missingId;
            }
            id = R.id.image_fan;
            ImageView imageFan = (ImageView) ViewFinder.find(view, id);
            if (imageFan == null) {
                break missingId;
            }
            id = R.id.image_heat;
            ImageView imageHeat = (ImageView) ViewFinder.find(view, id);
            if (imageHeat == null) {
                break missingId;
            }
            id = R.id.image_lock;
            ImageView imageLock = (ImageView) ViewFinder.find(view, id);
            if (imageLock == null) {
                break missingId;
            }
            id = R.id.image_mode_status;
            ImageView imageModeStatus = (ImageView) ViewFinder.find(view, id);
            if (imageModeStatus == null) {
                break missingId;
            }
            id = R.id.image_pull;
            ImageView imagePull = (ImageView) ViewFinder.find(view, id);
            if (imagePull == null) {
                break missingId;
            }
            id = R.id.image_ring;
            ImageView imageRing = (ImageView) ViewFinder.find(view, id);
            if (imageRing == null) {
                break missingId;
            }
            id = R.id.layout_alarm_msg;
            CardView layoutAlarmMsg = (CardView) ViewFinder.find(view, id);
            if (layoutAlarmMsg == null) {
                break missingId;
            }
            id = R.id.layout_next_timer;
            LinearLayout layoutNextTimer = (LinearLayout) ViewFinder.find(view, id);
            if (layoutNextTimer == null) {
                break missingId;
            }
            id = R.id.layout_target_temp;
            LinearLayout layoutTargetTemp = (LinearLayout) ViewFinder.find(view, id);
            if (layoutTargetTemp == null) {
                break missingId;
            }
            id = R.id.layout_temp_control;
            LinearLayout layoutTempControl = (LinearLayout) ViewFinder.find(view, id);
            if (layoutTempControl == null) {
                break missingId;
            }
            id = R.id.layout_view;
            LinearLayout layoutView = (LinearLayout) ViewFinder.find(view, id);
            if (layoutView == null) {
                break missingId;
            }
            id = R.id.text_msg;
            TextView textMsg = (TextView) ViewFinder.find(view, id);
            if (textMsg == null) {
                break missingId;
            }
            id = R.id.text_smart_temp;
            TextView textSmartTemp = (TextView) ViewFinder.find(view, id);
            if (textSmartTemp == null) {
                break missingId;
            }
            id = R.id.text_smart_time;
            TextView textSmartTime = (TextView) ViewFinder.find(view, id);
            if (textSmartTime == null) {
                break missingId;
            }
            id = R.id.text_target_temp;
            TextView textTargetTemp = (TextView) ViewFinder.find(view, id);
            if (textTargetTemp == null) {
                break missingId;
            }
            id = R.id.text_temp;
            TextView textTemp = (TextView) ViewFinder.find(view, id);
            if (textTemp == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // The layout's root must be a CoordinatorLayout; if it is not, this cast throws
            // ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) view;
            // Arguments are matched to ThermostatBinding2's parameters by position only. Swapping
            // two views of the same type, such as two Buttons, would still compile but would wire
            // the wrong views.
            binding = new ThermostatBinding2(root, bottomSheet, buttonAdd, buttonBlightOff, buttonFanHigh,
                    buttonFanLow, buttonFanMedium, buttonFanOff, buttonLock, buttonManual, buttonPower,
                    buttonReduce, buttonSleep, buttonSmart, imageFan, imageHeat, imageLock, imageModeStatus,
                    imagePull, imageRing, layoutAlarmMsg, layoutNextTimer, layoutTargetTemp, layoutTempControl,
                    layoutView, textMsg, textSmartTemp, textSmartTime, textTargetTemp, textTemp, toolbar);
            setContentView(root);

            // 使用设备名称设置标题
            setTitle(device.address);

            // 初始化旋转动画，应用到风扇图标
            rotationAnimator = ObjectAnimator.ofFloat((ImageView) binding.imageFan, "rotation", 0f, 360f);
            // With a linear interpolator and infinite repeats, the fan icon turns one full 360°
            // every 5000 ms at a constant speed of 72° per second.
            rotationAnimator.setDuration(5000L);  // 设置动画的总时长（单位：毫秒）
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);  // 无限循环

            // Each click stream below passes through throttleFirst(300 ms, main thread): the first
            // click passes, and any further click within the next 300 ms is dropped. For example,
            // clicks at 0, 100 and 350 ms deliver only those at 0 and 350. Most buttons then go
            // through ThermostatFunctionBinder.bindMapping before the lifecycle binding. The heat
            // and lock icons skip that step, and the timer row uses a plain OnClickListener with
            // no throttle. In each subscribe call, the second argument is the error consumer, so
            // the ThermostatFunctions constant passed there receives stream errors, not clicks.
            TimeUnit unit = TimeUnit.MILLISECONDS;

            // 电源按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 0,
                    RxViews.clicks((MaterialButton) binding.buttonPower)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 4), ThermostatFunctions.SCHEDULE_CHECK);

            // 减少按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 9,
                    RxViews.clicks((ImageButton) binding.buttonReduce)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 12), ThermostatFunctions.SEARCH_COUNT_CHECK);

            // 增加按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 10,
                    RxViews.clicks((ImageButton) binding.buttonAdd)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 13), ThermostatFunctions.SEARCH_LABEL);

            // 无风按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 11,
                    RxViews.clicks((MaterialButton) binding.buttonFanOff)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 8), ThermostatFunctions.VISIBLE_FLAG);

            // 低风速按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 1,
                    RxViews.clicks(binding.buttonFanLow)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 9), ThermostatFunctions.ENABLED_FLAG);

            // 高风速按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 2,
                    RxViews.clicks(binding.buttonFanHigh)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 11), ThermostatFunctions.SELECTED_FLAG);

            // 中等风速按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 3,
                    RxViews.clicks(binding.buttonFanMedium)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 10), ThermostatFunctions.ANY_SELECTED_FLAG);

            // 智能模式按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 4,
                    RxViews.clicks(binding.buttonSmart)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 1), ThermostatFunctions.MODE_FLAG);

            // 加热图标点击事件
            RxViews.clicks((ImageView) binding.imageHeat)
                    .throttleFirst(300L, unit, AndroidSchedulers.mainThread())
                    .to(bindLifecycle())
                    .subscribe(new ThermostatActionConsumer(this, 6), ThermostatFunctions.WINTER_FLAG);

            // 锁图标点击事件
            RxViews.clicks(binding.imageLock)
                    .throttleFirst(300L, unit, AndroidSchedulers.mainThread())
                    .to(bindLifecycle())
                    .subscribe(new ThermostatActionConsumer(this, 7), ThermostatFunctions.POWER_CHECK);

            // 定时器点击事件
            ((LinearLayout) binding.layoutNextTimer).setOnClickListener(new ThermostatClickListener(this));

            // 手动模式按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 5,
                    RxViews.clicks((MaterialButton) binding.buttonManual)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 0), ThermostatFunctions.TIMER_CHECK);

            // 睡眠按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 6,
                    RxViews.clicks(binding.buttonSleep)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 3), ThermostatFunctions.LIMIT_CHECK);

            // 儿童锁按钮
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 7,
                    RxViews.clicks(binding.buttonLock)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 2), ThermostatFunctions.FLAG_PAIR_CHECK);

            // 关闭背光按钮点击事件
            ((ObservableSubscribeProxy) ThermostatFunctionBinder.bindMapping(this, 8,
                    RxViews.clicks(binding.buttonBlightOff)
                            .throttleFirst(300L, unit, AndroidSchedulers.mainThread())).to(bindLifecycle()))
                    .subscribe(new ThermostatActionConsumer(this, 5), ThermostatFunctions.SEARCH_FLAG);

            // 监听电源状态变化
            ThermostatConsumerBinder.bindConsumer(this, 14,
                    (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

            // power is subscribed many times: consumers 14, 23, 16, 17 and 18, and callback 2.
            // Each of these is a separate subscription to the same value.
            ThermostatConsumerBinder.bindConsumer(this, 23,
                    (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

            // ThermostatCallbackBinder and ThermostatConsumerBinder each receive their own index,
            // so the same number in both, such as 14, appears with different streams.
            ThermostatCallbackBinder.bindCallback(this, 2,
                    (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

            // 电源、温度状态与睡眠状态组合
            ThermostatCallbackBinder.bindCallback(this, 12,
                    (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), tempStatus.asObservable(), sleep.asObservable(),
                            new ThermostatValueFunction(this, 13)).to(bindLifecycle()));

            // 电源、温度状态、bg_cfg值与睡眠状态组合
            ThermostatCallbackBinder.bindCallback(this, 13,
                    (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), tempStatus.asObservable(), tempLimit.asObservable(),
                            sleep.asObservable(), ThermostatValueMapper.RANGE_LIMIT_GATE).to(bindLifecycle()));

            // 电源与睡眠状态组合
            ThermostatCallbackBinder.bindCallback(this, 14,
                    (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), sleep.asObservable(),
                            ThermostatValueMapper.NOT_BOTH_TRUE_GATE).to(bindLifecycle()));

            // combineLatest emits nothing until power and sleep have each emitted once. After that
            // it emits again with both latest values whenever either one changes; this holds for
            // every combineLatest in this method.
            ThermostatConsumerBinder.bindConsumer(this, 15,
                    (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), sleep.asObservable(),
                            ThermostatValueMapper.NOT_BOTH_TRUE_GATE_ALT).to(bindLifecycle()));

            ThermostatConsumerBinder.bindConsumer(this, 16,
                    (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

            ThermostatConsumerBinder.bindConsumer(this, 17,
                    (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

            // TIMER_CHECK is used here as a map function and above as the manual button's error
            // consumer. One constant plays both roles, so changing it affects both.
            ThermostatConsumerBinder.bindConsumer(this, 18,
                    (ObservableSubscribeProxy) power.asObservable().map(ThermostatFunctions.TIMER_CHECK).to(bindLifecycle()));

            // 当前温度
            ThermostatConsumerBinder.bindConsumer(this, 19,
                    (ObservableSubscribeProxy) currentTemp.asObservable().map(ThermostatFunctions.LIMIT_CHECK)
                            .to(bindLifecycle()));

            // 童锁状态
            ThermostatConsumerBinder.bindConsumer(this, 20,
                    (ObservableSubscribeProxy) keyLock.asObservable().to(bindLifecycle()));

            // 模式
            ThermostatConsumerBinder.bindConsumer(this, 21,
                    (ObservableSubscribeProxy) mode.asObservable().to(bindLifecycle()));

            // 加热状态
            ThermostatConsumerBinder.bindConsumer(this, 22,
                    (ObservableSubscribeProxy) heating.asObservable().to(bindLifecycle()));

            // 风速
            ThermostatConsumerBinder.bindConsumer(this, 24,
                    (ObservableSubscribeProxy) fanSpeed.asObservable().to(bindLifecycle()));

            // mode drives three independent consumers, 21, 25 and 26, and each of them receives
            // every mode value.
            ThermostatConsumerBinder.bindConsumer(this, 25,
                    (ObservableSubscribeProxy) mode.asObservable().to(bindLifecycle()));

            ThermostatConsumerBinder.bindConsumer(this, 26,
                    (ObservableSubscribeProxy) mode.asObservable().to(bindLifecycle()));

            // 自动休眠
            ThermostatConsumerBinder.bindConsumer(this, 27,
                    (ObservableSubscribeProxy) sleep.asObservable().to(bindLifecycle()));

            // keyLock drives consumers 20 and 28 independently.
            ThermostatConsumerBinder.bindConsumer(this, 28,
                    (ObservableSubscribeProxy) keyLock.asObservable().to(bindLifecycle()));

            // 关闭背光
            ThermostatConsumerBinder.bindConsumer(this, 29,
                    (ObservableSubscribeProxy) blightOff.asObservable().to(bindLifecycle()));

            // 风速
            ThermostatCallbackBinder.bindCallback(this, 0,
                    (ObservableSubscribeProxy) fanSpeed.asObservable().map(ThermostatFunctions.FLAG_PAIR_CHECK)
                            .to(bindLifecycle()));

            // fanSpeed goes to callbacks 0, 1, 3 and 4, each through a different
            // ThermostatFunctions mapping. Each of those four constants is also the error consumer
            // of one click stream above (lock, backlight, reduce and add).
            ThermostatCallbackBinder.bindCallback(this, 1,
                    (ObservableSubscribeProxy) fanSpeed.asObservable().map(ThermostatFunctions.SEARCH_FLAG)
                            .to(bindLifecycle()));

            ThermostatCallbackBinder.bindCallback(this, 3,
                    (ObservableSubscribeProxy) fanSpeed.asObservable().map(ThermostatFunctions.SEARCH_COUNT_CHECK)
                            .to(bindLifecycle()));

            ThermostatCallbackBinder.bindCallback(this, 4,
                    (ObservableSubscribeProxy) fanSpeed.asObservable().map(ThermostatFunctions.SEARCH_LABEL)
                            .to(bindLifecycle()));

            // 电源与模式组合
            ThermostatCallbackBinder.bindCallback(this, 5,
                    (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), mode.asObservable(),
                            ThermostatFunctions.SEARCH_VALUE).to(bindLifecycle()));

            // Callbacks 5 and 6 combine the same power and mode pair with different combiners, so
            // both fire on the same changes but may deliver different results.
            ThermostatCallbackBinder.bindCallback(this, 6,
                    (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), mode.asObservable(),
                            ThermostatValueMapper.PLAIN_NOT_ONE_GATE).to(bindLifecycle()));

            // 剩余时间，去重后处理
            ThermostatCallbackBinder.bindCallback(this, 7,
                    (ObservableSubscribeProxy) nextTime.asObservable().map(new ThermostatValueFunction(this, 12))
                            .distinctUntilChanged().to(bindLifecycle()));

            // 处理温度状态变化
            ThermostatCallbackBinder.bindCallback(this, 8,
                    (ObservableSubscribeProxy) tempStatus.asObservable().map(new ThermostatValueFunction(this, 14))
                            .to(bindLifecycle()));

            // h_s 状态变化
            ThermostatCallbackBinder.bindCallback(this, 9,
                    (ObservableSubscribeProxy) heightStatus.asObservable().to(bindLifecycle()));

            // heightStatus feeds two callbacks: 9 receives the raw value and 10 receives the value
            // after ThermostatValueFunction(this, 15).
            ThermostatCallbackBinder.bindCallback(this, 10,
                    (ObservableSubscribeProxy) heightStatus.asObservable().map(new ThermostatValueFunction(this, 15))
                            .to(bindLifecycle()));

            // 加热状态处理
            ThermostatCallbackBinder.bindCallback(this, 11,
                    (ObservableSubscribeProxy) heating.asObservable().to(bindLifecycle()));
            // Returning here skips the exception below, which is reached only through a break out
            // of missingId.
            return;
        }
        // getResourceName turns the stored id into its full resource name, so the message names
        // the first missing view; views checked after that one are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes Android display the menu, and the return value of the super call is
        // ignored.
        getMenuInflater().inflate(R.menu.menu_empty_kd05p0631, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // 在Activity销毁时，停止旋转动画
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            // Clearing the field means the null check above skips the cancel if onDestroy runs
            // again.
            rotationAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item opens the dialog; every selection, handled or not, still falls
        // through to super.onOptionsItemSelected.
        if (item.getItemId() == R.id.select_info_op) {
            final InfoDialogBinding dialogBinding = InfoDialogBinding.inflate(LayoutInflater.from(this));
            ((TextView) dialogBinding.textItem0).setText(device.name);
            ((TextView) dialogBinding.textItem1).setText(R.string.text_smart_mode);
            // textItem0 shows device.name, while the toolbar title set in onCreate uses
            // device.address.
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView((ScrollView) dialogBinding.root);
            // The dialog is shown before row visibility and click bindings are set. Both act on
            // the live views, so they still take effect while the dialog is on screen.
            dialog.show();

            // item7 的可见性控制
            boolean isPowerExist = (statusNode.path("power_type").asInt() >> 4 & 1) == 1; // 判断第4位是否为1
            ((TextView) dialogBinding.textItem7).setVisibility(isPowerExist ? View.VISIBLE : View.GONE);

            // Shift binds tighter than &, so x >> 1 & 1 isolates bit 1, and likewise bit 4 above.
            // Example: power_type 18 (binary 10010) has bit 4 set, so textItem7 shows, and bit 1
            // set, so textItem2 and textItem4 are hidden. An absent power_type reads as 0, which
            // hides textItem7 and shows textItem2 and textItem4.
            boolean isTemperatureShow = !((statusNode.path("power_type").asInt() >> 1 & 1) == 1); // 判断第1位是否为0
            ((TextView) dialogBinding.textItem2).setVisibility(isTemperatureShow ? View.VISIBLE : View.GONE);
            ((TextView) dialogBinding.textItem4).setVisibility(isTemperatureShow ? View.VISIBLE : View.GONE);

            // The ten rows are bound in order, textItem0 to index 0 through textItem9 to index 9,
            // and each binding also receives the dialog.
            ThermostatClickBinder.bindClick(this, dialog, 0, (TextView) dialogBinding.textItem0);
            ThermostatClickBinder.bindClick(this, dialog, 1, (TextView) dialogBinding.textItem1);
            ThermostatClickBinder.bindClick(this, dialog, 2, (TextView) dialogBinding.textItem2);
            ThermostatClickBinder.bindClick(this, dialog, 3, (TextView) dialogBinding.textItem3);
            ThermostatClickBinder.bindClick(this, dialog, 4, (TextView) dialogBinding.textItem4);
            ThermostatClickBinder.bindClick(this, dialog, 5, (TextView) dialogBinding.textItem5);
            ThermostatClickBinder.bindClick(this, dialog, 6, (TextView) dialogBinding.textItem6);
            ThermostatClickBinder.bindClick(this, dialog, 7, (TextView) dialogBinding.textItem7);
            ThermostatClickBinder.bindClick(this, dialog, 8, (TextView) dialogBinding.textItem8);
            ThermostatClickBinder.bindClick(this, dialog, 9, (TextView) dialogBinding.textItem9);
            // textCancel is bound through ViewClickBinder.setDismissOnClick rather than
            // ThermostatClickBinder.
            ViewClickBinder.setDismissOnClick(dialog, 21, (TextView) dialogBinding.textCancel);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isThermostat() {
        return false;
    }
}
