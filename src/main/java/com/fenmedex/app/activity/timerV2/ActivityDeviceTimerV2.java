/*
 * Shows the timers stored on one device as a list and lets the user add, edit and save them.
 * onCreate builds the view binding, attaches the click listeners and the adapter, then requests
 * the "timer_setV2" configuration for the device passed in the "device" extra. The list holds one
 * JsonNode per timer, and TimerListAdapter.convert turns each node into an action line, a weekday
 * line and an enable switch. openTimerDetail starts a detail screen through timerLauncher, and
 * saveTimers sends the adapter's current list back to the device under the same key.
 */
package com.fenmedex.app.activity.timerV2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.request.DeviceApi;

import app.base.BaseActivity;

import bindings.TimerBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.error.WeekLabels;

import app.choose.DeviceEntry;

import presenter.DevicePresenter;

import app.device.thermostat2.DeviceTypeRegistry;

import app.timer.detail.FanOption;
import app.timer.detail.ItemTypePredicate;
import app.timer.detail.ModeSelectListener;
import app.timer.detail.OptionalUtils;
import app.timer.detail.TimerClickListener;
import app.timer.detail.TimerConsumer;
import app.timer.detail.TimerDialogClickListener;
import app.timer.detail.TimerModeOption;
import app.timer.detail.TimerResultListener;
import app.timer.detail.TimerSwitchListener;

import viewbinding.ViewFinder;

