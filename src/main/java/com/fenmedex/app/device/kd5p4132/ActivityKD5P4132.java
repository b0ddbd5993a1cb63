/*
 * Drives a thermostat device screen: applyStatus unpacks each JSON status reply into the
 * ObservableValue holders, and onCreate binds the layout and subscribes Rx streams built from
 * those holders to ViewUpdater, each under its own numeric code. Any reply that changes a holder
 * therefore re-renders the views fed by it, without applyStatus touching a view. Button clicks go
 * to Kd5p4132ClickListener with codes 0 to 5, and collectFanSpeedMode sends single-key commands.
 * The options menu opens a bottom sheet whose parameter entry is enabled according to
 * packedLockStatus. Three nested enums map device codes for fan speeds and modes to labels, icons
 * and timer options.
 */
package com.fenmedex.app.device.kd5p4132;

import app.timer.detail.FanOption;
import app.timer.detail.TimerModeOption;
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

import app.base.DeviceActivity2;

import app.binding2.ActivityKd5p4132Binding;
import app.binding2.ThermostatBottomWindowBinding;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.application.App;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import e7.ValueConverter;

import app.dialog.BottomSheetColorDialog;

import device.kd5p4132.ActivityResultHandler;
import device.kd5p4132.Kd5p4132ClickListener;
import device.kd5p4132.OptionClickListener;
import device.kd5p4132.ViewUpdater;

import app.device.listener.DismissClickListener;

import app.error.FunctionLockHelper;

import com.orhanobut.logger.Logger;

import com.jaeger.library.StatusBarUtil;


import io.reactivex.rxjava3.core.Observable;

import autodispose2.AutoDisposeConverter;
import autodispose2.ObservableSubscribeProxy;

import app.thermostat.ThermostatHelper;

import viewbinding.ViewFinder;

public class ActivityKD5P4132 extends DeviceActivity2 {
    /**
     * Assigned in onCreate only after every required view has been found; it is null before that.
     */
    public ActivityKd5p4132Binding binding;
    /**
     * Taken from the water image's drawable after the content view is set; the cast assumes the
     * layout gives that image an AnimationDrawable.
     */
    public AnimationDrawable waterAnimation;

    /**
     * Starting value for every int holder below until the first reply overwrites it.
     */
    public static final int DEFAULT_INDEX = 0;
    public float downX, downY, startValue;
    public int dragState;

    /**
     * Starts false, so before any reply the power-driven streams see the device as off.
     */
    public final ObservableValue powerState = new ObservableValue(false);
    public final ObservableValue modeState = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue targetTemp = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue fanSpeed = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue statusCode = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue heatState = new ObservableValue(false);
    public final ObservableValue keyLockState = new ObservableValue(false);
    public final ObservableValue refrigerateState = new ObservableValue(false);
    /**
     * Defaults of 50 and 5 are what the streams combining these with targetTemp in onCreate use
     * until a reply supplies values.
     */
    public final ObservableValue maxTempLimit = new ObservableValue(50);
    public final ObservableValue antifreezeTemp = new ObservableValue(5);
    public final ObservableValue heatTopState = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue systemLockState = new ObservableValue(DEFAULT_INDEX);
    /**
     * Holds the result of the second setAndReadInt chain in applyStatus and is read back as an
     * Integer by onOptionsItemSelected, so it must keep holding an int.
     */
    public final ObservableValue packedLockStatus = new ObservableValue(DEFAULT_INDEX);
    public final ObservableValue thermostatMode = new ObservableValue(DEFAULT_INDEX);

