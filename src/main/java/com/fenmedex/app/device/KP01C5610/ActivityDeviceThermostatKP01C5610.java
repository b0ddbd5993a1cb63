/*
 * Drives the control screen for one thermostat model, with state flowing one way, from device JSON
 * to the views. applyStatus copies each field of a status node into its own ObservableValue,
 * substituting defaults for absent fields. onCreate must find every required view before it builds
 * the binding and calls setContentView. Only then does it attach click handlers and subscribe
 * single or combined value streams to numbered handlers in ThermostatBindings, each tied to the
 * lifecycle through bindLifecycle(). The options menu opens a bottom sheet whose buttons hand the
 * shown dialog to per-action listeners.
 */
package com.fenmedex.app.device.KP01C5610;

import device.thermostat.binding.ThermostatBindings;
import device.thermostat.binding.ThermostatFunctions;
import device.thermostat.binding.TimezoneResultCallback;
import device.thermostat.binding.ThermostatOptionClickListener;
import device.thermostat.binding.ThermostatViewConsumer;
import device.thermostat.binding.ThermostatDialogClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.ObservableValue;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.orhanobut.logger.Logger;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenmedex.app.ErrorConsumers;
import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

import app.thermostat.listener.DismissClickListener;
import shared.StatusMappers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import rxview.RxViews;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.dialog.BottomSheetColorDialog;

import app.base.DeviceActivity2;
import app.binding2.ThermostatBinding;
import autodispose2.ObservableSubscribeProxy;

public class ActivityDeviceThermostatKP01C5610 extends DeviceActivity2 {

    /**
     * Default passed to the mode, fan-speed and delay-shutdown reads in applyStatus, and the
     * starting value of updateTime.
     */
    public static final int ZERO = 0;

    /**
     * Fan-speed codes 0 to 4, each paired with a localized label. The labels are read through
     * App.instance when the enum class initializes, so App.instance must already be set the first
     * time any constant is used.
     */
    public enum FanSpeed {
        AUTO(0, App.instance.getString(R.string.text_power_level_automatic)),
        LOW(1, App.instance.getString(R.string.text_low_wind)),
        MEDIUM(2, App.instance.getString(R.string.text_middle_wind)),
        HIGH(3, App.instance.getString(R.string.text_high_wind)),
        NO(4, App.instance.getString(R.string.text_no_fan));

        public final int value;
        public final String label;

        FanSpeed(int value, String label) {
            this.value = value;
            this.label = label;
        }
    }

    /**
     * Device mode codes as listed in applyStatus (0 hot, 1 cold, 2 fan), with UNKNOWN at -1 as the
     * fallback. Labels are resolved through App.instance on first use, as in FanSpeed.
     */
    public enum ThermostatMode {
        HOT(0, App.instance.getString(R.string.text_hot)),
        COLD(1, App.instance.getString(R.string.text_refrigeration)),
        FAN(2, App.instance.getString(R.string.text_ac_fan)),
        UNKNOWN(-1, App.instance.getString(R.string.common_unknown));

        public final int value;
        public final String label;

        ThermostatMode(int value, String label) {
            this.value = value;
            this.label = label;
        }

        /**
         * Scans the constants linearly and never returns null: 1 gives COLD, while 7 logs an error
         * and gives UNKNOWN. Passing -1 also gives UNKNOWN without logging, because it matches
         * that constant directly.
         */
        public static ThermostatMode fromValue(int value) {
            for (ThermostatMode mode : values()) {
                if (mode.value == value) return mode;
            }
            Logger.d("模式状态错误");
            return UNKNOWN;
        }
    }

    /**
     * Registered in the constructor because AndroidX allows registerForActivityResult only before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Stays null until onCreate has found every required view, so nothing may touch it before
     * then.
     */
    public ThermostatBinding binding;

    /**
     * 电源开关状态
     */
    public final ObservableValue power;

    /**
     * 当前温度
     */
    public final ObservableValue temp;

    /**
     * 目标温度
     */
    public final ObservableValue targetTemp;