public class ActivityDeviceTimerV2 extends BaseActivity {


    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the activity is started; results from the detail screen reach TimerResultListener
     * with selector 0.
     */
    public final ActivityResultLauncher<Intent> timerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new TimerResultListener(this, 0));
    /**
     * Read from the "device" extra in onCreate; its name and remark address the device in the
     * config requests, and its type selects the presenter that supplies mode, fan and swing
     * options.
     */
    public DeviceEntry device;
    public TimerBinding binding;
    /**
     * Owns the list of timer JsonNodes; saveTimers and openTimerDetail read that list directly, so
     * its positions are the indexes passed to the detail screen.
     */
    public TimerListAdapter adapter;
    /**
     * Whether the timer configuration was modified by the user
     */
    public boolean modified = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_timer_v2, null, false);
        // missingId is advanced before each lookup, so if a view is absent the exception after the
        // nested checks names the first missing one; for example a layout without image_button_add
        // reports that ID rather than recycler_view.
        int missingId = R.id.button_cancel;
        Button buttonCancel = (Button) ViewFinder.findChildViewById(view, R.id.button_cancel);
        if (buttonCancel != null) {
            missingId = R.id.button_ok;
            Button buttonOk = (Button) ViewFinder.findChildViewById(view, R.id.button_ok);
            if (buttonOk != null) {
                missingId = R.id.image_button_add;
                ImageButton imageButtonAdd = (ImageButton) ViewFinder.findChildViewById(view, R.id.image_button_add);
                if (imageButtonAdd != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {

                            binding = new TimerBinding((LinearLayout) view, buttonCancel, buttonOk,
                                    imageButtonAdd, recyclerView, toolbar, 2);

                            setContentView(binding.getRoot());

                            // The three buttons share one listener class and are told apart only
                            // by the integer selector passed with this activity.
                            binding.buttonCancel.setOnClickListener(new TimerClickListener(this, 0));
                            binding.buttonOk.setOnClickListener(new TimerClickListener(this, 1));
                            binding.imageButtonAdd.setOnClickListener(new TimerClickListener(this, 2));

                            device = getIntent().getParcelableExtra("device");

                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            adapter = new TimerListAdapter(this);
                            adapter.bindToRecyclerView(binding.recyclerView);
                            // timerProvider must be set before any row is bound, because convert
                            // calls it for mode, fan and swing labels.
                            adapter.timerProvider = DeviceTypeRegistry.getTypeById(device.type).createPresenter(device);
                            adapter.setOnItemClickListener(new TimerResultListener(this, 1));
                            adapter.setOnItemLongClickListener(new TimerResultListener(this, 2));

                            // Download configuration from device
                            if (device != null) {

                                // The request payload carries "timer_setV2" with an empty array,
                                // the same key saveTimers later writes the full list under.
                                ObjectNode payload = JsonUtils.newObjectNode();
                                payload.set("timer_setV2", JsonUtils.newArrayNode());

                                // Results and errors go to separate TimerConsumer selectors (1 and
                                // 2), while selector 0 runs on subscribe and TimerResultListener 3
                                // runs once the request ends either way.
                                DeviceApi.getConfig(device.name, payload)
                                        .doOnSubscribe(new TimerConsumer(this, 0))
                                        .doFinally(new TimerResultListener(this, 3))
                                        .to(bindUntilDestroy())
                                        .subscribe(new TimerConsumer(this, 1)
                                                , new TimerConsumer(this, 2));
                            }

                            // Hide back navigation icon
                            getToolbar().setNavigationIcon(null);
                            // Returning here skips the exception below, which is reached only when
                            // one of the five required views was not found.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes the user is asked whether to save; otherwise the default back
        // behavior runs.
        if (modified) {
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
     * 打开定时器详情 Intent
     *
     * @param index 定时器在列表中的位置，如果index==-1则是添加事件，否则是编辑操作
     */
    public final void openTimerDetail(int index) {

        Intent intent = new Intent();
        Serializable timerClass = getIntent().getSerializableExtra("INTENT_KEY_TIMER_CLASS");
        if (timerClass instanceof Class) {
            intent.setClass(this, (Class) timerClass);
        } else {
            intent.setClass(this, ActivityDeviceTimerV2Detail.class);
        }

        intent.putExtra("index", index);
        if (index != -1) {
            // An existing timer is sent as its JSON text, which the detail screen parses back into
            // a node.
            intent.putExtra("data", adapter.getData().get(index).toString());
        }
        // Both limits default to -1 when the caller gave none, and the detail screen shows its
        // temperature row only when both are positive.
        intent.putExtra("temp_min", getIntent().getIntExtra("temp_min", -1));
        intent.putExtra("temp_max", getIntent().getIntExtra("temp_max", -1));
        intent.putExtra("device", device);
        timerLauncher.launch(intent, null);

    }

    /**
     * Copies each adapter entry in list order into a new array, so the device receives the timers
     * in the order they are displayed.
     */
    public final void saveTimers() {

        ArrayNode timerArray = JsonUtils.newArrayNode();
        List<JsonNode> timers = adapter.getData();

        for (int i = 0; i < timers.size(); i++) {
            timerArray.add(timers.get(i));
        }

        ObjectNode payload = JsonUtils.newObjectNode();
        payload.set("timer_setV2", timerArray);

        // The write is addressed by the device's name and remark; the stored list is replaced by
        // this array, and TimerConsumer selectors 3 and 4 take the response and the error.
        DeviceApi.setPasswordNode(device.name, device.remark, payload)
                .to(bindUntilDestroy())
                .subscribe(new TimerConsumer(this, 3),
                        new TimerConsumer(this, 4));

    }

    /**
     * Renders one timer node per row from the fields t, k_close, mode, temp_s or temp, fan, bf,
     * week and enable.
     */
    public class TimerListAdapter extends BaseQuickAdapter<JsonNode, BaseViewHolder> {

        /** The screen that shows this list. */
        public final ActivityDeviceTimerV2 activity = ActivityDeviceTimerV2.this;

        public final Context context;
        public DevicePresenter timerProvider;

        public TimerListAdapter(Context context) {
            super(R.layout.view_recycler_item_timer_list, null);
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder helper, JsonNode item) {

            // Timer time
            int minutes = item.path("t").asInt(0);
            // t holds minutes since midnight; for example t = 90 gives 90 / 60 = 1 and 90 % 60 =
            // 30, shown as "01:30".
            String timeStr = String.format(Locale.getDefault(), "%02d:%02d", minutes / 60, minutes % 60);

            // Power status
            boolean powerState = !item.path("k_close").asBoolean(true);
            String action;
            // The field count is checked before the power state, so an entry with more than four
            // fields always gets the full power-on line with its settings, and shorter entries
            // fall to the on or off lines below.
            if (item.size() > 4) {

                String modeStr = "";
                String tempStr = "";
                String fanStr = "";
                String swingStr = "";
                TimerModeOption modeOption = null;

                // Mode
                if (item.has("mode")) {
                    int mode = item.path("mode").asInt(-1);
                    Optional<TimerModeOption> option = ((List) OptionalUtils.orEmptyList(timerProvider.modeOptions(context)))
                            .stream()
                            .filter(new ItemTypePredicate(mode, 0))
                            .findFirst();
                    // An unknown mode leaves the label empty, and null is passed to fanOptions and
                    // swingOptions below.
                    modeOption = option.orElse(null);
                    if (modeOption != null) {
                        modeStr = modeOption.label;
                    }
                }

                // Temper
                if (item.has("temp_s")) {
                    // temp_s is shown as stored text and takes precedence over the integer temp;
                    // for example temp_s "25.5" gives "25.5℃", while a node with only temp 24
                    // gives "24℃".
                    tempStr = String.format("%s℃", item.path("temp_s").asText("16"));
                } else if (item.has("temp")) {
                    tempStr = String.format("%s℃", item.path("temp").asInt(16));
                }

                // Fan
                if (item.has("fan")) {
                    int fan = item.path("fan").asInt(0);
                    // Fan choices depend on the mode found above, so the same fan value can get a
                    // different label under another mode.
                    Optional<FanOption> option = ((List) OptionalUtils.orEmptyList(timerProvider.fanOptions(context, modeOption)))
                            .stream()
                            .filter(new ItemTypePredicate(fan, 1))
                            .findFirst();
                    // A fan value with no matching option falls back to an option with an empty
                    // label, leaving that slot blank.
                    fanStr = option.orElse(new FanOption(fan, "")).label;
                }

                // Swing mode
                if (item.has("bf")) {
                    int swing = item.path("bf").asInt();
                    Optional<ModeSelectListener> option = ((List) OptionalUtils.orEmptyList(timerProvider.swingOptions(context, modeOption)))
                            .stream()
                            .filter(new ItemTypePredicate(swing, 2))
                            .findFirst();
                    // An unmatched swing value likewise produces an empty label rather than
                    // failing.
                    swingStr = option.orElse(new ModeSelectListener(swing, "")).label;
                }

                // All six slots are always printed, so settings that are absent leave extra spaces
                // in the line.
                action = String.format("%s %s %s %s %s %s", timeStr,
                        ActivityDeviceTimerV2.this.getString(R.string.text_open_power), modeStr, tempStr, fanStr, swingStr);
            } else if (powerState) {
                action = String.format("%s %s(%s)", timeStr, ActivityDeviceTimerV2.this.getString(R.string.text_open_power),
                        ActivityDeviceTimerV2.this.getString(R.string.text_restore_last_configuration));
            } else {
                action = String.format("%s %s", timeStr, ActivityDeviceTimerV2.this.getString(R.string.text_close_power));
            }
            helper.setText(R.id.text_action, action);

            int weeks = item.path("week").asInt(0);
            boolean[] days = new boolean[7];
            // week is a bit mask with bit i meaning day i; for example week = 5 (binary 101) marks
            // days 0 and 2.
            for (int i = 0; i < 7; i++) {
                days[i] = ((weeks >> i) & 1) != 0;
            }

            helper.setText(R.id.text_week, WeekLabels.formatLongDays(days));
            // The listener is attached before setChecked, so when the checked state changes here
            // it is this row's listener that receives the change.
            helper.setOnCheckedChangeListener(R.id.switch_compat, new TimerSwitchListener(this, helper));
            helper.setChecked(R.id.switch_compat, item.path("enable").asBoolean(false));

        }

    }

}
