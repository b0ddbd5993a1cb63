/*
 * Drives a thermostat device screen by holding the last reported device state in observable value
 * holders and redrawing the views whenever those holders change. applyStatus parses each status
 * JSON node into the holders. onCreate inflates the layout, checks that every required view exists
 * and wraps them in one binding. It then ties button clicks to thermostat actions and holder
 * streams to numbered UI updates, with every subscription bound to the activity lifecycle. The
 * options menu opens an info bottom sheet whose rows are shown or hidden from bits of the status
 * field power_type, and onDestroy stops the ring animation.
 */
package com.fenmedex.app.device.kd05p6036;

import viewbinding.ViewFinder;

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

import com.orhanobut.logger.Logger;

import thermostat.ErrorHandlingConsumer;
import thermostat.ThermostatValueMapper;

import app.device.thermostat.ThermostatClickListener;
import app.thermostat.handlers.ThermostatActionBinder;
import app.thermostat.handlers.ThermostatActionConsumer;
import app.thermostat.handlers.ThermostatClickBinder;
import app.thermostat.handlers.ThermostatFunction;

import app.base.DeviceActivity2;
import app.base.ViewClickBinder;

import app.binding2.InfoDialogBinding;
import app.binding2.ThermostatLayoutBinding;

import app.thermostat.ThermostatHelper;

import app.dialog.BottomSheetColorDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.uehome.R;

import rxview.RxViews;

import autodispose2.ObservableSubscribeProxy;

import com.jaeger.library.StatusBarUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

/**
 * Each holder starts at its default and keeps it until applyStatus writes a new value. Subscribers
 * made in onCreate receive later changes.
 */
public class ActivityDeviceThermostatKD05P6036 extends DeviceActivity2 {
    /**
     * Starting value for the integer holders before any status node has been parsed.
     */
    public static final int DEFAULT_STATUS = 0;
    /**
     * A plain field, not a holder, so when applyStatus overwrites it from temp_set_bot no
     * subscriber is told. Code that needs it must read it directly.
     */
    public int tempSetBottom = 2; //最低设置温度
    /**
     * Built in onCreate to spin imageRing and cancelled and cleared in onDestroy. It is null
     * before onCreate and after onDestroy.
     */
    public ObjectAnimator rotateAnimator;
    //动力开关
    public final ObservableValue<Boolean> powerOn = new ObservableValue<>(false);
    // 运行状态
    public final ObservableValue<Integer> tempStatus = new ObservableValue<>(DEFAULT_STATUS);
    // 环境温度
    public final ObservableValue<Integer> temp = new ObservableValue<>(DEFAULT_STATUS);
    // 模式选择
    public final ObservableValue<Integer> mode = new ObservableValue<>(DEFAULT_STATUS);
    //键盘锁
    public final ObservableValue<Boolean> keyLock = new ObservableValue<>(false);
    //是否加热
    public final ObservableValue<Boolean> heating = new ObservableValue<>(false);
    //next_time，默认-1
    public final ObservableValue<Integer> nextTime = new ObservableValue<>(-1);
    // 系统锁
    public final ObservableValue<Integer> sysLock = new ObservableValue<>(DEFAULT_STATUS);
    //bg_cfg 参数，默认35
    public final ObservableValue<Integer> bgCfg = new ObservableValue<>(35);
    //系统锁定状态
    public final ObservableValue<Integer> sysLockState = new ObservableValue<>(DEFAULT_STATUS);
    //is_fd 状态
    public final ObservableValue<Boolean> fdState = new ObservableValue<>(false);
    /**
     * Assigned once in onCreate after every view lookup succeeds, and stays null until then.
     */
    public ThermostatLayoutBinding binding;

