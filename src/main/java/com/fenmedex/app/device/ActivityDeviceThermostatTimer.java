/*
 * Shows a thermostat's timers as Jackson JsonNode rows, lets the user add or edit them in a detail
 * screen, and posts the whole list through DeviceApi.setPasswordNode. onCreate checks the required
 * views, reads the device and the mode, fan and temperature label arrays from the Intent, and
 * hands the mode and fan names to TimerAdapter. When a device is given, it requests the
 * timer_setV2 configuration through DeviceApi.getConfig, with TimerResultConsumer and
 * TimerActivityCallback handling each stage. openTimerDetail launches the detail screen through
 * resultLauncher, saveTimers posts every row under timer_setV2, and onBackPressed asks before
 * leaving while modified is true.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import app.api.request.DeviceApi;
import app.base.BaseActivity;
import bindings.TimerBinding;
import app.choose.DeviceEntry;
import app.error.WeekLabels;
import app.thermostat.listener.TimerActivityCallback;
import app.thermostat.listener.TimerDialogClickListener;
import app.thermostat.listener.TimerResultConsumer;
import app.timer.detail.TimerSwitchListener;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class ActivityDeviceThermostatTimer extends BaseActivity {

    public static final int ZERO = 0;

    public TimerBinding binding;

    public TimerAdapter adapter;

    public DeviceEntry device;

    /**
     * Label arrays from the Intent. Any of them may be null and is then left out of the detail
     * Intent.
     */
    public String[] modeArray, fanArray, tempArray;

    // 是否发生了修改
    public boolean modified = false;

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. Results go to TimerActivityCallback with selector 0.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new StartActivityForResult(), new TimerActivityCallback(this, 0));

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

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_device_thermostat_timer, null, false);
        // id tracks the view being looked up, so a missing view is named in the exception after
        // the nested checks.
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
                                    recyclerView, toolbar, 1);
                            setContentView(binding.getRoot());

                            // 点击取消
                            binding.buttonCancel.setOnClickListener(v -> finish());
                            // OK posts the current list right away; see saveTimers.
                            binding.buttonOk.setOnClickListener(v -> saveTimers());
                            // -1 requests a new timer, so no row data is sent.
                            binding.imageButtonAdd.setOnClickListener(v -> openTimerDetail(-1));

                            // 获取设备
                            Intent intent = getIntent();
                            device = intent.getParcelableExtra("device");
                            modeArray = intent.getStringArrayExtra("mode_array");
                            fanArray = intent.getStringArrayExtra("fan_array");
                            tempArray = intent.getStringArrayExtra("temp_array");

                            // 设置 Layout
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            adapter = new TimerAdapter();
                            adapter.bindToRecyclerView(binding.recyclerView);

                            // The adapter reads these names while rendering rows. Null arrays make
                            // the mode and fan labels empty.
                            adapter.modeNames = modeArray;
                            adapter.fanNames = fanArray;

                            //监听事件
                            adapter.setOnItemClickListener(new TimerActivityCallback(this, 1));
                            // Row clicks, long clicks and request termination are handled by
                            // TimerActivityCallback instances with selectors 1, 2 and 3.
                            adapter.setOnItemLongClickListener(new TimerActivityCallback(this, 2));

                            // 重新获取定时
                            if (device != null) {
                                // The request names the timer_setV2 key with an empty array, the
                                // same key saveTimers writes. Without a device no request is made
                                // and the list stays empty.
                                ObjectNode params = JsonUtils.newObjectNode();
                                params.set("timer_setV2", JsonUtils.newArrayNode());
                                DeviceApi.getConfig(device.name, params)
                                        .doOnSubscribe(new TimerResultConsumer(this, 0))
                                        .doFinally(new TimerActivityCallback(this, 3))
                                        .to(bindUntilDestroy())
                                        .subscribe(new TimerResultConsumer(this, 1), new TimerResultConsumer(this, 2));
                            }
                            getToolbar().setNavigationIcon(null);
                            return;
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; id holds that view's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void openTimerDetail(int index) {

        Intent intent = new Intent();

        // 跳转类
        Serializable activityName = getIntent().getSerializableExtra("INTENT_KEY_TIMER_CLASS");
        // A caller can choose the detail screen by passing a Class under INTENT_KEY_TIMER_CLASS.
        // Any other value, including none, falls back to ActivityDeviceThermostatTimerDetail.
        if (activityName instanceof Class) {
            intent.setClass(this, (Class) activityName);
        } else {
            intent.setClass(this, ActivityDeviceThermostatTimerDetail.class);
        }

        // 传递列表数据
        intent.putExtra("index", index);
        // Only existing rows carry their JSON; index -1 sends no data.
        if (index != -1) {
            intent.putExtra("data", adapter.getData().get(index).toString());
        }
        // Arrays are added only when present, so the detail screen sees a missing extra rather
        // than a null entry.
        if (modeArray != null) {
            intent.putExtra("mode_array", modeArray);
        }
        if (fanArray != null) {
            intent.putExtra("fan_array", fanArray);
        }
        if (tempArray != null) {
            intent.putExtra("temp_array", tempArray);
        }
        intent.putExtra("device", device);

        // The result goes to the callback registered with resultLauncher, not to onActivityResult.
        resultLauncher.launch(intent, null);
    }

    public final void saveTimers() {
        // Copies every row, in list order, into one array. An empty list sends an empty
        // timer_setV2 array.
        ArrayNode timerSet = JsonUtils.newArrayNode();
        List<JsonNode> dataList = adapter.getData();
        for (int x = 0; x < dataList.size(); x++) {
            timerSet.add(dataList.get(x));
        }
        ObjectNode params = JsonUtils.newObjectNode();
        params.set("timer_setV2", timerSet);
        // Success and error go to TimerResultConsumer selectors 3 and 4.
        DeviceApi.setPasswordNode(device.name, device.remark, params)
                .to(bindUntilDestroy())
                .subscribe(new TimerResultConsumer(this, 3), new TimerResultConsumer(this, 4));
    }

    /**
     * While modified is true, back shows a save prompt instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        // 判断是不是有变更
        if (modified) {
            // The dialog's yes and no buttons are handled by TimerDialogClickListener selectors 1
            // and 0; the activity is not finished here.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.text_configuration_is_modified_save);
            builder.setNegativeButton(getString(R.string.text_no), new TimerDialogClickListener(this, 0));
            builder.setPositiveButton(getString(R.string.text_yes), new TimerDialogClickListener(this, 1));
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Renders one JsonNode per row and looks up mode and fan labels by index in modeNames and
     * fanNames.
     */
    public class TimerAdapter extends BaseQuickAdapter<JsonNode, BaseViewHolder> {

        /** The screen that shows this list. */
        public final ActivityDeviceThermostatTimer activity = ActivityDeviceThermostatTimer.this;

        public String[] modeNames;
        public String[] fanNames;

        public TimerAdapter() {
            super(R.layout.view_recycler_item_timer_v3, null);
        }

        /**
         * path() returns a missing node rather than null for absent keys, so asInt and asBoolean
         * fall back to the given defaults.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, JsonNode item) {
            // 分钟
            int time = item.path("t").asInt(ZERO);
            // 开关电
            boolean k_close = item.path("k_close").asBoolean(true);
            // 定时详情
            String content;
            // More than four fields means a full setting, shown as the power-on text plus mode,
            // temperature and fan. For example, t=75 gives 75/60=1 and 75%60=15, printed as 01:15.
            if (item.size() > 4) {
                String mode = "", temp = "", fan = "";
                if (item.has("mode")) {
                    // An index outside modeNames, including the -1 default, throws
                    // ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException. It
                    // is caught and the label stays empty.
                    int modeIndex = item.path("mode").asInt(-1);
                    if (modeNames != null) {
                        try {
                            mode = modeNames[modeIndex];
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // temp_s text takes precedence over the numeric temp. Each one falls back to 16
                // only when its value cannot be read.
                if (item.has("temp_s")) {
                    temp = String.format("%s℃", item.path("temp_s").asText("16"));
                } else if (item.has("temp")) {
                    temp = String.format("%s℃", item.path("temp").asInt(16));
                }
                if (item.has("fan")) {
                    // An unreadable fan value becomes index 0, the first label. Out-of-range
                    // indexes are caught in the same way as mode.
                    int fanIndex = item.path("fan").asInt(ZERO);
                    if (fanNames != null) {
                        try {
                            fan = fanNames[fanIndex];
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // 内容
                content = String.format("%s %s %s %s %s",
                        String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60),
                        getString(R.string.text_open_power),
                        mode, temp, fan);
            } else {
                // 内容 只有 t k_close
                if (!k_close) {
                    // With four or fewer fields only power is shown. k_close false adds the
                    // restore-last-configuration text, while true or absent shows power-off.
                    content = String.format("%s %s(%s)",
                            String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60),
                            getString(R.string.text_open_power),
                            getString(R.string.text_restore_last_configuration));
                } else {
                    content = String.format("%s %s",
                            String.format(Locale.getDefault(), "%02d:%02d", time / 60, time % 60),
                            getString(R.string.text_close_power));
                }
            }
            helper.setText(R.id.text_action, content);
            // 是否启用
            boolean enable = item.path("enable").asBoolean(false);
            // 星期
            int week = item.path("week").asInt(ZERO);
            // 开启的星期
            boolean[] weekArray = new boolean[7];
            // Bit n of week sets weekArray[n]. For example, week=3 (binary 11) marks indexes 0 and
            // 1; bits above 6 are ignored.
            for (int nBit = 0; nBit < 7; ++nBit) {
                weekArray[nBit] = ((week >> nBit) & 1) != 0;
            }
            // 周期 文本框
            helper.setText(R.id.text_week, WeekLabels.formatLongDays(weekArray));
            // 开启选择框
            helper.setOnCheckedChangeListener(R.id.switch_compat, new TimerSwitchListener(this, helper));
            // The switch listener attached just before replaces the one left from the view's
            // previous item. enable defaults to false, leaving the switch off when absent.
            helper.setChecked(R.id.switch_compat, enable);
        }
    }
}
