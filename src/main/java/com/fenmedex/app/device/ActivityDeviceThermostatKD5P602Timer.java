/*
 * Shows one device's thermostat timers as JSONObject rows and lets the user add or edit them in a
 * detail screen. onCreate first checks that every required view exists. It then reads the device,
 * the mode labels and the temperature bounds from the launching Intent. When a device is given, it
 * requests the remote configuration through DeviceApi.getConfigLegacy, with TimerCallback and
 * TimerItemListener instances handling start, termination, success and error. Taps on a row or the
 * add button call openTimerDetail, which starts the detail screen with request code 177.
 * onActivityResult parses the returned JSON and either appends it or replaces the row at the
 * returned index.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.MaterialToolbar;
import app.api.request.DeviceApi;
import app.base.BaseActivity;
import bindings.TimerBinding;
import app.choose.DeviceEntry;
import app.error.WeekLabels;
import app.thermostat.listener.TimerCallback;
import app.thermostat.listener.TimerDefaultParams;
import app.thermostat.listener.TimerItemListener;
import app.thermostat.listener.TimerListener;
import app.timer.detail.TimerSwitchListener;
import com.fenmedex.uehome.R;
import com.jaeger.library.StatusBarUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDeviceThermostatKD5P602Timer extends BaseActivity {

    public static final int ZERO = 0;
    public static final int DEFAULT_VALUE = ZERO;

    public TimerBinding binding;

    public KD5P602TimerAdapter adapter;

    public DeviceEntry device;

    /**
     * Temperature bounds taken from the Intent, or -1 when an extra is absent. They are forwarded
     * unchanged to the detail screen, which shows its temperature row only when neither bound is
     * -1.
     */
    public int tempMin, tempMax;

    /**
     * Mode labels forwarded to the detail screen; null when the launcher supplied none, which
     * keeps the detail screen's mode row from being set up.
     */
    public String[] modeArray;

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, ZERO, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_kd5p602_timer, null, false);
        // id is moved forward before each lookup, so if any required view is missing, the
        // exception after the nested checks names the first one that was not found.
        int id = R.id.button_cancel;
        Button buttonCancel = (Button) ViewFinder.findChildViewById(rootView, R.id.button_cancel);
        if (buttonCancel != null) {
            id = R.id.button_ok;
            Button buttonOk = (Button) ViewFinder.findChildViewById(rootView, R.id.button_ok);
            if (buttonOk != null) {
                id = R.id.image_button_add;
                ImageButton imageButtonAdd = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.image_button_add);
                if (imageButtonAdd != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new TimerBinding((LinearLayout) rootView, buttonCancel, buttonOk, imageButtonAdd,
                                    recyclerView, toolbar, 0);
                            setContentView(binding.getRoot());

                            // 监听事件
                            binding.buttonCancel.setOnClickListener((v) -> finish());
                            // Confirm and long-press handling are delegated to listener objects
                            // that receive this activity and a selector number.
                            binding.buttonOk.setOnClickListener(new TimerListener(this, 1));

                            // -1 marks a new timer: openTimerDetail then sends no data extra, and
                            // the returned entry is appended instead of replacing a row.
                            binding.imageButtonAdd.setOnClickListener(v -> openTimerDetail(-1));

                            // 获取设备
                            Intent intent = getIntent();
                            device = intent.getParcelableExtra("device");
                            modeArray = intent.getStringArrayExtra("mode_array");
                            // -1 is the value used when the extra is absent; both bounds are
                            // passed on as they are.
                            tempMin = intent.getIntExtra("temp_min", -1);
                            tempMax = intent.getIntExtra("temp_max", -1);

                            // 设置 Layout
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            adapter = new KD5P602TimerAdapter();
                            adapter.bindToRecyclerView(binding.recyclerView);

                            // 监听事件
                            adapter.setOnItemClickListener((adapter, view, position) -> openTimerDetail(position));
                            // Row clicks pass the click position straight to openTimerDetail as a
                            // list index, so it must match adapter.getData(). Long clicks go to
                            // TimerItemListener with selector 1.
                            adapter.setOnItemLongClickListener(new TimerItemListener(this, 1));

                            // 获取定时
                            if (device != null) {
                                // 提交参数获取远程配置
                                JSONObject params = new JSONObject(new TimerDefaultParams(this));
                                // Without a device no request is made and the list stays empty.
                                // The request is subscribed with separate handlers for
                                // subscription start, termination, success and error.
                                DeviceApi.getConfigLegacy(device.name, params)
                                        .doOnSubscribe(new TimerCallback(this, 0))
                                        .doFinally(new TimerItemListener(this, 2))
                                        .to(bindUntilDestroy())
                                        .subscribe(new TimerCallback(this, 1), new TimerCallback(this, 2));
                            }
                            getToolbar().setNavigationIcon(null);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup failed; id holds that view's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 跳转到设置的页面
     *
     * @param index index
     */
    public final void openTimerDetail(int index) {
        Intent intent = new Intent();

        intent.setClass(this, ActivityDeviceThermostatKD5P602TimerDetail.class);

        intent.putExtra("index", index);
        // Existing rows are serialized with JSONObject.toString so the detail screen can rebuild
        // them. New timers send no data, and the detail screen then starts from an empty object.
        if (index != -1) {
            intent.putExtra("data", adapter.getData().get(index).toString());
        }
        intent.putExtra("mode_array", modeArray);
        intent.putExtra("temp_min", tempMin);
        intent.putExtra("temp_max", tempMax);

        // 177 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 177);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断是否编辑成功
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only a successful result that carries an Intent and answers request 177 is applied;
            // a cancelled result leaves the list untouched.
            if (requestCode == 177) {

                String jsonString = data.getStringExtra("data");
                int index = data.getIntExtra("index", -1);

                try {
                    // An empty or missing data string is ignored. Malformed JSON is logged and
                    // also leaves the list unchanged.
                    if (!TextUtils.isEmpty(jsonString)) {
                        JSONObject timer = new JSONObject(jsonString);
                        // 新增,设置
                        if (index == -1) {
                            // -1 appends a new row. Any other index replaces that row, so it must
                            // still be valid in the current data.
                            adapter.addData(timer);
                        } else {
                            adapter.setData(index, timer);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Renders one JSONObject timer per row with the view_recycler_item_timer_v3 layout and starts
     * with no data.
     */
    public class KD5P602TimerAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

        public KD5P602TimerAdapter() {
            super(R.layout.view_recycler_item_timer_v3, null);
        }

        /**
         * Called for each row. Builds the action line, the weekday line and the switch state from
         * the entry; a missing enable key leaves the switch off.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, JSONObject item) {
            // 分钟
            int time = item.optInt("t", ZERO);
            // 开关电
            boolean k_close = item.optBoolean("k_close", true);
            // 定时详情
            String content;
            // More than four keys means the entry carries mode or temperature fields, so the line
            // shows mode and temperature. Otherwise it shows only power on or off. For example,
            // t=485 gives 485/60=8 and 485%60=5, printed as 08:05.
            if (item.length() > 4) {
                int modeIndex = -1;
                String temp = "";
                String mode = "";
                if (item.has("mode")) {
                    modeIndex = item.optInt("mode", modeIndex);
                    // Mode indexes 0 to 4 map to fixed labels. Any other value, or a missing mode
                    // key, leaves the label empty.
                    if (modeIndex == 0) {
                        mode = "恒温";
                    } else if (modeIndex == 1) {
                        mode = "智能";
                    } else if (modeIndex == 2) {
                        mode = "外出";
                    } else if (modeIndex == 3) {
                        mode = "节能";
                    } else if (modeIndex == 4) {
                        mode = "舒适";
                    }
                }
                if (item.has("temp")) {
                    // The temperature falls back to 16 when the key does not hold an integer.
                    temp = String.format("%s℃", item.optInt("temp", 16));
                }
                // 内容
                content = String.format("%s %s %s", String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60), mode, temp);
            } else {
                // 内容 只有 t k_close
                if (!k_close) {
                    // k_close defaults to true, so a missing key shows the power-off text and only
                    // an explicit false shows power-on.
                    content = String.format("%s %s", String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60), getString(R.string.text_open_power));
                } else {
                    content = String.format("%s %s", String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60), getString(R.string.text_close_power));
                }
            }

            // 设置内容
            helper.setText(R.id.text_action, content);

            // 星期
            int week = item.optInt("week",0);
            // 开启的星期
            boolean[] weekArray = new boolean[7];
            // Bit n of week sets weekArray[n]. For example, week=5 (binary 101) marks indexes 0
            // and 2; bits above 6 are ignored, and 0 marks no day.
            for (int nBit = 0; nBit < 7; ++nBit) {
                weekArray[nBit] = (week >> nBit & 1) != 0;
            }
            helper.setText(R.id.text_week, WeekLabels.formatLongDays(weekArray));

            // 开启选择框
            helper.setOnCheckedChangeListener(R.id.switch_compat,new TimerSwitchListener(this, helper));
            // 开启状态
            helper.setChecked(R.id.switch_compat, item.optBoolean("enable"));
        }
    }
}
