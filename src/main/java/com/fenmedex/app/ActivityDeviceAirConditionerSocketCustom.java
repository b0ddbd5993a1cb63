/*
 * Shows a twelve-button custom remote for an air-conditioner socket device and sends the commands
 * its buttons trigger. onCreate binds the layout, gives every button a click and a long-click
 * listener that carry its zero-based index, reads the device from the launching intent and loads a
 * click sound. While the screen is resumed it polls the device every 4 seconds, plus whenever a
 * value is pushed into ticker, and passes results to SocketCustomConsumer. Polling stops at
 * onPause. sendCommand plays optional sound and vibration, adds the device's remark to the command
 * under p_w, then posts it with the device name and remark.
 */
package com.fenmedex.app;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.appbar.MaterialToolbar;
import app.api.request.DeviceApi;
import app.base.BaseActivity;
import app.binding2.ThermostatKd5p5Binding;
import app.choose.DeviceEntry;
import action.ActionMapper;
import app.dialog.SnackbarHelper;
import app.error.SettingsPrefs;
import com.jaeger.library.StatusBarUtil;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import autodispose2.SingleSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.subjects.PublishSubject;
import transform.ResultHandlers;
import util.ActivityHelper;
import util.LifecycleBinder;
import viewbinding.ViewFinder;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceAirConditionerSocketCustom extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Set in onResume and cleared in onPause, so it is non-null only while a polling chain is
     * live. It is merged with the 4-second interval, so a value pushed into it triggers an extra
     * poll at once.
     */
    public @Nullable PublishSubject<Long> ticker;
    public DeviceEntry device;
    public ThermostatKd5p5Binding binding;//布局中所有按钮的引用
    /**
     * onCreate replaces this with a read-only list ordered button1 to button12, so index i is
     * button i+1 and matches the position given to that button's listeners.
     */
    public List<Button> buttons = new ArrayList<>();
    /**
     * Created in onCreate and released in onDestroy. soundId is the handle returned by load, and
     * sendCommand plays it.
     */
    public SoundPool soundPool;
    public int soundId;
    public LinearLayout layoutLearning,layoutSuccess,layoutFault;
    public androidx.appcompat.app.AlertDialog learningDialog;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_air_conditioner_socket_custom, null, false);
        // missingId always holds the id being looked up. If any lookup returns null, control falls
        // through to the end and the exception names the first missing view. Lookups run in
        // resource-name order: button1, button10, button11, button12, then button2 to button9.
        int missingId = R.id.button1;
        Button button1 = (Button) ViewFinder.findChildViewById(view, R.id.button1);
        if (button1 != null) {
            missingId = R.id.button10;
            Button button10 = (Button) ViewFinder.findChildViewById(view, R.id.button10);
            if (button10 != null) {
                missingId = R.id.button11;
                Button button11 = (Button) ViewFinder.findChildViewById(view, R.id.button11);
                if (button11 != null) {
                    missingId = R.id.button12;
                    Button button12 = (Button) ViewFinder.findChildViewById(view, R.id.button12);
                    if (button12 != null) {
                        missingId = R.id.button2;
                        Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.button2);
                        if (button2 != null) {
                            missingId = R.id.button3;
                            Button button3 = (Button) ViewFinder.findChildViewById(view, R.id.button3);
                            if (button3 != null) {
                                missingId = R.id.button4;
                                Button button4 = (Button) ViewFinder.findChildViewById(view, R.id.button4);
                                if (button4 != null) {
                                    missingId = R.id.button5;
                                    Button button5 = (Button) ViewFinder.findChildViewById(view, R.id.button5);
                                    if (button5 != null) {
                                        missingId = R.id.button6;
                                        Button button6 = (Button) ViewFinder.findChildViewById(view, R.id.button6);
                                        if (button6 != null) {
                                            missingId = R.id.button7;
                                            Button button7 = (Button) ViewFinder.findChildViewById(view, R.id.button7);
                                            if (button7 != null) {
                                                missingId = R.id.button8;
                                                Button button8 = (Button) ViewFinder.findChildViewById(view, R.id.button8);
                                                if (button8 != null) {
                                                    missingId = R.id.button9;
                                                    Button button9 = (Button) ViewFinder.findChildViewById(view, R.id.button9);
                                                    if (button9 != null) {
                                                        // The inflated root is used both as the binding's
                                                        // root and as rootLayout, which the info popup
                                                        // anchors to.
                                                        LinearLayout layout = (LinearLayout) view;
                                                        missingId = R.id.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            binding = new ThermostatKd5p5Binding(layout, button1, button10,
                                                                    button11, button12, button2, button3, button4,
                                                                    button5, button6, button7, button8, button9,
                                                                    layout, toolbar);
                                                            setContentView(binding.getRoot());
                                                            // 将按钮加入列表，通过循环来设置点击事件
                                                            Button[] buttonArray = {
                                                                    (Button) binding.button1, (Button) binding.button2,
                                                                    (Button) binding.button3, (Button) binding.button4,
                                                                    (Button) binding.button5, (Button) binding.button6,
                                                                    (Button) binding.button7, (Button) binding.button8,
                                                                    (Button) binding.button9, (Button) binding.button10,
                                                                    (Button) binding.button11, (Button) binding.button12
                                                            };
                                                            // The buttons are copied into a fresh list and
                                                            // wrapped read-only, so no later code can add or
                                                            // remove buttons and each index stays tied to its
                                                            // button.
                                                            List<Button> list = new ArrayList<>(buttonArray.length);
                                                            for (Button button : buttonArray) {
                                                                list.add(Objects.requireNonNull(button));
                                                            }
                                                            buttons = Collections.unmodifiableList(list);

                                                            for (int i = 0; i < buttons.size(); i++) {
                                                                final int position = i; // 捕获当前索引
                                                                // 设置单击事件
                                                                buttons.get(position).setOnClickListener(new RowClickListener(this,position));
                                                                // 设置长按事件
                                                                buttons.get(position).setOnLongClickListener(new SocketCustomLongClickListener(this,position));
                                                            }
                                                            // Taken from the launching intent's device extra.
                                                            // sendCommand and the info popup both read its name
                                                            // and remark without a null check, so the extra must
                                                            // be present.
                                                            device = getIntent().getParcelableExtra("device");
                                                            // Up to 10 streams can play at once, so rapid taps
                                                            // can overlap their click sounds.
                                                            soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);//SoundPool用于播放短音频
                                                            soundId = soundPool.load(this, R.raw.click, 1);//加载短音频文件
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
        // Reached only when a lookup failed. getResourceName turns the id into its full
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the info item opens the bottom popup. Every item, including this one, is still
        // passed to super afterwards.
        if (id == R.id.select_info_op) {
            // 加载底部菜单布局
            View popupView = View.inflate(this, R.layout.view_pop_menu_device_simple, null);
            TextView textSn = popupView.findViewById(R.id.textSn);
            TextView textCancel = popupView.findViewById(R.id.textCancel);

            // 创建 PopupWindow
            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
            PopupUtils.setTransparentBackground(popupWindow);
            // 设置 PopupWindow 的位置
            View rootView = (LinearLayout) binding.rootLayout;
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            popupWindow.setOutsideTouchable(true);

            // Dims the activity window to half alpha while the popup is up. The popup's dismiss
            // listener is registered just below.
            ActivityHelper.setBackgroundAlpha(this, 0.5f);


            // The first row shows the device name. Tapping it goes to DialogButtonClickListener
            // with this popup, while the cancel row goes to PopupDismissListener2.
            textSn.setText(device.name);
            // 监听 PopupWindow 的消失事件
            popupWindow.setOnDismissListener(dismissListener);
            // 设置按钮的点击事件
            textSn.setOnClickListener(new DialogButtonClickListener(this,popupWindow));
            textCancel.setOnClickListener(new PopupDismissListener2(popupWindow, 0));

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A single instance built with the activity and reused by every popup opened from the menu.
     */
    public PopupWindow.OnDismissListener dismissListener = new PopupDismissListener(this, 0);

    //按钮点击事件执行的方法
    public final void sendCommand(JSONObject obj_p_w){
        // Sound and vibration are each gated by their own setting, and both settings are read on
        // every call, so a change applies to the next tap.
        if (SettingsPrefs.isSoundEnabled()) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);// 播放短音频
        }
        if (SettingsPrefs.isVibrateEnabled()) {
            // 震动反馈
            View v=getWindow().getDecorView();
            // The two flags make the vibration fire even when the view or the system has haptic
            // feedback turned off. The app setting checked above is the only gate.
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);//按键反馈震动
        }
        // The device's remark is written into the command under key p_w. If the put fails, the
        // error is shown in a snackbar and nothing is sent.
        try {
            obj_p_w.put("p_w",device.remark);
        } catch (JSONException e) {
            e.printStackTrace();
            SnackbarHelper.showInActivity(this, e.getLocalizedMessage());
            return;
        }
        //创建请求
        Single request=DeviceApi.setPasswordLegacy(device.name,device.remark,obj_p_w);
        //发送指令
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(request))
                .subscribe(new SocketCustomConsumer(this,2), new SocketCustomConsumer(this,3));
    }



    @Override
    public void onResume() {
        super.onResume();
        //组合 生成的 JObject对象
        JSONObject obj_p_w = new JSONObject(new SelfDefIndexMap(this));
        // Each resume builds a fresh subject and a query object from SelfDefIndexMap. The subject
        // is merged with an interval that fires at 0 ms and then every 4000 ms, and each tick
        // drives ActionMapper. switchMap drops a pending query when a new tick arrives, so at most
        // one query is in flight. Results are mapped and filtered by ResultHandlers, disposed at
        // ON_PAUSE, and delivered to SocketCustomConsumer codes 0 and 1.
        PublishSubject<Long> ticker = PublishSubject.create();
        ((ObservableSubscribeProxy) Observable.merge(ticker, Observable.interval(0, 4000, TimeUnit.MILLISECONDS))
            .switchMap(new ActionMapper(this, obj_p_w))
            .map(ResultHandlers.RESULT_MAPPER)
            .filter(ResultHandlers.RESULT_FILTER)
            .to(LifecycleBinder.bindUntil(this, Lifecycle.Event.ON_PAUSE)))
            .subscribe(new SocketCustomConsumer(this,0), new SocketCustomConsumer(this,1));
        // The field is assigned only after the subscription exists, so a value pushed into it
        // reaches a live chain.
        this.ticker = ticker;
    }



    @Override
    public void onPause() {
        // Cleared on pause, so readers of the field see null until the next onResume creates a new
        // subject.
        this.ticker = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Frees the loaded click sound. soundPool cannot play anything after this.
        soundPool.release();
        super.onDestroy();
    }


}