    /**
     * Registered as a field initializer, so it happens during construction, before the activity
     * starts, as AndroidX requires of registerForActivityResult; results go to
     * ActivityResultHandler with code 0.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 0));

    @Override
    public void setupToolbar() {
        // Makes the status bar translucent with alpha 0 and passes no view to offset, so the
        // layout draws under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void applyStatus(JsonNode rsp) {
        Logger.i("kd5p4132 rsp:" + rsp);
        thermostatMode.setValue(rsp.path("t_mode").asInt());
        // The device reports a close flag, so power is its negation; k_close false means powered
        // on.
        powerState.setValue(!rsp.path("k_close").asBoolean(true));
        // The calls run innermost first: the sw value goes in with modeState and key "mode", that
        // result goes in with targetTemp and "temp_set", then with fanSpeed and "fan_speed"; the
        // outermost return value is what statusCode holds.
        statusCode.setValue(ThermostatHelper.setAndReadInt(ThermostatHelper.setAndReadInt(ThermostatHelper.setAndReadInt(rsp.path("sw").asInt(),
                modeState, rsp, "mode"),
                targetTemp, rsp, "temp_set"),
                fanSpeed, rsp, "fan_speed"
        ));
        heatState.setValue(rsp.path("is_heat").asBoolean(false));
        // Unlike is_heat and is_refri, no default is given, so a missing is_key_lock reads as
        // false through asBoolean().
        keyLockState.setValue(rsp.path("is_key_lock").asBoolean());
        refrigerateState.setValue(rsp.path("is_refri").asBoolean(false));
        // Same chaining as above, seeded with heat_top and then taking cool_bot, antif, h_s and
        // sys_lock in that order; the final value lands in packedLockStatus, which gates the
        // parameter entry of the bottom sheet.
        packedLockStatus.setValue(ThermostatHelper.setAndReadInt(ThermostatHelper.setAndReadInt(ThermostatHelper.setAndReadInt(ThermostatHelper.setAndReadInt(rsp.path("heat_top").asInt(),
                maxTempLimit, rsp, "cool_bot"),
                antifreezeTemp, rsp, "antif"),
                heatTopState, rsp, "h_s"),
                systemLockState, rsp, "sys_lock"));
    }

    /**
     * Sends a single-key object. For example, collectFanSpeedMode("temp_set", 22) sends {"temp_set":22}
     * with the click sound.
     */
    public final void collectFanSpeedMode(String key, int value) {
        sendCommand(JsonUtils.newObjectNode().put(key, value), clickSoundId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the root is attached later by
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_kd5p4132, null, false);
        int id;
        // Each lookup writes its id into id before checking, so a break leaves id naming the first
        // missing view, and the code after the block turns that id into a resource name for the
        // exception. The success path returns at the end of the block, so the throw runs only when
        // a view is missing.
        missingId:
        {
            id = R.id.animation_water_value;
            ImageView animationWaterValue = (ImageView) ViewFinder.findChildViewById(view, id);
            if (animationWaterValue == null) {
                break missingId;
            }
            id = R.id.button_add;
            ImageButton buttonAdd = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonAdd == null) {
                break missingId;
            }
            id = R.id.button_fan;
            ImageButton buttonFan = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonFan == null) {
                break missingId;
            }
            id = R.id.button_lock;
            ImageButton buttonLock = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonLock == null) {
                break missingId;
            }
            id = R.id.button_mode;
            ImageButton buttonMode = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonMode == null) {
                break missingId;
            }
            id = R.id.button_power;
            ImageButton buttonPower = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonPower == null) {
                break missingId;
            }
            id = R.id.button_reduce;
            ImageButton buttonReduce = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonReduce == null) {
                break missingId;
            }
            id = R.id.image_antifreeze;
            ImageView imageAntifreeze = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageAntifreeze == null) {
                break missingId;
            }
            id = R.id.image_background;
            ImageView imageBackground = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageBackground == null) {
                break missingId;
            }
            id = R.id.image_mode;
            ImageView imageMode = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageMode == null) {
                break missingId;
            }
            id = R.id.text_current_temp;
            TextView textCurrentTemp = (TextView) ViewFinder.findChildViewById(view, id);
            if (textCurrentTemp == null) {
                break missingId;
            }
            id = R.id.text_fan;
            TextView textFan = (TextView) ViewFinder.findChildViewById(view, id);
            if (textFan == null) {
                break missingId;
            }
            id = R.id.text_lock;
            TextView textLock = (TextView) ViewFinder.findChildViewById(view, id);
            if (textLock == null) {
                break missingId;
            }
            id = R.id.text_mode;
            TextView textMode = (TextView) ViewFinder.findChildViewById(view, id);
            if (textMode == null) {
                break missingId;
            }
            id = R.id.text_msg;
            TextView textMsg = (TextView) ViewFinder.findChildViewById(view, id);
            if (textMsg == null) {
                break missingId;
            }
            id = R.id.text_next_time;
            TextView textNextTime = (TextView) ViewFinder.findChildViewById(view, id);
            if (textNextTime == null) {
                break missingId;
            }
            id = R.id.text_target_temp;
            TextView textTargetTemp = (TextView) ViewFinder.findChildViewById(view, id);
            if (textTargetTemp == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.view_temp_tip;
            View viewTempTip = ViewFinder.findChildViewById(view, id);
            if (viewTempTip == null) {
                break missingId;
            }

            // The trailing 1 sets the binding's variant; the switch below picks rootView for every
            // variant, so it has no effect on which view becomes the content.
            ActivityKd5p4132Binding newBinding = new ActivityKd5p4132Binding((FrameLayout) view, animationWaterValue,
                    buttonAdd, buttonFan, buttonLock, buttonMode, buttonPower, buttonReduce,
                    imageAntifreeze, imageBackground, imageMode,
                    textCurrentTemp, textFan, textLock, textMode, textMsg, textNextTime, textTargetTemp,
                    toolbar, viewTempTip, 1);
            binding = newBinding;
            FrameLayout root;
            switch (newBinding.variant) {
                case 0:
                    root = newBinding.rootView;
                    break;
                default:
                    root = newBinding.rootView;
                    break;
            }
            setContentView(root);
            setTitle(device.name);
            // Read after setContentView so it comes from the attached view; a drawable of another
            // type would throw ClassCastException here.
            waterAnimation = (AnimationDrawable) binding.animationWaterValue.getDrawable();

            // combineLatest emits only once both sources have emitted, then again whenever either
            // changes, passing the latest pair to ActivityResultHandler code 1; the next line does
            // the same with antifreezeTemp under code 2.
            Observable tempMaxChange = Observable.combineLatest(targetTemp.asObservable(), maxTempLimit.asObservable(), new ActivityResultHandler(this, 1));
            Observable tempAntifreezeChange = Observable.combineLatest(targetTemp.asObservable(), antifreezeTemp.asObservable(), new ActivityResultHandler(this, 2));

            Observable powerHint = powerState.asObservable();
            // Each bindUntilDestroy() call gives a fresh AutoDispose converter, so every
            // subscription is disposed when the activity is destroyed and cannot update views
            // afterwards.
            ViewUpdater.subscribe(this, 12, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(powerHint));

            // Because tempMaxChange is itself combined, this stream fires on a change to any of
            // powerState, fanSpeed, targetTemp or maxTempLimit, and its triple goes to ViewUpdater
            // code 15.
            Observable powerHintTempMax = Observable.combineLatest(powerState.asObservable(), fanSpeed.asObservable(), tempMaxChange, ValueConverter.AC_BELOW_PAIR);
            AutoDisposeConverter tempMaxScope = bindUntilDestroy();
            ViewUpdater.subscribe(this, 15, (ObservableSubscribeProxy) ((AutoDisposeConverter) tempMaxScope).apply(powerHintTempMax));

            // Mirrors the previous stream with antifreezeTemp in place of maxTempLimit, going to
            // code 16.
            Observable powerHintAntifreeze = Observable.combineLatest(powerState.asObservable(), fanSpeed.asObservable(), tempAntifreezeChange, ValueConverter.AC_ABOVE_PAIR);
            AutoDisposeConverter antifreezeScope = bindUntilDestroy();
            ViewUpdater.subscribe(this, 16, (ObservableSubscribeProxy) ((AutoDisposeConverter) antifreezeScope).apply(powerHintAntifreeze));

            Observable powerTempEnabled = Observable.combineLatest(powerState.asObservable(), targetTemp.asObservable(), ValueConverter.AC_SPARE_25);
            AutoDisposeConverter powerTempScope = bindUntilDestroy();
            ViewUpdater.subscribe(this, 17, (ObservableSubscribeProxy) ((AutoDisposeConverter) powerTempScope).apply(powerTempEnabled));

            // powerState feeds several independent subscriptions (codes 12, 18 and 0), so one
            // power change runs all three updaters.
            Observable backgroundImage = powerState.asObservable();
            ViewUpdater.subscribe(this, 18, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(backgroundImage));

            Observable waterAnimationState = powerState.asObservable();
            ViewUpdater.subscribe(this, 0, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(waterAnimationState));

            // keyLockState likewise feeds two updaters, codes 1 and 9.
            Observable lockHint = keyLockState.asObservable();
            ViewUpdater.subscribe(this, 1, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(lockHint));

            // Re-emits whenever either statusCode or thermostatMode changes, once both have
            // emitted.
            Observable statusText = Observable.combineLatest(statusCode.asObservable(), thermostatMode.asObservable(), ValueConverter.FAN_SPEED_ICON);
            AutoDisposeConverter statusScope = bindUntilDestroy();
            ViewUpdater.subscribe(this, 2, (ObservableSubscribeProxy) ((AutoDisposeConverter) statusScope).apply(statusText));

            // These single-source streams map each value before it reaches the updater, so the
            // updater receives the mapped result, not the raw code.
            Observable modeText = modeState.asObservable().map(ValueConverter.AC_FAN_TEXT);
            ViewUpdater.subscribe(this, 3, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(modeText));

            Observable modeImage = modeState.asObservable().map(ValueConverter.AC_TEMP_COLOR);
            ViewUpdater.subscribe(this, 4, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(modeImage));

            Observable fanImage = fanSpeed.asObservable().map(ValueConverter.AC_TEMP_TEXT);
            ViewUpdater.subscribe(this, 5, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(fanImage));

            // The power and target temperature pair goes through ActivityResultHandler code 3
            // before reaching code 6.
            Observable tempText = Observable.combineLatest(powerState.asObservable(), targetTemp.asObservable(), new ActivityResultHandler(this, 3));
            AutoDisposeConverter tempTextScope = bindUntilDestroy();
            ViewUpdater.subscribe(this, 6, (ObservableSubscribeProxy) ((AutoDisposeConverter) tempTextScope).apply(tempText));

            Observable targetTempText = targetTemp.asObservable().map(ValueConverter.AC_MODE_ICON);
            ViewUpdater.subscribe(this, 7, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(targetTempText));

            Observable timerText = Observable.combineLatest(powerState.asObservable(), targetTemp.asObservable(), ValueConverter.AC_TEMP_FALLBACK);
            AutoDisposeConverter timerScope = bindUntilDestroy();
            ViewUpdater.subscribe(this, 8, (ObservableSubscribeProxy) ((AutoDisposeConverter) timerScope).apply(timerText));

            Observable powerUseState = keyLockState.asObservable();
            ViewUpdater.subscribe(this, 9, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(powerUseState));

            Observable antifreezeImage = heatTopState.asObservable().map(ValueConverter.ABOVE_FIVE);
            ViewUpdater.subscribe(this, 10, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(antifreezeImage));

            // systemLockState feeds code 11 directly and code 14 after mapping through
            // ActivityResultHandler code 4.
            Observable msgHint = systemLockState.asObservable();
            ViewUpdater.subscribe(this, 11, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(msgHint));

            // Only this combined stream is passed through distinctUntilChanged() before subscribing.
            Observable textFanState = Observable.combineLatest(heatState.asObservable(), refrigerateState.asObservable(), ValueConverter.AC_PAIR_ENABLED)
                    .distinctUntilChanged();
            ViewUpdater.subscribe(this, 13, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(textFanState));

            Observable nextTimeHint = systemLockState.asObservable().map(new ActivityResultHandler(this, 4));
            ViewUpdater.subscribe(this, 14, (ObservableSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(nextTimeHint));

            // Click codes 0 to 5 map to reduce, power, add, fan, mode and lock in that order; each
            // listener holds this activity.
            binding.buttonReduce.setOnClickListener(new Kd5p4132ClickListener(this, 0));
            binding.buttonPower.setOnClickListener(new Kd5p4132ClickListener(this, 1));
            binding.buttonAdd.setOnClickListener(new Kd5p4132ClickListener(this, 2));
            binding.buttonFan.setOnClickListener(new Kd5p4132ClickListener(this, 3));
            binding.buttonMode.setOnClickListener(new Kd5p4132ClickListener(this, 4));
            binding.buttonLock.setOnClickListener(new Kd5p4132ClickListener(this, 5));
            return;
        }
        // id is the lookup that failed, so the message names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only select_info_op is handled; every item, including this one, still reaches super and
        // the method returns its result.
        if (item.getItemId() == R.id.select_info_op) {
            // The sheet is shown before its rows are adjusted; the changes below apply to the same
            // views, so they still take effect on screen.
            ThermostatBottomWindowBinding b = ThermostatBottomWindowBinding.inflate(LayoutInflater.from(this));
            BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(this);
            bottomSheetColorDialog.setContentView(b.getRoot());
            bottomSheetColorDialog.show();
            // Of the rows touched here only the timer row is forced visible; the lock, alarm,
            // antifreeze, statistics, smart config and monitor rows are hidden, while the
            // parameter, serial and cancel rows keep their layout visibility.
            b.timerText.setVisibility(View.VISIBLE);
            ((LinearLayout) b.layoutLock).setVisibility(View.GONE);
            b.alarmMsgText.setVisibility(View.GONE);
            b.antifreezeConfigText.setVisibility(View.GONE);
            b.dataStatisticsText.setVisibility(View.GONE);
            b.smartConfigText.setVisibility(View.GONE);
            b.tempMonitorText.setVisibility(View.GONE);

            ((TextView) b.timerText).setText(R.string.text_timer_config);
            // The cast needs packedLockStatus to hold an Integer, which it does from its initial 0
            // onward.
            b.paramSetText.setEnabled(!FunctionLockHelper.isLocked((Integer) packedLockStatus.getValue()));
            // The device name is shown in the serial row.
            final String snText = device.name;
            ((TextView) b.snText).setText(snText);
            // Option codes 0, 1 and 2 cover the serial, parameter and timer rows; each listener is
            // also handed the dialog.
            b.snText.setOnClickListener(new OptionClickListener(this, bottomSheetColorDialog, 0));
            b.paramSetText.setOnClickListener(new OptionClickListener(this, bottomSheetColorDialog, 1));
            b.timerText.setOnClickListener(new OptionClickListener(this, bottomSheetColorDialog, 2));
            // The cancel row goes to DismissClickListener with code 4 and the same dialog.
            b.cancelText.setOnClickListener(new DismissClickListener(bottomSheetColorDialog, 4));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Codes 0 to 7 are the selectable speeds and -1 is UNKNOWN, which reuses the auto icon. Labels
     * fetched from App.instance are read once when the enum class initializes, so App.instance
     * must exist before first use and later language changes do not reach them.
     */
    public enum DcFanSpeed {
        // 直流风机模式
        AUTO(0, App.instance.getString(R.string.common_text_auto), R.drawable.kd5p4132_icon_dc_fan_auto),
        FAN_1(1, "1档", R.drawable.kd5p4132_icon_dc_fan_1),
        FAN_2(2, "2档", R.drawable.kd5p4132_icon_dc_fan_2),
        FAN_3(3, "3档", R.drawable.kd5p4132_icon_dc_fan_3),
        FAN_4(4, "4档", R.drawable.kd5p4132_icon_dc_fan_4),
        FAN_5(5, "5档", R.drawable.kd5p4132_icon_dc_fan_5),
        FAN_6(6, "6档", R.drawable.kd5p4132_icon_dc_fan_6),
        FAN_7(7, "7档", R.drawable.kd5p4132_icon_dc_fan_7),
        UNKNOWN(-1, App.instance.getString(R.string.common_unknown), R.drawable.kd5p4132_icon_dc_fan_auto);

        public final int code;
        public final String label;
        public final int iconRes;

        DcFanSpeed(int code, String label, int iconRes) {
            this.code = code;
            this.label = label;
            this.iconRes = iconRes;
        }

        /**
         * Every speed but UNKNOWN can be chosen for a timer.
         */
        public boolean isSupport() {
            return code >= 0;
        }

        /**
         * Carries the code and label into a timer fan option.
         */
        public FanOption toFanOption() {
            return new FanOption(code, label);
        }

    }

    /**
     * Codes 0 to 3 are auto, low, middle and high, with UNKNOWN at -1 reusing the auto icon;
     * labels are fixed at class initialization as in DcFanSpeed.
     */
    public enum AcFanSpeed {
        // 空调风速模式
        AUTO(0, App.instance.getString(R.string.common_text_auto), R.drawable.kp5c1_icon_button_fan_auto),
        FAN_1(1, App.instance.getString(R.string.text_low_wind), R.drawable.kp5c1_icon_button_fan_one),
        FAN_2(2, App.instance.getString(R.string.text_middle_wind), R.drawable.kp5c1_icon_button_fan_two),
        FAN_3(3, App.instance.getString(R.string.text_high_wind), R.drawable.kp5c1_icon_button_fan_three),
        UNKNOWN(-1, App.instance.getString(R.string.common_unknown), R.drawable.kp5c1_icon_button_fan_auto),;

        public final int code;
        public final String label;
        public final int iconRes;

        AcFanSpeed(int code, String label, int iconRes) {
            this.code = code;
            this.label = label;
            this.iconRes = iconRes;
        }

        /**
         * Every speed but UNKNOWN can be chosen for a timer.
         */
        public boolean isSupport() {
            return code >= 0;
        }

        public FanOption toFanOption() {
            return new FanOption(code, label);
        }

    }

    /**
     * Codes 0 to 6 are the selectable modes and UNKNOWN is -1; the heating modes share one icon
     * and the cooling modes share another, with UNKNOWN taking the heating icon.
     */
    public enum AcMode {
        //空调模式
        AC_HEAT(0, App.instance.getResources().getString(R.string.text_ac_heat), R.drawable.kp5c1_icon_heating),
        AC_COOL(1, App.instance.getResources().getString(R.string.text_ac_cool), R.drawable.kp5c1_icon_refrigeration),
        AC_AERATION(2, App.instance.getResources().getString(R.string.text_ac_fan), R.drawable.kp5c1_icon_air_supply),
        FLOOR_HEAT(3, App.instance.getResources().getString(R.string.text_floor_heat), R.drawable.kp5c1_icon_heating),
        ALL_HEAT(4, App.instance.getResources().getString(R.string.text_ac_floor_heat), R.drawable.kp5c1_icon_heating),
        GROUND_COOLING(5, "地面制冷", R.drawable.kp5c1_icon_refrigeration),
        AC_GROUND_COOLING(6, "空调地面制冷", R.drawable.kp5c1_icon_refrigeration),
        UNKNOWN(-1, App.instance.getString(R.string.common_unknown), R.drawable.kp5c1_icon_heating),;


        /**
         * Scans values() in declaration order and returns the first constant whose code matches.
         * An unmatched code such as 9 logs a warning and returns UNKNOWN, while -1 matches UNKNOWN
         * itself and returns it without the warning.
         */
        public static AcMode fromCode(int code) {
            for (AcMode e : values()) {
                if (e.code == code) {
                    return e;
                }
            }
            Logger.w("模式状态错误");
            return UNKNOWN;
        }

        public final int code;
        public final String label;
        public final int iconRes;

        AcMode(int code, String label, int iconRes) {
            this.code = code;
            this.label = label;
            this.iconRes = iconRes;
        }

        /**
         * Every mode but UNKNOWN can be chosen for a timer.
         */
        public boolean isSupport() {
            return code >= 0;
        }

        /**
         * Carries the code and label into a timer mode option; callers can use isSupport() to
         * leave UNKNOWN out.
         */
        public TimerModeOption toTimerModeOption() {
            return new TimerModeOption(code, label);
        }
    }
}
