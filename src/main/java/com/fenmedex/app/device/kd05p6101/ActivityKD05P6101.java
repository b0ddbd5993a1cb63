/*
 * Drives the control screen for one device. applyStatus copies fields of a server JSON status into
 * ObservableValue fields, and onCreate wires those values to the views. onCreate inflates the
 * layout and looks up each required child view, throwing if one is absent. It then builds the
 * binding, a rotation animator for the ring image, throttled click streams for the control
 * buttons, and combined value streams handed to ViewUpdaterBinder under numeric keys. All these
 * subscriptions end with the activity lifecycle through bindLifecycle(). The options menu opens a
 * bottom sheet of device actions, and onDestroy stops the animator.
 */
package com.fenmedex.app.device.kd05p6101;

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

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.uehome.R;

import java.util.concurrent.TimeUnit;

import app.base.DeviceActivity2;
import app.base.ViewClickBinder;
import databinding.ActivityKD05P6101Binding;
import app.binding2.InfoDialogBinding;
import app.dialog.BottomSheetColorDialog;
import e7.ActivityStateMapper;
import e7.DeviceMenuListener;
import e7.ViewUpdater;
import e7.ViewUpdaterBinder;
import e7.WisdomToggleListener;
import com.jaeger.library.StatusBarUtil;
import io.reactivex.rxjava3.core.Observable;
import thermostat.ErrorHandlingConsumer;
import thermostat.ThermostatValueMapper;
import rxview.RxViews;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.thermostat.ThermostatHelper;
import viewbinding.ViewFinder;
import autodispose2.ObservableSubscribeProxy;

public class ActivityKD05P6101 extends DeviceActivity2 {

    public static final int DEFAULT_MODE = 0;

    public ActivityKD05P6101Binding binding;

    /**
     * 温度状态（temp_status），由服务器返回
     */
    public final ObservableValue<Integer> tempStatus = new ObservableValue<>(0);

    /**
     * 当前温度（temp），由服务器返回
     */
    public final ObservableValue<Integer> modeStatus = new ObservableValue<>(0);
    /**
     * h_s 字段的值，由服务器返回
     */
    public final ObservableValue<Integer> sysLockStatus = new ObservableValue<>(0);


    // 是否正在加热（is_heat）
    public final ObservableValue<Boolean> heating = new ObservableValue<>(false);
    // is_fd 状态
    public final ObservableValue<Boolean> fastDefrost = new ObservableValue<>(false);

    /**
     * Holds the inverse of k_close. It is false until a status arrives, and it feeds nearly every
     * combined binding in onCreate.
     */
    public final ObservableValue<Boolean> power = new ObservableValue<>(false);
    public final ObservableValue<Integer> mode = new ObservableValue<>(0);
    public final ObservableValue<Boolean> keyLock = new ObservableValue<>(false);
    public final ObservableValue<Boolean> wisdomOpen = new ObservableValue<>(false);
    /**
     * Starts at 35 until a status carrying bg_cfg replaces it, and it is one of the four sources
     * of the key-18 binding.
     */
    public final ObservableValue<Integer> targetTemp = new ObservableValue<>(35);

    public final ObservableValue<Integer> wisdomTime = new ObservableValue<>(0);
    /**
     * Set from wisdom_time and wisdom_temp on each status, with 0 when a field is absent.
     */
    public final ObservableValue<Integer> wisdomTemp = new ObservableValue<>(0);

    /**
     * Receives the int returned by the sys_lock helper call in applyStatus. onCreate binds
     * sysLockStatus, not this field.
     */
    public final ObservableValue<Integer> sysLock = new ObservableValue<>(0);
    /**
     * Starts at -1, the same default applyStatus uses when next_time is absent, so "no value"
     * reads the same before and after the first status.
     */
    public final ObservableValue<Integer> nextTime = new ObservableValue<>(-1);

    /**
     * A plain int, not an ObservableValue, so no stream reacts when it changes. Each status
     * overwrites it, falling back to 2.
     */
    public int minTemp = 2;