    /**
     * 工作模式状态
     */
    public final ObservableValue mode;

    /**
     * 风速状态
     */
    public final ObservableValue fanSpeed;

    /**
     * 最低设定温度
     */
    public final ObservableValue tempSetMin;

    /**
     * 最高设定温度
     */
    public final ObservableValue tempSetMax;

    /**
     * 锁定状态
     */
    public final ObservableValue keyLock;

    /**
     * 定时配置状态
     */
    public final ObservableValue timerConf;

    /**
     * 下一次定时
     */
    public final ObservableValue timerNext;

    /**
     * 延时关机
     */
    public final ObservableValue delayShutdown;

    /**
     * Set from the is_refri field and fed, together with heating, into the working-status stream
     * that reaches handler 13.
     */
    public final ObservableValue refrigerating;

    public final ObservableValue heating;

    /**
     * Starts empty, and applyStatus does not set it. Handler 8 receives only values that pass
     * TIMER_INFO_FILTER, after TIMER_INFO_MAPPER has converted them.
     */
    public final ObservableValue timerInfo;

    /**
     * The setpoint the user has stepped to with the add and reduce buttons and not yet sent;
     * empty when nothing is pending.
     */
    public final ObservableValue<Optional<Integer>> pendingTempSet = new ObservableValue<>(Optional.empty());

    public long updateTime;

    /**
     * Starting values stand in until the first status arrives. The 5 and 35 limits match the
     * fallbacks used in applyStatus, so the shown range does not jump when a status omits them.
     * Note that temp holds text while targetTemp holds an int.
     */
    public ActivityDeviceThermostatKP01C5610() {
        super();
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TimezoneResultCallback(this, 0));
        power = new ObservableValue(false);
        temp = new ObservableValue("0");
        targetTemp = new ObservableValue(0);
        mode = new ObservableValue(0);
        fanSpeed = new ObservableValue(0);
        tempSetMin = new ObservableValue(5);
        tempSetMax = new ObservableValue(35);
        keyLock = new ObservableValue(false);
        timerConf = new ObservableValue(false);
        timerNext = new ObservableValue(0);
        delayShutdown = new ObservableValue(0L);
        refrigerating = new ObservableValue(false);
        heating = new ObservableValue(false);
        timerInfo = new ObservableValue(Optional.empty());