    /**
     * 0x70 is the status-bar alpha passed to StatusBarUtil, on its 0–255 scale, for the bar drawn
     * over the toolbar.
     */
    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0x70, getToolbar());
    }

    /**
     * Maps one status node onto the holders. Every read goes through Jackson path(), so an absent
     * key gives a missing node and the asX default applies instead of an exception. For example,
     * with no k_close key, asBoolean(true) gives true and powerOn becomes false. For temp, the
     * mode value, the mode holder and key "temp" go to ThermostatHelper.setAndReadInt. Its result
     * is then fed into a second call with tempStatus and "temp_status", and that result is stored
     * in temp. sysLockState is built the same way from h_s and sys_lock.
     */
    @Override
    public void applyStatus(JsonNode data) {
        // Logs the raw response so status parsing can be checked against what the device sent.
        Logger.d("kd05p0636 rsp:" + data);
        //电源开关 k_close 取反
        powerOn.setValue(!data.path("k_close").asBoolean(true));
        // 模式选择
        temp.setValue(ThermostatHelper.setAndReadInt(ThermostatHelper.setAndReadInt(data.path("mode").asInt(), mode, data, "temp"), tempStatus, data, "temp_status"));
        // 一键锁键
        keyLock.setValue(data.path("is_key_lock").asBoolean());
        //是否加热
        heating.setValue(data.path("is_heat").asBoolean());
        // A missing next_time falls back to -1, the same value the holder starts with.
        nextTime.setValue(data.path("next_time").asInt(-1));
        // bg_cfg is read as an array and only its element at index 1 is used.
        JsonNode bgCfgData = data.path("bg_cfg");
        if (bgCfgData != null) {
            // If bg_cfg is absent or shorter than two elements, path(1) yields a missing node and
            // asInt() gives 0. The holder's starting value of 35 is then replaced by 0.
            bgCfg.setValue(bgCfgData.path(1).asInt());
        }
        //最低设置点温度 默认是2
        tempSetBottom = data.path("temp_set_bot").asInt(2);
        // 系统锁定状态
        sysLockState.setValue(ThermostatHelper.setAndReadInt(data.path("h_s").asInt(), sysLock, data,"sys_lock"));
        // is_fd 状态 boolean
        fdState.setValue(data.path("is_fd").asBoolean());
    }

    /**
     * Reports false to the base class for this device screen.
     */
    @Override
    public boolean isThermostat() {
        return false;
    }

    /**
     * super.onCreate runs first so that base-class state used below, such as device, is prepared
     * before the views are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false. The root is attached only later by
        // setContentView.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd05p6036, null, false);
        // 依次查找所需视图，缺少任何一个即抛出异常
        LinearLayout bottomSheet = (LinearLayout) ViewFinder.findChildView(root, R.id.bottom_sheet);
        // Each lookup fails fast with a NullPointerException naming the missing resource, so a
        // layout change shows up here and not as a later null access.
        if (bottomSheet == null) throw missingView(root, R.id.bottom_sheet);
        ImageButton buttonAdd = (ImageButton) ViewFinder.findChildView(root, R.id.button_add);
        if (buttonAdd == null) throw missingView(root, R.id.button_add);
        Button buttonLock = (Button) ViewFinder.findChildView(root, R.id.button_lock);
        if (buttonLock == null) throw missingView(root, R.id.button_lock);
        MaterialButton buttonManual = (MaterialButton) ViewFinder.findChildView(root, R.id.button_manual);
        if (buttonManual == null) throw missingView(root, R.id.button_manual);
        MaterialButton buttonPower = (MaterialButton) ViewFinder.findChildView(root, R.id.button_power);
        if (buttonPower == null) throw missingView(root, R.id.button_power);
        ImageButton buttonReduce = (ImageButton) ViewFinder.findChildView(root, R.id.button_reduce);
        if (buttonReduce == null) throw missingView(root, R.id.button_reduce);
        Button buttonSmart = (Button) ViewFinder.findChildView(root, R.id.button_smart);
        if (buttonSmart == null) throw missingView(root, R.id.button_smart);
        ImageView imageHeat = (ImageView) ViewFinder.findChildView(root, R.id.image_heat);
        if (imageHeat == null) throw missingView(root, R.id.image_heat);
        ImageView imageLock = (ImageView) ViewFinder.findChildView(root, R.id.image_lock);
        if (imageLock == null) throw missingView(root, R.id.image_lock);
        ImageView imageModeStatus = (ImageView) ViewFinder.findChildView(root, R.id.image_mode_status);
        if (imageModeStatus == null) throw missingView(root, R.id.image_mode_status);
        ImageView imagePull = (ImageView) ViewFinder.findChildView(root, R.id.image_pull);
        if (imagePull == null) throw missingView(root, R.id.image_pull);
        ImageView imageRing = (ImageView) ViewFinder.findChildView(root, R.id.image_ring);
        if (imageRing == null) throw missingView(root, R.id.image_ring);
        CardView layoutAlarmMsg = (CardView) ViewFinder.findChildView(root, R.id.layout_alarm_msg);
        if (layoutAlarmMsg == null) throw missingView(root, R.id.layout_alarm_msg);
        LinearLayout layoutTargetTemp = (LinearLayout) ViewFinder.findChildView(root, R.id.layout_target_temp);
        if (layoutTargetTemp == null) throw missingView(root, R.id.layout_target_temp);
        LinearLayout layoutTempControl = (LinearLayout) ViewFinder.findChildView(root, R.id.layout_temp_control);
        if (layoutTempControl == null) throw missingView(root, R.id.layout_temp_control);
        LinearLayout layoutView = (LinearLayout) ViewFinder.findChildView(root, R.id.layout_view);
        if (layoutView == null) throw missingView(root, R.id.layout_view);
        TextView textMsg = (TextView) ViewFinder.findChildView(root, R.id.text_msg);
        if (textMsg == null) throw missingView(root, R.id.text_msg);
        TextView textTargetTemp = (TextView) ViewFinder.findChildView(root, R.id.text_target_temp);
        if (textTargetTemp == null) throw missingView(root, R.id.text_target_temp);
        TextView textTargetTips = (TextView) ViewFinder.findChildView(root, R.id.text_target_tips);
        if (textTargetTips == null) throw missingView(root, R.id.text_target_tips);
        TextView textTemp = (TextView) ViewFinder.findChildView(root, R.id.text_temp);
        if (textTemp == null) throw missingView(root, R.id.text_temp);
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(root, R.id.toolbar);
        if (toolbar == null) throw missingView(root, R.id.toolbar);
        // The layout root must be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException.
        CoordinatorLayout coordinator = (CoordinatorLayout) root;
        // The arguments must follow the constructor's parameter order exactly. Several arguments
        // share a type (LinearLayout, TextView, ImageView), so swapping two of them would compile
        // but bind the wrong views.
        binding = new ThermostatLayoutBinding(coordinator, bottomSheet, buttonAdd, buttonLock, buttonManual,
                buttonPower, buttonReduce, buttonSmart, imageHeat, imageLock, imageModeStatus, imagePull,
                imageRing, layoutAlarmMsg, layoutTargetTemp, layoutTempControl, layoutView, textMsg,
                textTargetTemp, textTargetTips, textTemp, toolbar);
        setContentView(coordinator);
        // The title shows the device address, not its name. The name appears in the info dialog
        // instead.
        setTitle(device.address);

        //初始化旋转动画
       rotateAnimator = ObjectAnimator.ofFloat(binding.imageRing, "rotation", 0f, 360f);
        // One full 0–360° turn every 5000 ms at constant speed, repeating forever. Nothing in
        // onCreate starts it.
        rotateAnimator.setDuration(5000); // 设置动画持续时间为5秒
        rotateAnimator.setInterpolator(new LinearInterpolator()); // 设置线性插值器以实现匀速旋转
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 设置无限循环
        // 绑定各个按钮逻辑
        ((ObservableSubscribeProxy) RxViews.clicks(binding.buttonPower)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new ThermostatFunction(this, 0))
                .to(bindLifecycle()))
                .subscribe(new ThermostatActionConsumer(this, 4), ErrorHandlingConsumer.ON_POWER_ERROR);

        // Like the power stream above it, each button stream keeps only the first click in any 300
        // ms window on the main-thread scheduler. For clicks at 0, 100 and 350 ms, the ones at 0
        // and 350 pass. A ThermostatFunction filter with its own code then decides whether the
        // click goes on to the ThermostatActionConsumer action code. bindLifecycle disposes the
        // subscription with the activity.
        RxViews.clicks(binding.buttonReduce)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new ThermostatFunction(this, 3))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 6), ErrorHandlingConsumer.ON_REDUCE_ERROR);

        RxViews.clicks(binding.buttonAdd)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new ThermostatFunction(this, 4))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 7), ErrorHandlingConsumer.ON_ADD_ERROR);

        RxViews.clicks(binding.buttonManual)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new ThermostatFunction(this, 5))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 0), ErrorHandlingConsumer.ON_MANUAL_ERROR);

        // smart
        RxViews.clicks(binding.buttonSmart)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new ThermostatFunction(this, 1))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 1), ErrorHandlingConsumer.ON_SMART_ERROR);

        RxViews.clicks(binding.buttonLock)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new ThermostatFunction(this, 2))
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 2), ErrorHandlingConsumer.ON_LOCK_ERROR);

        // No filter here, so every throttled tap on the pull image reaches action 3.
        RxViews.clicks(binding.imagePull)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 3), ErrorHandlingConsumer.ON_PULL_ERROR);

        // Also unfiltered: every throttled tap on the alarm card reaches action 5.
        RxViews.clicks(binding.layoutAlarmMsg)
                .throttleFirst(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .to(bindLifecycle())
                .subscribe(new ThermostatActionConsumer(this, 5), ErrorHandlingConsumer.ON_ALARM_ERROR);

        // 绑定点击监听器
        binding.layoutTempControl.setOnClickListener(new ThermostatClickListener(this));

        // 根据各状态刷新界面
        ThermostatActionBinder.bindAction(this, 15, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), fdState.asObservable(), ThermostatValueMapper.POWER_FD_VISIBILITY).to(bindLifecycle()));

        // combineLatest emits nothing until each source has emitted at least once. After that it
        // emits on any source change, using the latest value of each. The codes passed to
        // bindAction choose the UI update and are not in source order.
        ThermostatActionBinder.bindAction(this, 22, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), temp.asObservable(), fdState.asObservable(), new ThermostatFunction(this, 8)).to(bindLifecycle()));

        // Joins four holders, including bgCfg, so a change in the bg_cfg element also updates the
        // view bound to code 23.
        ThermostatActionBinder.bindAction(this, 23, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), temp.asObservable(), bgCfg.asObservable(), fdState.asObservable(), ThermostatValueMapper.RANGE_AND_FLAG_GATE).to(bindLifecycle()));

        ThermostatActionBinder.bindAction(this, 24, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), fdState.asObservable(), ThermostatValueMapper.POWER_FD_HEAT).to(bindLifecycle()));

        ThermostatActionBinder.bindAction(this, 25, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), fdState.asObservable(), ThermostatValueMapper.POWER_FD_OFF).to(bindLifecycle()));

        // Code 8 gets the result of POWER_FD_CLICKABLE applied to power and is_fd.
        ThermostatActionBinder.bindAction(this, 8, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), fdState.asObservable(), ThermostatValueMapper.POWER_FD_CLICKABLE).to(bindLifecycle()));

        // map transforms each powerOn value before it reaches code 9. Unlike combineLatest, there
        // is one output per input.
        ThermostatActionBinder.bindAction(this, 9, (ObservableSubscribeProxy) powerOn.asObservable().map(ThermostatValueMapper.COLOR_STATE_FORMATTER).to(bindLifecycle()));
        ThermostatActionBinder.bindAction(this, 10, (ObservableSubscribeProxy) tempStatus.asObservable().map(ThermostatValueMapper.OPTIONAL_VALUE_FORMATTER).to(bindLifecycle()));
        // Holder values are passed to the binder unchanged here and in the lines below.
        ThermostatActionBinder.bindAction(this, 11, (ObservableSubscribeProxy) keyLock.asObservable().to(bindLifecycle()));

        // mode feeds three separate subscriptions (codes 12, 14 and 16), so each mode change runs
        // all three updates.
        ThermostatActionBinder.bindAction(this, 12, (ObservableSubscribeProxy) mode.asObservable().to(bindLifecycle()));
        ThermostatActionBinder.bindAction(this, 13, (ObservableSubscribeProxy) heating.asObservable().to(bindLifecycle()));
        ThermostatActionBinder.bindAction(this, 14, (ObservableSubscribeProxy) mode.asObservable().to(bindLifecycle()));
        ThermostatActionBinder.bindAction(this, 16, (ObservableSubscribeProxy) mode.asObservable().to(bindLifecycle()));
        ThermostatActionBinder.bindAction(this, 17, (ObservableSubscribeProxy) keyLock.asObservable().to(bindLifecycle()));
        // Code 18 depends on power, mode and the sys_lock holder together, through
        // ThermostatFunction code 6.
        ThermostatActionBinder.bindAction(this, 18, (ObservableSubscribeProxy) Observable.combineLatest(powerOn.asObservable(), mode.asObservable(), sysLock.asObservable(), new ThermostatFunction(this, 6)).to(bindLifecycle()));
        ThermostatActionBinder.bindAction(this, 19, (ObservableSubscribeProxy) sysLock.asObservable().to(bindLifecycle()));
        // sysLock feeds two bindings: code 19 with the raw value, and code 20 through
        // ThermostatFunction code 7.
        ThermostatActionBinder.bindAction(this, 20, (ObservableSubscribeProxy) sysLock.asObservable().map(new ThermostatFunction(this, 7)).to(bindLifecycle()));
        ThermostatActionBinder.bindAction(this, 21, (ObservableSubscribeProxy) heating.asObservable().to(bindLifecycle()));
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and the
     * compiler sees that the branch ends.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    /**
     * The menu is inflated before super runs. Returning true shows it whatever the base class
     * returns.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单布局
        getMenuInflater().inflate(R.menu.menu_empty_kd05p0631, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * The animator is cancelled before the base class tears down. The null check keeps a second
     * call, or a call after a failed onCreate, from touching a null animator.
     */
    @Override
    public void onDestroy() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel(); // 停止任何正在运行的动画
            rotateAnimator = null; // 将引用设置为null以帮助垃圾回收
        }
        super.onDestroy();
    }

    /**
     * Only the info item is handled here. Every item, including that one, is also passed to the
     * base class, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Builds a fresh dialog and binding on each selection, so nothing carries over from an
        // earlier opening.
        if (itemId == R.id.select_info_op) {
            InfoDialogBinding dialogBinding = InfoDialogBinding.inflate(LayoutInflater.from(this));
            TextView firstItemView = (TextView) dialogBinding.textItem0;
            firstItemView.setText(device.name);
            // The visibility changes below run after show(). They still take effect because they
            // act on views already inside the dialog's content.
            final BottomSheetColorDialog dialog = new BottomSheetColorDialog(this);
            dialog.setContentView((ScrollView) dialogBinding.root);
            dialog.show();
            // Bit 4 of power_type: for example, 16 gives (16 >> 4) & 1 = 1, so item 7 is visible.
            // Because >> binds tighter than &, the shift happens first. If power_type is absent,
            // asInt() gives 0 and item 7 is hidden.
            boolean isSmartConfig = (statusNode.path("power_type").asInt() >> 4 & 1) == 1;
            ((TextView) dialogBinding.textItem7).setVisibility(isSmartConfig ? View.VISIBLE : View.GONE);
            // Bit 1 of power_type must be 0 for items 2 and 4 to show. A value of 2 hides them,
            // and a value of 0 or an absent key shows them.
            boolean isCustomLock = ((statusNode.path("power_type").asInt() >> 1) & 1) == 0;
            ((TextView) dialogBinding.textItem2).setVisibility(isCustomLock ? View.VISIBLE : View.GONE);
            ((TextView) dialogBinding.textItem4).setVisibility(isCustomLock ? View.VISIBLE : View.GONE);
            ((TextView) dialogBinding.textItem6).setVisibility(View.GONE);
            // Rows 0–9 are each bound to the click code equal to their index. Row 6 is bound too,
            // even though it was hidden just above.
            ThermostatClickBinder.bindClick(this, dialog, 0, (TextView) dialogBinding.textItem0);
            ((TextView) dialogBinding.textItem1).setText(getString(R.string.smart_config));
            // Row 1's layout text was replaced with the smart_config string on the line before it
            // was bound.
            ThermostatClickBinder.bindClick(this, dialog, 1, (TextView) dialogBinding.textItem1);
            ThermostatClickBinder.bindClick(this, dialog, 2, (TextView) dialogBinding.textItem2);
            ThermostatClickBinder.bindClick(this, dialog, 3, (TextView) dialogBinding.textItem3);
            ThermostatClickBinder.bindClick(this, dialog, 4, (TextView) dialogBinding.textItem4);
            ThermostatClickBinder.bindClick(this, dialog, 5, (TextView) dialogBinding.textItem5);
            ThermostatClickBinder.bindClick(this, dialog, 6, (TextView) dialogBinding.textItem6);
            ThermostatClickBinder.bindClick(this, dialog, 7, (TextView) dialogBinding.textItem7);
            ThermostatClickBinder.bindClick(this, dialog, 8, (TextView) dialogBinding.textItem8);
            ThermostatClickBinder.bindClick(this, dialog, 9, (TextView) dialogBinding.textItem9);
            // The cancel row dismisses the dialog through ViewClickBinder with code 24.
            ViewClickBinder.setDismissOnClick(dialog, 24, (TextView) dialogBinding.textCancel);
        }
        return super.onOptionsItemSelected(item);
    }

}
