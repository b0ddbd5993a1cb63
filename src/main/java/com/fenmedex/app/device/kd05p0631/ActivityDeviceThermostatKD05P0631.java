/*
 * Builds the control screen for one thermostat model and keeps it in step with the device's
 * reported status. onCreate inflates the layout, collects every required child view into a
 * binding, and wires throttled clicks to numbered action and state consumers. It then subscribes
 * numbered status slots to observable fields, alone or combined. applyStatus copies each JSON
 * status response into those fields, so the UI reacts through the subscriptions rather than
 * through direct view writes. The options menu opens an info sheet whose rows are shown or hidden
 * by bits of power_type, and onDestroy stops the ring animation.
 */
package com.fenmedex.app.device.kd05p0631;

import viewbinding.ViewFinder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ObservableValue;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.DeviceActivity2;
import app.base.ViewClickBinder;
import app.binding2.InfoDialogBinding;
import app.binding2.ThermostatKd5p602Binding;
import app.dialog.BottomSheetColorDialog;
import app.device.thermostat.ClickBinder;
import app.device.thermostat.ErrorConsumer;
import app.device.thermostat.ThermostatActionConsumer;
import app.device.thermostat.ThermostatClickListener;
import app.device.thermostat.ThermostatErrorFormatter;
import app.device.thermostat.ThermostatErrorMapper;
import app.device.thermostat.ThermostatStateConsumer;
import app.device.thermostat.ThermostatStatusBinder;

import device.thermostat.binding.ThermostatFunctions;

import com.orhanobut.logger.Logger;

import json.JsonProperties;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.uehome.R;

import rxview.RxViews;

import com.jaeger.library.StatusBarUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import autodispose2.ObservableSubscribeProxy;

/**
 * Device state lives in ObservableValue fields; applyStatus is their writer, and the subscriptions
 * built in onCreate, all bound to the lifecycle through bindLifecycle, are their readers.
 */
public class ActivityDeviceThermostatKD05P0631 extends DeviceActivity2 {
    public static final int CONFIG_VALUE = 0;
    /**
     * True when the device is on; applyStatus stores the inverse of k_close.
     */
    public final ObservableValue power = new ObservableValue(false);
    /**
     * Written by applyStatus through JsonProperties.setAndReadInt with key temp_status; read only
     * by slot 8 after TEMP_STATUS_SLOT8.
     */
    public final ObservableValue tempStatus = new ObservableValue(0);
    /**
     * Written last among the mode, temp and temp_status trio, after mode has passed through both
     * setAndReadInt calls; read by slots 25 and 26.
     */
    public final ObservableValue mode = new ObservableValue(0);
    /**
     * Written via setAndReadInt with key temp; feeds slots 10, 12, 13, 15, 16, 17 directly and
     * slot 20 in combination.
     */
    public final ObservableValue temp = new ObservableValue(0);

    /**
     * From is_key_lock, false when absent; feeds slots 9 and 19.
     */
    public final ObservableValue keyLock = new ObservableValue(false);