    /**
     * Null until onCreate builds it and again after onDestroy.
     */
    public ObjectAnimator rotateAnimator;

    /**
     * Reports false to any base-class check of isThermostat() for this screen.
     */
    @Override
    public boolean isThermostat() {
        return false;
    }

    @Override
    public void setupToolbar() {
        // StatusBarUtil makes the status bar translucent with alpha 112 of 255 and offsets the
        // toolbar so it is not drawn under the bar.
        StatusBarUtil.setTranslucentForImageView(this, 112, getToolbar());
    }

    @Override
    public void applyStatus(JsonNode root) {
        // asBoolean(true) makes a missing k_close count as closed, so a status without that field
        // shows the device as off.
        boolean ps = !root.path("k_close").asBoolean(true);
        power.setValue(ps);

        // mode is read first and passed, with the mode observable, the root and the "temp" key, to
        // the helper. Its int result is the first argument of the next helper call with the
        // "temp_status" key, and that second result becomes tempStatus. The two calls depend on
        // each other in this order.
        int mode1 = ThermostatHelper.setAndReadInt(root.path("mode").asInt(), this.mode, root, "temp");
        int modeStatus1 = ThermostatHelper.setAndReadInt(mode1, this.modeStatus, root, "temp_status");
        this.tempStatus.setValue(modeStatus1);

        // asBoolean() with no default yields false for a missing field, so an absent is_key_lock,
        // is_heat or wisdom_open reads as off.
        boolean keyLock = root.path("is_key_lock").asBoolean();
        this.keyLock.setValue(keyLock);

        boolean heating = root.path("is_heat").asBoolean();
        this.heating.setValue(heating);

        int nextTime = root.path("next_time").asInt(-1);
        this.nextTime.setValue(nextTime);

        boolean wisdomOpen1 = root.path("wisdom_open").asBoolean();
        this.wisdomOpen.setValue(wisdomOpen1);

        int wisdomTime1 = root.path("wisdom_time").asInt();
        int wisdomTemp1 = root.path("wisdom_temp").asInt();
        this.wisdomTime.setValue(wisdomTime1);
        this.wisdomTemp.setValue(wisdomTemp1);


        // Index 1 of the bg_cfg array becomes the target temperature. An absent array or index
        // gives 0 through asInt().
        JsonNode path = root.path("bg_cfg");
        if (path != null) {
            int temp1 = path.path(1).asInt();
            targetTemp.setValue(temp1);
        }

        this.minTemp = root.path("temp_set_bot").asInt(2);

        // h_s is handed to the helper with the sysLockStatus observable and the "sys_lock" key,
        // and the returned int goes to sysLock.
        int sysLock = ThermostatHelper.setAndReadInt(root.path("h_s").asInt(), this.sysLockStatus, root, "sys_lock");
        this.sysLock.setValue(sysLock);

        // fastDefrost gates most of the power-based bindings below, so it must be refreshed on
        // every status like power.
        boolean fastDefrost = root.path("is_fd").asBoolean();
        this.fastDefrost.setValue(fastDefrost);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated without a parent. It only becomes the content view after every
        // required child has been found.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_kd05p6101, null, false);
        int id;
        // Each lookup breaks out of this labelled block on null, skipping straight to the throw
        // after it.
        missingId:
        {
            // id is assigned before each lookup so that, after a break, it still names the view
            // that was missing.
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.button_add;
            ImageButton buttonAdd = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonAdd == null) {
                break missingId;
            }
            id = R.id.button_lock;
            Button buttonLock = (Button) ViewFinder.findChildViewById(view, id);
            if (buttonLock == null) {
                break missingId;
            }
            id = R.id.button_manual;
            MaterialButton buttonManual = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (buttonManual == null) {
                break missingId;
            }
            id = R.id.button_power;
            MaterialButton buttonPower = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (buttonPower == null) {
                break missingId;
            }
            id = R.id.button_reduce;
            ImageButton buttonReduce = (ImageButton) ViewFinder.findChildViewById(view, id);
            if (buttonReduce == null) {
                break missingId;
            }
            id = R.id.button_smart;
            Button buttonSmart = (Button) ViewFinder.findChildViewById(view, id);
            if (buttonSmart == null) {
                break missingId;
            }
            id = R.id.button_wisdom;
            Button buttonWisdom = (Button) ViewFinder.findChildViewById(view, id);
            if (buttonWisdom == null) {
                break missingId;
            }
            id = R.id.image_heat;
            ImageView imageHeat = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageHeat == null) {
                break missingId;
            }
            id = R.id.image_lock;
            ImageView imageLock = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageLock == null) {
                break missingId;
            }
            id = R.id.image_mode_status;
            ImageView imageModeStatus = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageModeStatus == null) {
                break missingId;
            }
            id = R.id.image_pull;
            ImageView imagePull = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imagePull == null) {
                break missingId;
            }
            id = R.id.image_ring;
            ImageView imageRing = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageRing == null) {
                break missingId;
            }
            id = R.id.image_wisdom;
            ImageView imageWisdom = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageWisdom == null) {
                break missingId;
            }
            id = R.id.layout_alarm_msg;
            CardView layoutAlarmMsg = (CardView) ViewFinder.findChildViewById(view, id);
            if (layoutAlarmMsg == null) {
                break missingId;
            }
            id = R.id.layout_target_temp;
            LinearLayout layoutTargetTemp = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutTargetTemp == null) {
                break missingId;
            }
            id = R.id.layout_temp_control;
            LinearLayout layoutTempControl = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutTempControl == null) {
                break missingId;
            }
            id = R.id.layout_view;
            LinearLayout layoutView = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (layoutView == null) {
                break missingId;
            }
            id = R.id.text_msg;
            TextView textMsg = (TextView) ViewFinder.findChildViewById(view, id);
            if (textMsg == null) {
                break missingId;
            }
            id = R.id.text_target_temp;
            TextView textTargetTemp = (TextView) ViewFinder.findChildViewById(view, id);
            if (textTargetTemp == null) {
                break missingId;
            }
            id = R.id.text_target_tips;
            TextView textTargetTips = (TextView) ViewFinder.findChildViewById(view, id);
            if (textTargetTips == null) {
                break missingId;
            }
            id = R.id.text_temp;
            TextView textTemp = (TextView) ViewFinder.findChildViewById(view, id);
            if (textTemp == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The layout's root must be a
            // CoordinatorLayout, or this cast throws ClassCastException.
            CoordinatorLayout rootView = (CoordinatorLayout) view;
            binding = new ActivityKD05P6101Binding(rootView, bottomSheet, buttonAdd, buttonLock, buttonManual,
                    buttonPower, buttonReduce, buttonSmart, buttonWisdom, imageHeat, imageLock, imageModeStatus,
                    imagePull, imageRing, imageWisdom, layoutAlarmMsg, layoutTargetTemp, layoutTempControl,
                    layoutView, textMsg, textTargetTemp, textTargetTips, textTemp, toolbar);
            setContentView(rootView);
            // The title shows the device's address.
            setTitle(device.address);

            // Turns the ring image from 0 to 360 degrees every 5000 ms at a constant speed,
            // repeating forever. This method builds the animator but does not start it.
            rotateAnimator = ObjectAnimator.ofFloat((ImageView) binding.imageRing, "rotation", 0, 360f);
            rotateAnimator.setDuration(5000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);

            //开关机
            RxViews.clicks((MaterialButton) binding.buttonPower)
                    .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(new ActivityStateMapper(this, 3))
                    .to(bindLifecycle())
                    .subscribe(new ViewUpdater(this, 25), ErrorHandlingConsumer.POWER_ERROR);
            // Every control click follows the same chain. throttleFirst on the main thread passes
            // only the first click in any 300 ms window, so a double tap sends one action. The
            // ActivityStateMapper filter with its own key decides whether the click goes on.
            // bindLifecycle() ends the subscription with the activity. The ViewUpdater with its
            // key handles the click, and the matching ErrorHandlingConsumer receives any error.
            RxViews.clicks((ImageButton) binding.buttonReduce).throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(new ActivityStateMapper(this, 6))
                    .to(bindLifecycle())
                    .subscribe(new ViewUpdater(this, 27), ErrorHandlingConsumer.REDUCE_ERROR);

            RxViews.clicks((ImageButton) binding.buttonAdd).throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(new ActivityStateMapper(this, 7))
                    .to(bindLifecycle())
                    .subscribe(new ViewUpdater(this, 28), ErrorHandlingConsumer.ADD_ERROR);

            // Each button gets its own filter key and handler key. These ints are all that tell
            // the shared ActivityStateMapper and ViewUpdater classes which button fired.
            RxViews.clicks((MaterialButton) binding.buttonManual).throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(new ActivityStateMapper(this, 8))
                    .to(bindLifecycle())
                    .subscribe(new ViewUpdater(this, 21), ErrorHandlingConsumer.MANUAL_ERROR);
            RxViews.clicks((Button) binding.buttonWisdom).throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(new ActivityStateMapper(this, 4))
                    .to(bindLifecycle())
                    .subscribe(new ViewUpdater(this, 22), ErrorHandlingConsumer.WISDOM_ERROR);

            RxViews.clicks((Button) binding.buttonLock).throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(new ActivityStateMapper(this, 5))
                    .to(bindLifecycle())
                    .subscribe(new ViewUpdater(this, 23), ErrorHandlingConsumer.LOCK_ERROR);

            ((Button) binding.buttonSmart).setOnClickListener(new WisdomToggleListener(this, 0));

            // No state filter here or on the alarm card, so every throttled tap reaches its
            // handler whatever the device state.
            RxViews.clicks((ImageView) binding.imagePull)
                    .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .to(bindLifecycle())
                    .subscribe(new ViewUpdater(this, 24), ErrorHandlingConsumer.PULL_ERROR);

            RxViews.clicks((CardView) binding.layoutAlarmMsg)
                    .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .to(bindLifecycle())
                    .subscribe(new ViewUpdater(this, 26), ErrorHandlingConsumer.ALARM_MSG_ERROR);

            ((LinearLayout) binding.layoutTargetTemp).setOnClickListener(new WisdomToggleListener(this, 1));

            // combineLatest emits nothing until each source has emitted at least once. After that
            // it recombines the latest values whenever any source changes, and the result goes to
            // ViewUpdaterBinder under key 6.
            ViewUpdaterBinder.bindUpdater(this, 6, (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), fastDefrost.asObservable(), ThermostatValueMapper.NOT_BOTH_TRUE_GATE_G).to(bindLifecycle()));

            // The three-source combiner is an ActivityStateMapper, the same class used as a click
            // filter, here with key 2.
            ViewUpdaterBinder.bindUpdater(this, 17, (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), tempStatus.asObservable(), fastDefrost.asObservable(), new ActivityStateMapper(this, 2)).to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 18, Observable.combineLatest(power.asObservable(), tempStatus.asObservable(), this.targetTemp.asObservable(), fastDefrost.asObservable(),
            ThermostatValueMapper.NOT_BOTH_TRUE_GATE_J).to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 19, (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), fastDefrost.asObservable(), ThermostatValueMapper.NOT_BOTH_TRUE_GATE_K).to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 20, Observable.combineLatest(power.asObservable(), fastDefrost.asObservable(), ThermostatValueMapper.CELSIUS_INT_FORMATTER_H).to(bindLifecycle()));

            // Keys 0, 1, 6, 19 and 20 all combine power with fastDefrost, each through a different
            // combiner. A change to either value therefore refreshes all five.
            ViewUpdaterBinder.bindUpdater(this, 0, (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), fastDefrost.asObservable(), ThermostatValueMapper.NOT_BOTH_TRUE_GATE_H).to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 1, (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), fastDefrost.asObservable(), ThermostatValueMapper.NOT_BOTH_TRUE_GATE_I).to(bindLifecycle()));

            // Single-source bindings use map instead of combineLatest and emit on each change of
            // their one value.
            ViewUpdaterBinder.bindUpdater(this, 2, (ObservableSubscribeProxy) power.asObservable().map(ThermostatValueMapper.COLOR_STATE_FORMATTER_B).to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 3, (ObservableSubscribeProxy) modeStatus.asObservable().map(ThermostatValueMapper.OPTIONAL_VALUE_FORMATTER_B).to(bindLifecycle()));

            // Unmapped values go straight to the updaters: keyLock feeds keys 4 and 10, mode feeds
            // 5, 8 and 9, heating feeds 7 and 16, and wisdomOpen feeds 11 and 12.
            ViewUpdaterBinder.bindUpdater(this, 4, keyLock.asObservable().to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 5, mode.asObservable().to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 7, heating.asObservable().to(bindLifecycle()));


            ViewUpdaterBinder.bindUpdater(this, 8, mode.asObservable().to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 9, mode.asObservable().to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 10, keyLock.asObservable().to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 11, wisdomOpen.asObservable().to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 12, wisdomOpen.asObservable().to(bindLifecycle()));

            // Reads sysLockStatus, the observable passed to the helper in applyStatus, together
            // with power and mode.
            ViewUpdaterBinder.bindUpdater(this, 13, (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), mode.asObservable(), sysLockStatus.asObservable(), new ActivityStateMapper(this, 0)).to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 14, sysLockStatus.asObservable().to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 15, (ObservableSubscribeProxy) sysLockStatus.asObservable().map(new ActivityStateMapper(this, 1)).to(bindLifecycle()));

            ViewUpdaterBinder.bindUpdater(this, 16, heating.asObservable().to(bindLifecycle()));
            return;
        }
        // Reached only by a break. id still holds the failed lookup's id, so the message names
        // that view's resource, and onCreate ends with this exception rather than running with a
        // partial binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes Android display the inflated menu.
        getMenuInflater().inflate(R.menu.menu_empty_kd05p0631, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that threw before the animator was built and a second
        // destroy call. cancel() stops the infinite repeat.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the info item is handled here. Every item, this one included, still goes to super,
        // whose result is returned.
        if (id == R.id.select_info_op) {
            InfoDialogBinding builder = InfoDialogBinding.inflate(LayoutInflater.from(this));
            ((TextView) builder.textItem0).setText(device.name);

            // The dialog is shown before its rows are hidden and relabelled. Because these are the
            // live views, the later changes still appear.
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView((ScrollView) builder.root);
            dialog.show();

            ((TextView) builder.textItem6).setVisibility(View.GONE);
            ((TextView) builder.textItem7).setVisibility(View.GONE);
            ((TextView) builder.textItem8).setVisibility(View.GONE);
            ((TextView) builder.textItem9).setVisibility(View.GONE);
            // The shared sheet's rows 2 to 5 lead elsewhere here (see DeviceMenuListener), so they say so.
            ((TextView) builder.textItem2).setText(R.string.word_temp_chart);
            ((TextView) builder.textItem3).setText(R.string.menu_timer);
            ((TextView) builder.textItem4).setText(R.string.word_operation_record);
            ((TextView) builder.textItem5).setText(R.string.word_messages);

            ((TextView) builder.textItem0).setOnClickListener(new DeviceMenuListener(this, dialog, 0));
            ((TextView) builder.textItem1).setOnClickListener(new DeviceMenuListener(this, dialog, 1));
            ((TextView) builder.textItem2).setOnClickListener(new DeviceMenuListener(this, dialog, 2));
            ((TextView) builder.textItem3).setOnClickListener(new DeviceMenuListener(this, dialog, 3));
            ((TextView) builder.textItem4).setOnClickListener(new DeviceMenuListener(this, dialog, 4));
            ((TextView) builder.textItem5).setOnClickListener(new DeviceMenuListener(this, dialog, 5));
            ViewClickBinder.setDismissOnClick(dialog, 26, (TextView) builder.textCancel);
        }
        return super.onOptionsItemSelected(item);
    }

}