        updateTime = ZERO;
    }

    /**
     * From API 23, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status-bar icons over a transparent
     * bar. Older versions lack that flag, so they get a half-transparent colour instead. The
     * layout flags let content draw under the status bar, and fitsSystemWindows on the toolbar
     * pads it back below the bar.
     */
    @Override
    public void setupToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_translate_half));
        }
        getToolbar().setFitsSystemWindows(true);
    }

    /**
     * Each read goes through path(), which yields a missing node instead of null, so the asX
     * default applies when a field is absent. For example, with no k_close, asBoolean(true) makes
     * power false. With no timer_next the value is -1, and with no temp_set asInt() gives 0.
     */
    @Override
    public void applyStatus(JsonNode s) {
        // 当前设备状态
        power.setValue(!s.path("k_close").asBoolean(true));
        temp.setValue(s.path("temp").asText());
        targetTemp.setValue(s.path("temp_set").asInt());
        // 0热 1冷 2风
        mode.setValue(s.path("mode").asInt(ZERO));
        fanSpeed.setValue(s.path("fan_speed").asInt(ZERO));
        tempSetMin.setValue(s.path("temp_set_min").asInt(5));
        tempSetMax.setValue(s.path("temp_set_max").asInt(35));
        keyLock.setValue(s.path("is_key_lock").asBoolean(false));
        timerConf.setValue(s.path("timer_conf").asBoolean(false));
        heating.setValue(s.path("is_heat").asBoolean(false));
        refrigerating.setValue(s.path("is_refri").asBoolean(false));
        timerNext.setValue(s.path("timer_next").asInt(-1));
        delayShutdown.setValue(s.path("delay_shutdown").asLong(ZERO));
    }

    /**
     * Unpacks a time whose high 16 bits hold the hour and whose low 16 bits hold the minute. For
     * example, 0x0008001E gives (8, 30). Masking after the shift stops sign extension, so -1 gives
     * (65535, 65535) rather than a negative hour.
     */
    public final Pair<Integer, Integer> splitIntToPair(int timeValue) {
        int hour = (timeValue >> 16) & 0xFFFF;
        int minute = (timeValue & 0xFFFF);
        return Pair.create(hour, minute);
    }

    /**
     * The nested lookups assign id just before each find. When a view is missing, id therefore
     * still names that view, and the throw at the end reports the first missing one. For example,
     * if button_lock is absent, the message names button_lock and no later view is looked up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated without a parent. The root must be a FrameLayout, because the binding
        // constructor casts it to one.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kp01c5610, null, false);
        int id = R.id.button_add;
        ImageButton buttonAdd = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_add);
        if (buttonAdd != null) {
            id = R.id.button_fan;
            ImageButton buttonFan = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_fan);
            if (buttonFan != null) {
                id = R.id.button_lock;
                ImageButton buttonLock = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_lock);
                if (buttonLock != null) {
                    id = R.id.button_mode;
                    ImageButton buttonMode = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_mode);
                    if (buttonMode != null) {
                        id = R.id.button_power;
                        ImageButton buttonPower = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_power);
                        if (buttonPower != null) {
                            id = R.id.button_reduce;
                            ImageButton buttonReduce = (ImageButton) ViewBindings.findChildViewById(view, R.id.button_reduce);
                            if (buttonReduce != null) {
                                id = R.id.image_background;
                                ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.image_background);
                                if (imageBackground != null) {
                                    id = R.id.image_mode;
                                    ImageView imageMode = (ImageView) ViewBindings.findChildViewById(view, R.id.image_mode);
                                    if (imageMode != null) {
                                        id = R.id.layout_control;
                                        MaterialCardView layoutControl = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.layout_control);
                                        if (layoutControl != null) {
                                            id = R.id.layout_status;
                                            ConstraintLayout layoutStatus = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_status);
                                            if (layoutStatus != null) {
                                                id = R.id.layout_status_2;
                                                ConstraintLayout layoutStatus2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_status_2);
                                                if (layoutStatus2 != null) {
                                                    id = R.id.text_device_status;
                                                    TextView textDeviceStatus = (TextView) ViewBindings.findChildViewById(view, R.id.text_device_status);
                                                    if (textDeviceStatus != null) {
                                                        id = R.id.text_mode;
                                                        TextView textMode = (TextView) ViewBindings.findChildViewById(view, R.id.text_mode);
                                                        if (textMode != null) {
                                                            id = R.id.text_next_timer;
                                                            TextView textNextTimer = (TextView) ViewBindings.findChildViewById(view, R.id.text_next_timer);
                                                            if (textNextTimer != null) {
                                                                id = R.id.text_target_temp;
                                                                TextView textTargetTemp = (TextView) ViewBindings.findChildViewById(view, R.id.text_target_temp);
                                                                if (textTargetTemp != null) {
                                                                    id = R.id.text_target_title;
                                                                    TextView textTargetTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_target_title);
                                                                    if (textTargetTitle != null) {
                                                                        id = R.id.text_temp;
                                                                        TextView textTemp = (TextView) ViewBindings.findChildViewById(view, R.id.text_temp);
                                                                        if (textTemp != null) {
                                                                            id = R.id.text_temp_title;
                                                                            TextView textTempTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_temp_title);
                                                                            if (textTempTitle != null) {
                                                                                id = R.id.toolbar;
                                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                if (toolbar != null) {
                                                                                    binding = new ThermostatBinding((FrameLayout) view,
                                                                                            buttonAdd, buttonFan, buttonLock, buttonMode,
                                                                                            buttonPower, buttonReduce, imageBackground, imageMode, layoutControl,
                                                                                            layoutStatus, layoutStatus2, textDeviceStatus, textMode, textNextTimer,
                                                                                            textTargetTemp, textTargetTitle, textTemp, textTempTitle, toolbar);
                                                                                    // Content is set before any listener or
                                                                                    // subscription, so handlers run against attached
                                                                                    // views. The add and reduce streams run their
                                                                                    // doOnNext consumer on every tap, but throttleFirst
                                                                                    // passes only the first tap in each 1000 ms window:
                                                                                    // taps at 0, 300 and 1200 ms send 0 and 1200
                                                                                    // downstream. observeOn then moves delivery back to
                                                                                    // the main thread, because throttleFirst emits on
                                                                                    // RxJava's computation scheduler.
                                                                                    setContentView(binding.getRoot());


                                                                                    // 减少温度
                                                                                    ThermostatBindings.bind(this, 1, RxViews.clicks((ImageButton) binding.buttonReduce).doOnNext(new ThermostatViewConsumer(this, 0)).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle()));

                                                                                    // 增加温度
                                                                                    RxViews.clicks((ImageButton) binding.buttonAdd).doOnNext(new ThermostatViewConsumer(this, 2)).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle()).subscribe(new ThermostatViewConsumer(this, 3), ErrorConsumers.DEFAULT);

                                                                                    // 电源开关
                                                                                    ((ImageButton) binding.buttonPower).setOnClickListener(new ThermostatOptionClickListener(this, 0));

                                                                                    // 锁定
                                                                                    ((ImageButton) binding.buttonLock).setOnClickListener(new ThermostatOptionClickListener(this, 1));

                                                                                    // 模式切换
                                                                                    ((ImageButton) binding.buttonMode).setOnClickListener(new ThermostatOptionClickListener(this, 2));

                                                                                    // 风速切换
                                                                                    ((ImageButton) binding.buttonFan).setOnClickListener(new ThermostatOptionClickListener(this, 3));


                                                                                    // 电源与模式
                                                                                    ThermostatBindings.bind(this, 11, Observable.combineLatest(power.asObservable(), mode.asObservable(), StatusMappers.POWER_MODE_COMBINER).distinctUntilChanged().to(bindLifecycle())
                                                                                    );

                                                                                    // 电源状态（开或关）
                                                                                    ThermostatBindings.bind(this, 15, (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

                                                                                    // 目标温度与最低设定温度
                                                                                    ThermostatBindings.bind(this, 16, Observable.combineLatest(targetTemp.asObservable(), tempSetMin.asObservable(), power.asObservable(), StatusMappers.TARGET_TEMP_MIN_COMBINER).to(bindLifecycle()));

                                                                                    // 目标温度与最高设定温度
                                                                                    ThermostatBindings.bind(this, 17, Observable.combineLatest(targetTemp.asObservable(), tempSetMax.asObservable(), power.asObservable(), ThermostatFunctions.TARGET_TEMP_MAX_COMBINER).to(bindLifecycle()));

                                                                                    // Power is subscribed separately for each handler
                                                                                    // number (15, 18, 19, 20, 5 and 6), so every handler
                                                                                    // gets its own lifecycle-bound subscription to the
                                                                                    // same value.
                                                                                    ThermostatBindings.bind(this, 18, (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));
                                                                                    ThermostatBindings.bind(this, 19, (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

                                                                                    ThermostatBindings.bind(this, 20, (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

                                                                                    // 锁定
                                                                                    ThermostatBindings.bind(this, 4, (ObservableSubscribeProxy) keyLock.asObservable().to(bindLifecycle()));

                                                                                    ThermostatBindings.bind(this, 5, (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

                                                                                    ThermostatBindings.bind(this, 6, (ObservableSubscribeProxy) power.asObservable().to(bindLifecycle()));

                                                                                    // 当前温度
                                                                                    ThermostatBindings.bind(this, 7, (ObservableSubscribeProxy) temp.asObservable().to(bindLifecycle()));

                                                                                    // 定时信息
                                                                                    ThermostatBindings.bind(this, 8, timerInfo.asObservable().filter(StatusMappers.TIMER_INFO_FILTER).map(StatusMappers.TIMER_INFO_MAPPER).to(bindLifecycle()));

                                                                                    // Each combineLatest below emits only after every
                                                                                    // source has produced a value, then again whenever
                                                                                    // any source changes. Here that pairs the target
                                                                                    // temperature with the power state.
                                                                                    ThermostatBindings.bind(this, 9, Observable.combineLatest(targetTemp.asObservable(), power.asObservable(), StatusMappers.TARGET_TEMP_POWER_COMBINER).to(bindLifecycle()));

                                                                                    // 模式
                                                                                    ThermostatBindings.bind(this, 10, (ObservableSubscribeProxy) mode.asObservable().to(bindLifecycle()));

                                                                                    // Handler 10 receives the raw mode code, while
                                                                                    // handler 12 receives the same code after
                                                                                    // MODE_MAPPER has converted it.
                                                                                    ThermostatBindings.bind(this, 12, mode.asObservable().map(StatusMappers.MODE_MAPPER).to(bindLifecycle()));

                                                                                    // 当前工作状态
                                                                                    ThermostatBindings.bind(this, 13, Observable.combineLatest(power.asObservable(), heating.asObservable(), refrigerating.asObservable(), keyLock.asObservable(), fanSpeed.asObservable(), timerConf.asObservable(), delayShutdown.asObservable(), new TimezoneResultCallback(this, 1)).to(bindLifecycle()));

                                                                                    // 下次开关机时间计算
                                                                                    ThermostatBindings.bind(this, 14, Observable.combineLatest(timerNext.asObservable(), delayShutdown.asObservable(), new TimezoneResultCallback(this, 2)).to(bindLifecycle()));

                                                                                    // The title comes from the device field of
                                                                                    // DeviceActivity2 and is set after the content view
                                                                                    // exists.
                                                                                    getToolbar().setTitle(device.name);
                                                                                    // Returning here skips the missing-view exception
                                                                                    // below, which runs only if some lookup above found
                                                                                    // nothing.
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
        // id still holds the first view that could not be found, so the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returning true makes the inflated menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    /**
     * Only select_info_op builds the bottom sheet. Its five buttons are checked with the same
     * id-tracking pattern as onCreate, and in both branches the result still comes from the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select_info_op) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_pop_menu_device_kp01c5610, null, false);
            int id = R.id.button_cancel;
            MaterialButton button_cancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_cancel);
            if (button_cancel != null) {
                id = R.id.button_delay;
                MaterialButton button_delay = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_delay);
                if (button_delay != null) {
                    id = R.id.button_device_info;
                    MaterialButton button_device_info = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_device_info);
                    if (button_device_info != null) {
                        id = R.id.button_param_set;
                        MaterialButton button_param_set = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_param_set);
                        if (button_param_set != null) {
                            id = R.id.button_timer;
                            MaterialButton button_timer = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_timer);
                            if (button_timer != null) {
                                // The popup layout's root must be a LinearLayout for this cast to
                                // hold.
                                final LinearLayout menuLayout = (LinearLayout) view;

                                BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
                                dialog.setContentView(menuLayout);
                                // The dialog is shown before the button listeners are attached.
                                // That is harmless, since a click cannot arrive until this method
                                // has returned on the main thread.
                                dialog.show();

                                button_device_info.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 0));

                                button_timer.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 1));

                                button_delay.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 2));

                                button_param_set.setOnClickListener(new ThermostatDialogClickListener(this, dialog, 3));

                                // Cancel gets its own DismissClickListener for the dialog, unlike
                                // the four action buttons, which share
                                // ThermostatDialogClickListener with their own indexes.
                                button_cancel.setOnClickListener(new DismissClickListener(dialog, 9));

                                return super.onOptionsItemSelected(item);
                            }
                        }
                    }
                }
            }
            // Reached only when a popup view is missing, and reports the first one not found.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isThermostat() {
        return false;
    }

}