    /**
     * From is_heat, false when absent; feeds slots 11 and 23.
     */
    public final ObservableValue heating = new ObservableValue(false);
    /**
     * From hum_open; an input to most combined slots as well as slots 14 and 18.
     */
    public final ObservableValue humOpen = new ObservableValue(false);
    /**
     * Pair of hours and minutes from hum_time_remain_hour and hum_time_remain_mins, each 0 when
     * the key is absent.
     */
    public final ObservableValue humRemain = new ObservableValue(Pair.create(0, 0));
    /**
     * Starts at -1, and applyStatus also writes -1 when next_time is absent, so the absent case
     * matches the initial state.
     */
    public final ObservableValue nextTime = new ObservableValue(-1);
    /**
     * Written via setAndReadInt with key sys_lock; feeds slots 20, 21 and 22.
     */
    public final ObservableValue sysLock = new ObservableValue(0);
    /**
     * Starts at 35 until the first status arrives; then takes the second element of bg_cfg and
     * feeds slot 26.
     */
    public final ObservableValue bgCfg = new ObservableValue(35);
    /**
     * From is_fd; an input to every combined slot except 20.
     */
    public final ObservableValue defrost = new ObservableValue(false);
    /**
     * Created in onCreate but not started there; cancelled and cleared in onDestroy.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Plain int, not observable: overwritten by each status with temp_set_bot, defaulting to 2
     * like its initial value.
     */
    public int tempSetBottom = 2;
    /**
     * Receives h_s after it has passed through setAndReadInt for sys_lock.
     */
    public final ObservableValue hStatus = new ObservableValue(0);
    /**
     * Assigned once in onCreate before any subscription is made.
     */
    public ThermostatKd5p602Binding binding;
    public static final int DEFAULT_INT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and cast to CoordinatorLayout below, so its root
        // element must be a CoordinatorLayout or a ClassCastException follows.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd05p0631, null, false);
        // Each requireView call throws with the resource name if the id is missing, so a layout
        // lacking any of these views fails here at creation.
        LinearLayout bottomSheet = requireView(view, R.id.bottom_sheet);
        ImageButton buttonAdd = requireView(view, R.id.button_add);
        Button buttonComfortable = requireView(view, R.id.button_comfortable);
        Button buttonDehum = requireView(view, R.id.button_dehum);
        Button buttonEnergySave = requireView(view, R.id.button_energy_save);
        Button buttonGoOut = requireView(view, R.id.button_go_out);
        Button buttonLock = requireView(view, R.id.button_lock);
        MaterialButton buttonManual = requireView(view, R.id.button_manual);
        MaterialButton buttonPower = requireView(view, R.id.button_power);
        ImageButton buttonReduce = requireView(view, R.id.button_reduce);
        Button buttonSmart = requireView(view, R.id.button_smart);
        ImageView imageHeat = requireView(view, R.id.image_heat);
        ImageView imageLock = requireView(view, R.id.image_lock);
        ImageView imageModeStatus = requireView(view, R.id.image_mode_status);
        ImageView imagePull = requireView(view, R.id.image_pull);
        ImageView imageRing = requireView(view, R.id.image_ring);
        CardView layoutAlarmMsg = requireView(view, R.id.layout_alarm_msg);
        LinearLayout layoutTargetTemp = requireView(view, R.id.layout_target_temp);
        LinearLayout layoutTempControl = requireView(view, R.id.layout_temp_control);
        LinearLayout layoutView = requireView(view, R.id.layout_view);
        TextView textMsg = requireView(view, R.id.text_msg);
        TextView textTargetTemp = requireView(view, R.id.text_target_temp);
        TextView textTargetTips = requireView(view, R.id.text_target_tips);
        TextView textTemp = requireView(view, R.id.text_temp);
        MaterialToolbar toolbar = requireView(view, R.id.toolbar);
        CoordinatorLayout root = (CoordinatorLayout) view;
        // Arguments are positional and must follow the binding constructor's parameter order; the
        // same views reach it in the order they were looked up.
        binding = new ThermostatKd5p602Binding(root, bottomSheet, buttonAdd, buttonComfortable,
                buttonDehum, buttonEnergySave, buttonGoOut, buttonLock,
                buttonManual, buttonPower, buttonReduce, buttonSmart,
                imageHeat, imageLock, imageModeStatus, imagePull, imageRing,
                layoutAlarmMsg, layoutTargetTemp, layoutTempControl, layoutView, textMsg,
                textTargetTemp, textTargetTips, textTemp, toolbar);
        setContentView(root);
        // device comes from the base activity and must already be set when onCreate runs.
        setTitle(device.name);
        // 圆环旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(binding.imageRing, "rotation", 0f, 360f);
        rotateAnimator.setDuration(5_000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Each click stream keeps only the first tap in any 300 ms window on the main thread, so a
        // double tap sends one command. mapErrors wraps the stream with its own id, here 3, and
        // the consumer gets a separate code, here 1. Failures go to the matching ErrorConsumer
        // constant.
        ThermostatErrorMapper.mapErrors(this, 3, RxViews.clicks(binding.buttonPower)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 1), ErrorConsumer.POWER_CLICK);

        ThermostatErrorMapper.mapErrors(this, 10, RxViews.clicks(binding.buttonReduce)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 7), ErrorConsumer.REDUCE_CLICK);

        ThermostatErrorMapper.mapErrors(this, 11, RxViews.clicks(binding.buttonAdd)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 8), ErrorConsumer.ADD_CLICK);

        // Manual, smart and energy-save use ThermostatStateConsumer with codes 27 to 29; the other
        // buttons use ThermostatActionConsumer.
        ThermostatErrorMapper.mapErrors(this, 12, RxViews.clicks(binding.buttonManual)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatStateConsumer(this, 27), ErrorConsumer.MANUAL_CLICK);

        ThermostatErrorMapper.mapErrors(this, 4, RxViews.clicks(binding.buttonSmart)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatStateConsumer(this, 28), ErrorConsumer.SMART_CLICK);

        ThermostatErrorMapper.mapErrors(this, 5, RxViews.clicks(binding.buttonEnergySave)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatStateConsumer(this, 29), ErrorConsumer.ENERGY_SAVE_CLICK);

        ThermostatErrorMapper.mapErrors(this, 6, RxViews.clicks(binding.buttonComfortable)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 0), ErrorConsumer.COMFORTABLE_CLICK);

        ThermostatErrorMapper.mapErrors(this, 7, RxViews.clicks(binding.buttonGoOut)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 2), ErrorConsumer.GO_OUT_CLICK);

        ThermostatErrorMapper.mapErrors(this, 8, RxViews.clicks(binding.buttonLock)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 3), ErrorConsumer.LOCK_CLICK);

        ThermostatErrorMapper.mapErrors(this, 9, RxViews.clicks(binding.buttonDehum)
                        .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 4), ErrorConsumer.DEHUM_CLICK);

        // The pull handle and the alarm card are throttled the same way but not wrapped by
        // ThermostatErrorMapper.
        RxViews.clicks(binding.imagePull)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 5), ErrorConsumer.PULL_CLICK);

        RxViews.clicks(binding.layoutAlarmMsg)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 6), ErrorConsumer.ALARM_MSG_CLICK);

        // 状态订阅
        binding.bottomSheet.setOnClickListener(new ThermostatClickListener(this));
        // Slot 5 recomputes from the latest power and defrost whenever either changes; slot 24
        // uses the same pair with a different function.
        ThermostatStatusBinder.subscribeStatus(this, 5, Observable.combineLatest(power.asObservable(), defrost.asObservable(), ThermostatFunctions.POWER_DEFROST_SLOT5)
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 14, (ObservableSubscribeProxy) humOpen.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 24, Observable.combineLatest(power.asObservable(), defrost.asObservable(), ThermostatFunctions.POWER_DEFROST_SLOT24)
                .to(bindLifecycle()));
        // Slot 25 formats power, humOpen, mode and defrost through formatter variant 2.
        ThermostatStatusBinder.subscribeStatus(this, 25, (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), humOpen.asObservable(), mode.asObservable(), defrost.asObservable(), new ThermostatErrorFormatter(this, 2))
                .to(bindLifecycle()));
        // Slot 26 alone reads bgCfg, combined with power, humOpen, mode and defrost.
        ThermostatStatusBinder.subscribeStatus(this, 26, Observable.combineLatest(power.asObservable(), humOpen.asObservable(), mode.asObservable(), bgCfg.asObservable(), defrost.asObservable(), ThermostatFunctions.BACKGROUND_SLOT26)
                .to(bindLifecycle()));
        // Slots 0 to 4 and 6 share the power, humOpen and defrost inputs, and each applies its own
        // combining function.
        ThermostatStatusBinder.subscribeStatus(this, 0, Observable.combineLatest(power.asObservable(), humOpen.asObservable(), defrost.asObservable(), ThermostatFunctions.POWER_HUM_DEFROST_SLOT0)
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 1, Observable.combineLatest(power.asObservable(), humOpen.asObservable(), defrost.asObservable(), ThermostatFunctions.POWER_HUM_DEFROST_SLOT1)
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 2, Observable.combineLatest(power.asObservable(), humOpen.asObservable(), defrost.asObservable(), ThermostatFunctions.POWER_HUM_DEFROST_SLOT2)
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 3, Observable.combineLatest(power.asObservable(), humOpen.asObservable(), defrost.asObservable(), ThermostatFunctions.POWER_HUM_DEFROST_SLOT3)
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 4, Observable.combineLatest(power.asObservable(), humOpen.asObservable(), defrost.asObservable(), ThermostatFunctions.POWER_HUM_DEFROST_SLOT4)
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 6, Observable.combineLatest(power.asObservable(), humOpen.asObservable(), defrost.asObservable(), ThermostatFunctions.POWER_HUM_DEFROST_SLOT6)
                .to(bindLifecycle()));
        // Single-source slots apply a map before binding; slots without a map receive the raw
        // field value.
        ThermostatStatusBinder.subscribeStatus(this, 7, power.asObservable()
                .map(ThermostatFunctions.POWER_SLOT7)
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 8, tempStatus.asObservable()
                .map(ThermostatFunctions.TEMP_STATUS_SLOT8)
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 9, (ObservableSubscribeProxy) keyLock.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 10, (ObservableSubscribeProxy) temp.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 11, (ObservableSubscribeProxy) heating.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 12, (ObservableSubscribeProxy) temp.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 13, (ObservableSubscribeProxy) temp.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 15, (ObservableSubscribeProxy) temp.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 16, (ObservableSubscribeProxy) temp.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 17, (ObservableSubscribeProxy) temp.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 18, (ObservableSubscribeProxy) humOpen.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 19, (ObservableSubscribeProxy) keyLock.asObservable().to(bindLifecycle()));

        // Slot 20 combines power, humOpen, temp and sysLock through formatter variant 0; slot 22
        // maps sysLock alone through variant 1.
        ThermostatStatusBinder.subscribeStatus(this, 20, (ObservableSubscribeProxy) Observable.combineLatest(power.asObservable(), humOpen.asObservable(), temp.asObservable(), sysLock.asObservable(), new ThermostatErrorFormatter(this, 0))
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 21, (ObservableSubscribeProxy) sysLock.asObservable().to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 22, (ObservableSubscribeProxy) sysLock.asObservable()
                .map(new ThermostatErrorFormatter(this, 1))
                .to(bindLifecycle()));
        ThermostatStatusBinder.subscribeStatus(this, 23, (ObservableSubscribeProxy) heating.asObservable()
                .to(bindLifecycle()));
    }

    // 查找布局中必需的子视图, 缺失时抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // Finds the view by id under root; the unchecked cast means a wrong declared type surfaces
        // as a ClassCastException in the caller, not here.
        View child = ViewFinder.findView(root, id);
        if (child == null) {
            // getResourceName itself throws Resources.NotFoundException if the id is unknown to
            // the resources.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) child;
    }


    @Override
    public void setupToolbar() {
        // Passes 112 as the status bar alpha on the library's 0 to 255 scale, with the toolbar as
        // the view offset below it.
        StatusBarUtil.setTranslucentForImageView(this, 112, getToolbar());
    }

    @Override
    public void applyStatus(JsonNode rsp) {
        // Logs the whole response on every status update.
        Logger.d("kd05p0631 rsp:" + rsp);
        // Absent k_close defaults to true, so a response without it reads as off: !true gives
        // false.
        boolean isOn = !rsp.path("k_close").asBoolean(true);
        power.setValue(isOn);
        // mode is 0 when absent and is then threaded through both setAndReadInt calls. The value
        // returned by the second call is what this.mode receives.
        int mode = rsp.path("mode").asInt();
        mode = JsonProperties.setAndReadInt(mode, temp, rsp, "temp");
        mode = JsonProperties.setAndReadInt(mode, tempStatus, rsp, "temp_status");
        this.mode.setValue(mode);
        // Missing booleans here read as false, because asBoolean() without an argument defaults to
        // false.
        boolean isLock = rsp.path("is_key_lock").asBoolean();
        keyLock.setValue(isLock);
        boolean isHeating = rsp.path("is_heat").asBoolean();
        heating.setValue(isHeating);
        boolean isHumOpen = rsp.path("hum_open").asBoolean();
        humOpen.setValue(isHumOpen);
        int humTimeRemainHour = rsp.path("hum_time_remain_hour").asInt();
        int humTimeRemainMins = rsp.path("hum_time_remain_mins").asInt();
        humRemain.setValue(Pair.create(humTimeRemainHour, humTimeRemainMins));
        int nextTime = rsp.path("next_time").asInt(-1);
        this.nextTime.setValue(nextTime);
        // path never returns null but a missing node, so when bg_cfg is absent or has fewer than
        // two elements, path(1).asInt() yields 0 and bgCfg becomes 0, not 35.
        JsonNode bgCfgNode = rsp.path("bg_cfg");
        if (bgCfgNode != null) {
            bgCfg.setValue(bgCfgNode.path(1).asInt());
        }
        // Not observable, so a change here triggers no UI update by itself.
        tempSetBottom = rsp.path("temp_set_bot").asInt(2);
        int hStatus = rsp.path("h_s").asInt();
        // Same threading as mode: h_s is passed through setAndReadInt for sys_lock, and the result
        // is stored as hStatus.
        hStatus = JsonProperties.setAndReadInt(hStatus, this.sysLock, rsp, "sys_lock");
        this.hStatus.setValue(hStatus);
        boolean defrost = rsp.path("is_fd").asBoolean();
        this.defrost.setValue(defrost);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates this screen's menu before the base class adds anything, and returns true so the
        // menu is shown whatever super returns.
        getMenuInflater().inflate(R.menu.menu_empty_kd05p0631, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that ended before the animator was built; clearing it
        // drops the reference to the view it animates.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item is handled here; every item, this one included, still reaches super.
        if (item.getItemId() == R.id.select_info_op) {
            // The sheet is shown before row visibility is set, in the same main-thread pass.
            InfoDialogBinding dialogView = InfoDialogBinding.inflate(LayoutInflater.from(this));
            dialogView.textItem0.setText(device.name);
            BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView(dialogView.root);
            dialog.show();
            // Bit 4 of power_type shows row 7: for power_type 16, 16>>4 is 1 and 1&1 is 1, so the
            // row is visible. A missing power_type reads as 0 and hides it.
            boolean isSupportModel = ((statusNode.path("power_type").asInt() >> 4 & 1) == 1);
            dialogView.textItem7.setVisibility(isSupportModel ? View.VISIBLE : View.GONE);
            // Rows 2 and 4 show only when bit 1 is clear: for power_type 2, 2>>1&1 is 1, so both
            // are hidden; for 0 they are visible.
            boolean isSupportHumidification = (statusNode.path("power_type").asInt() >> 1 & 1) == 0;
            dialogView.textItem2.setVisibility(isSupportHumidification ? View.VISIBLE : View.GONE);
            dialogView.textItem4.setVisibility(isSupportHumidification ? View.VISIBLE : View.GONE);
            // Inverted sense: a set bit 5 hides row 6, for example power_type 32 gives 32>>5&1
            // equal to 1, so the row is GONE.
            boolean isSupportDe = (statusNode.path("power_type").asInt() >> 5 & 1) == 1;
            dialogView.textItem6.setVisibility(isSupportDe ? View.GONE : View.VISIBLE);

            // Rows 0 to 9 are bound to the dialog with indices matching their row numbers. This
            // includes the rows hidden above.
            ClickBinder.bindClick(this, dialog, 0, dialogView.textItem0);
            ClickBinder.bindClick(this, dialog, 1, dialogView.textItem1);
            ClickBinder.bindClick(this, dialog, 2, dialogView.textItem2);
            ClickBinder.bindClick(this, dialog, 3, dialogView.textItem3);
            ClickBinder.bindClick(this, dialog, 4, dialogView.textItem4);
            ClickBinder.bindClick(this, dialog, 5, dialogView.textItem5);
            ClickBinder.bindClick(this, dialog, 6, dialogView.textItem6);
            ClickBinder.bindClick(this, dialog, 7, dialogView.textItem7);
            ClickBinder.bindClick(this, dialog, 8, dialogView.textItem8);
            ClickBinder.bindClick(this, dialog, 9, dialogView.textItem9);
            // Cancel is bound separately with index 13 and closes the sheet.
            ViewClickBinder.setDismissOnClick(dialog, 13, dialogView.textCancel);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isThermostat() {
        // Constant false regardless of device state or status.
        return false;
    }
}
