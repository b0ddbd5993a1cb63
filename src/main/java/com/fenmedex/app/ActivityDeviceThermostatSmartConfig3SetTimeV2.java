/*
 * Edits a thermostat's list of timed entries for one configuration group and sends the list to the
 * device. Each entry is one int: the low byte holds an action or temperature, bits 8-15 hold a
 * start half-hour slot and bits 16-23 an end slot. TimerEntry turns that int into display text,
 * and TimerAdapter shows the shared timers list as swipe rows. One popup, built in onCreate,
 * serves both adding and editing: the add buttons and row taps set customTemp and editIndex and
 * choose which pickers show, then confirmListener validates the picked times against previousEnd
 * and nextStart and appends or replaces an entry. Day checkboxes fold into weekMask, which travels
 * with the entries in the arrays built for pushSetting and sendTimerSettings.
 */
package com.fenmedex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.fenmedex.app.widget.CustomHorizontalPicker;
import com.fenmedex.uehome.R;
import com.wefika.horizontalpicker.HorizontalPicker;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import app.api.request.DeviceApi;
import app.api.request.SmartCfgDtlIndexParams;
import app.api.request.SmartCfgDtlParams;
import app.base.BaseActivity;
import app.binding2.ThermostatKd5p5Binding;
import app.error.WeekLabels;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import util.ActivityHelper;
import week.WeekMaskBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the editing state that every listener reads and writes directly: the timers list, the
 * popup's picker views, the slot bounds previousEnd and nextStart, and the week mask.
 */
public class ActivityDeviceThermostatSmartConfig3SetTimeV2 extends BaseActivity {
    //是否是自定义温度
    public boolean customTemp = true;
    //温度上限
    public int tempLimit;
    /**
     * Device serial from the "sn" extra, used as the target of the get and set requests and of
     * setSmartConfig.
     */
    public String deviceSn;
    /**
     * Taken from the "p_w" extra and sent with both set paths, but not with the get request in
     * onCreate.
     */
    public String password;
    /**
     * From the "mode" extra, default 0, and passed to the get request and to both set paths.
     */
    public int mode;
    /**
     * From the "group_id" extra, default -1, and read only by the initial get request.
     */
    public int groupId;
    //前一个时间段的结束时间
    public int previousEnd = 0;
    //后一个时间段的开始时间
    public int nextStart = 0b110000;
    /**
     * Zero base onto which the add handlers OR the action and the start and end fields.
     */
    public static final int DEFAULT_VALUE = 0b0000000000000000;
    //初始周状态
    public int weekMask = 0x80;
    /**
     * 正在编辑的位置，等于列表长度时为新增
     */
    public int editIndex;
    /**
     * The adapter holds this same list object as items, so a row's delete changes what
     * collectTimerValues returns.
     */
    public ArrayList<TimerEntry> timers;

    /**
     * 时间标签列表
     */
    public String[] timeLabels;
    /**
     * 列表适配器
     */
    public TimerAdapter adapter;

    /**
     * A single popup reused by every add and edit flow, created focusable so it takes key input.
     */
    public PopupWindow popup;

    /**
     * Caption switched between the temperature and power-state titles by each handler that opens
     * the popup.
     */
    public TextView titleView;
    /**
     * Hour pickers run 0..23 and minute pickers 0..5; confirmListener combines each pair into a
     * half-hour slot.
     */
    public NumberPicker startHourPicker;
    public NumberPicker startMinutePicker;
    public NumberPicker endHourPicker;
    public NumberPicker endMinutePicker;

    /**
     * Holds the strings "16" to tempLimit; confirmListener parses the selected one as the
     * temperature.
     */
    public CustomHorizontalPicker tempPicker;
    /**
     * Shown only when the temperature-only variant of the popup is open.
     */
    public TextView powerOffView;
    //提示
    public TextView pickerMessageView;

    /**
     * Inflated in onCreate; supplies the day boxes, the title text, the buttons and the list view.
     */
    public ThermostatKd5p5Binding binding;

    /**
     * 日期勾选集合
     */
    public List<CheckBox> dayBoxes = new ArrayList<>();

    /**
     * NumberPicker 数字格式化
     */
    public NumberPicker.Formatter pickerFormatter = PickerValueFormatter.twoDigitPadFormatter;

    /**
     * timers and timeLabels are set before the get request is issued, and all popup views are
     * looked up before onCreate returns, which is before any click can reach the listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThermostatKd5p5Binding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        timers = new ArrayList<>();
        // Indexed by slot number; fillDisplay reads both the start and end slots, so the array
        // needs an entry at 48 whenever an end falls at midnight.
        timeLabels = getResources().getStringArray(R.array.smart_config_time);
        // Replaces the empty list from the field initializer with an unmodifiable list in box
        // order 0 to 6.
        dayBoxes = List.of(
                binding.dayBox0,
                binding.dayBox1,
                binding.dayBox2,
                binding.dayBox3,
                binding.dayBox4,
                binding.dayBox5,
                binding.dayBox6
        );
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        (binding.titleText).setText(title);
        tempLimit = intent.getIntExtra("tempLimit", 30);
        deviceSn = intent.getStringExtra("sn");
        password = intent.getStringExtra("p_w");
        int value = intent.getIntExtra("value", -1);
        groupId = intent.getIntExtra("group_id", -1);
        mode = intent.getIntExtra("mode", 0);
        // The "value" extra only signals whether to load: -1, its absent default, skips the
        // request, and any other value fetches the current settings.
        if (value != -1) {
            JSONObject params = new JSONObject(new SmartCfgDtlIndexParams(mode, groupId));
            // The two SmartConfigCallback3 consumers differ only by code 0 and 1 and serve as
            // subscribe's success and error handlers; bindUntilDestroy disposes the request when
            // the activity is destroyed.
            Single request = JsonRpcClient.defaultClient.callRpcWithJson(deviceSn, "get", params);
            ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy()).apply(request))
                    .subscribe(new SmartConfigCallback3(this, 0), new SmartConfigCallback3(this, 1));
        }
        (binding.cancelButton).setOnClickListener(v -> finish());
        (binding.addTempText).setOnClickListener(v -> {
            // editIndex equal to the list size tells confirmListener to append; value2 carries
            // only the bounds, previousEnd as the start field and nextStart as the end field.
            customTemp = true;
            int value2 = DEFAULT_VALUE;
            //编辑默认新增
            editIndex = timers.size();
            int start = previousEnd << 8;
            int end = nextStart << 16;
            value2 |= start | end;
            titleView.setText(R.string.title_set_temp);
            tempPicker.setVisibility(View.VISIBLE);
            startHourPicker.setVisibility(View.GONE);
            startMinutePicker.setVisibility(View.GONE);
            endHourPicker.setVisibility(View.GONE);
            endMinutePicker.setVisibility(View.GONE);
            powerOffView.setVisibility(View.VISIBLE);
            pickerMessageView.setVisibility(View.GONE);
            PopupUtils.showCenter(popup, this);

            // Seeds the temperature picker from the end field, that is nextStart; with the default
            // 48 and a tempLimit of 30, setupTempPicker clamps the value to 30 and selects index
            // 14.
            setupTempPicker((value2 >> 16) & 0xff);

        });
        (binding.addActionText).setOnClickListener(v -> {
            // customTemp false makes confirmListener keep the action byte, which is 2 for a new
            // entry, and it opens the popup with only the time pickers visible.
            customTemp = false;
            int action = DEFAULT_VALUE;
            action ^= 0b00000010;
            //编辑默认新增
            editIndex = timers.size();
            int start = previousEnd << 8;
            int end = nextStart << 16;
            action |= start | end;
            titleView.setText(R.string.title_set_power_state);
            tempPicker.setVisibility(View.GONE);
            startHourPicker.setVisibility(View.VISIBLE);
            startMinutePicker.setVisibility(View.VISIBLE);
            endHourPicker.setVisibility(View.VISIBLE);
            endMinutePicker.setVisibility(View.VISIBLE);
            powerOffView.setVisibility(View.GONE);
            pickerMessageView.setVisibility(View.GONE);
            PopupUtils.showCenter(popup, this);


        });
        (binding.completeButton).setOnClickListener(v -> {
            // Completion is handed to SmartTimeClickListener2 with code 0 and the clicked view.
            new SmartTimeClickListener2(this, 0).onClick(v);
        });
        // The adapter gets the same timers reference, so adds and removes on either side are
        // shared.
        adapter = new TimerAdapter(this, timers);
        (binding.timeList).setAdapter(adapter);
        // Every box gets the one shared listener, which tells the boxes apart by view id.
        for (int i = 0; i < dayBoxes.size(); i++) {
            CheckBox cb1 = dayBoxes.get(i);
            cb1.setOnCheckedChangeListener(dayCheckListener);
        }
        View root = View.inflate(this, R.layout.view_pop_smart_config3_v2_add_date_and_time, null);
        ImageButton cancel = (ImageButton) root.findViewById(R.id.imageButtonCancel);
        ImageButton confirm = (ImageButton) root.findViewById(R.id.imageButtonComplete);
        titleView = (TextView) root.findViewById(R.id.textTitle);
        pickerMessageView = root.findViewById(R.id.textPickerMsg);
        startHourPicker = root.findViewById(R.id.pickerStartHour);
        startMinutePicker = root.findViewById(R.id.pickerStartMinute);
        endHourPicker = root.findViewById(R.id.pickerEndHour);
        endMinutePicker = root.findViewById(R.id.pickerEndMinute);
        tempPicker = root.findViewById(R.id.horizontal_picker);
        // The layout's second horizontal picker is hidden and no reference to it is kept.
        HorizontalPicker thirdPicker = root.findViewById(R.id.picker2);
        thirdPicker.setVisibility(View.GONE);
        powerOffView = (TextView) root.findViewById(R.id.textActionPowerOff);
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dismissal, whether from cancel, confirm or back, restores the background alpha.
        popup.setOnDismissListener(dismissListener);
        popup.setAnimationStyle(R.style.BottomSheetAnimation);
        PopupUtils.setTransparentBackground(popup);
        cancel.setOnClickListener(cancelListener);
        confirm.setOnClickListener(confirmListener);

        // init time pickers
        setupHourPicker(startHourPicker);
        // Start and end pickers get identical ranges, so any hour and minute pair can be chosen
        // for either end.
        setupHourPicker(endHourPicker);
        setupMinutePicker(startMinutePicker);
        setupMinutePicker(endMinutePicker);


    }

    /**
     * 日期勾选取消监听器
     */
    public CompoundButton.OnCheckedChangeListener dayCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Rebuilds the mask from the current weekMask and changes one day, with Sunday at
            // index 0 and Monday to Saturday at 1 to 6; a box whose id matches no case only has
            // its mask rebuilt unchanged.
            WeekMaskBuilder builder = new WeekMaskBuilder(weekMask, 1);
            switch (buttonView.getId()) {
                case R.id.checkBoxMonday:
                    builder.setDay(1, isChecked ? 1 : 0);
                    break;
                case R.id.checkBoxTuesday:
                    builder.setDay(2, isChecked ? 1 : 0);
                    break;
                case R.id.checkBoxWednesday:
                    builder.setDay(3, isChecked ? 1 : 0);
                    break;
                case R.id.checkBoxThursday:
                    builder.setDay(4, isChecked ? 1 : 0);
                    break;
                case R.id.checkBoxFriday:
                    builder.setDay(5, isChecked ? 1 : 0);
                    break;
                case R.id.checkBoxSaturday:
                    builder.setDay(6, isChecked ? 1 : 0);
                    break;
                case R.id.checkBoxSunday:
                    builder.setDay(0, isChecked ? 1 : 0);
                    break;
            }
            weekMask = builder.build();
            String repeatText = WeekLabels.formatLongDays(builder.toDayFlags());
            // When the formatted days equal the only-once label, the title shows the generic
            // detail text instead of that label.
            if (getString(R.string.label_timer_only_once).equals(repeatText)) {
                (binding.titleText).setText(getString(R.string.text_config_detail));
            } else {
                (binding.titleText).setText(repeatText);
            }

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a number equal to the list size appends
        // even when "value" is missing, and in that case fillDisplay leaves the entry's labels
        // null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            int v = data.getIntExtra("value", -1);
            int number = data.getIntExtra("number", -1);
            if (number == timers.size()) {
                TimerEntry t = new TimerEntry();
                t.packedValue = v;
                TimerEntry.fillDisplay(t);
                timers.add(t);
                adapter.items = timers;
                adapter.notifyDataSetChanged();
                return;
            }
            // Replacing an existing row needs both extras present.
            if (v != -1 && number != -1) {
                timers.get(number).packedValue = v;
                TimerEntry.fillDisplay(timers.get(number));
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Both overrides answer false to BaseActivity's hooks; the screen shows its title in
     * binding.titleText instead.
     */
    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    /**
     * Display strings are derived and go stale until fillDisplay is called again; every assignment
     * to packedValue in this class is followed by that call.
     */
    public class TimerEntry {
        public int packedValue;
        public String actionText;
        public String startLabel;
        public String endLabel;

        /**
         * Example: packedValue 3149846 has low byte 22, giving the temperature text for 22, start
         * slot 16 and end slot 48, labelled timeLabels[16] and timeLabels[48]. A low byte of 1
         * means power on and 2 means power off; any other value, including 0, is shown as a
         * temperature. A negative value leaves the previous strings untouched.
         */
        public static void fillDisplay(TimerEntry entry) {
            if (entry.packedValue >= 0) {
                int tempOrAction = entry.packedValue & 0xFF;
                if (tempOrAction == 1) {
                    entry.actionText = entry.outerActivity().getString(R.string.text_open_power);
                } else if (tempOrAction == 2) {
                    entry.actionText = entry.outerActivity().getString(R.string.text_close_power);
                } else {
                    entry.actionText = entry.outerActivity().getString(R.string.text_transform_int_temperature, tempOrAction);
                }
                int start = (entry.packedValue >> 8) & 0xFF;
                int end = (entry.packedValue >> 16) & 0xFF;
                entry.startLabel = entry.outerActivity().timeLabels[start];
                entry.endLabel = entry.outerActivity().timeLabels[end];
            }
        }

        /**
         * Gives the static fillDisplay access to the enclosing activity's resources and
         * timeLabels.
         */
        private ActivityDeviceThermostatSmartConfig3SetTimeV2 outerActivity() {
            return ActivityDeviceThermostatSmartConfig3SetTimeV2.this;
        }
    }

    /**
     * Renders each TimerEntry as a swipe row: generateView inflates the row and attaches the swipe
     * counter, and fillValues binds the text and the tap and delete handlers.
     */
    public class TimerAdapter extends SwipeRowAdapter {
        /** The screen that shows this list. */
        public final ActivityDeviceThermostatSmartConfig3SetTimeV2 activity = ActivityDeviceThermostatSmartConfig3SetTimeV2.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceThermostatSmartConfig3SetTimeV2 outer = ActivityDeviceThermostatSmartConfig3SetTimeV2.this;


        public ArrayList<TimerEntry> items;
        public final LayoutInflater inflater;
        /**
         * Counts swipe releases that had nonzero velocity; the swipe listener in generateView is
         * what increments it.
         */
        public int swipeCount = 0;

        public TimerAdapter(Context c, ArrayList<TimerEntry> t) {
            items = t;
            inflater = LayoutInflater.from(c);
        }

        @Override
        public void fillValues(int i, View v) {
            TextView start = v.findViewById(R.id.textView_timer);
            TextView end = v.findViewById(R.id.textView_timer2);
            TextView temp = v.findViewById(R.id.textView_temp);
            start.setText(items.get(i).startLabel);
            end.setText(items.get(i).endLabel);
            temp.setText(items.get(i).actionText);
            SwipeLayout sl = v.findViewById(R.id.swipeLayout_time);
            // Setting editIndex to i makes confirmListener replace this row. The action byte
            // chooses the popup variant: 1 shows only the time pickers, 2 shows the temperature
            // picker and power-off note, and anything else shows the temperature and time pickers.
            // Pickers keep their last positions and are not set to the entry's values.
            sl.getSurfaceView().setOnClickListener((v0) -> {
                editIndex = i;
                int value = items.get(i).packedValue;
                if ((value & 0xFF) == 1) {
                    //开电源
                    customTemp = false;
                    titleView.setText(R.string.title_set_power_state);
                    tempPicker.setVisibility(View.GONE);
                    startHourPicker.setVisibility(View.VISIBLE);
                    startMinutePicker.setVisibility(View.VISIBLE);
                    endHourPicker.setVisibility(View.VISIBLE);
                    endMinutePicker.setVisibility(View.VISIBLE);
                    powerOffView.setVisibility(View.GONE);
                    pickerMessageView.setVisibility(View.GONE);
                    PopupUtils.showCenter(popup,  ActivityDeviceThermostatSmartConfig3SetTimeV2.this);
                } else if ((value & 0xFF) == 2) {
                    //关电源
                    customTemp = true;
                    // customTemp is true here, so confirming replaces the power-off code 2 with
                    // the picked temperature.
                    titleView.setText(R.string.title_set_temp);
                    tempPicker.setVisibility(View.VISIBLE);
                    startHourPicker.setVisibility(View.GONE);
                    startMinutePicker.setVisibility(View.GONE);
                    endHourPicker.setVisibility(View.GONE);
                    endMinutePicker.setVisibility(View.GONE);
                    powerOffView.setVisibility(View.VISIBLE);
                    pickerMessageView.setVisibility(View.GONE);
                    PopupUtils.showCenter(popup, ActivityDeviceThermostatSmartConfig3SetTimeV2.this);
                } else {
                    customTemp = true;
                    titleView.setText(R.string.title_set_temp);
                    tempPicker.setVisibility(View.VISIBLE);
                    startHourPicker.setVisibility(View.VISIBLE);
                    startMinutePicker.setVisibility(View.VISIBLE);
                    endHourPicker.setVisibility(View.VISIBLE);
                    endMinutePicker.setVisibility(View.VISIBLE);
                    powerOffView.setVisibility(View.GONE);
                    pickerMessageView.setVisibility(View.GONE);
                    PopupUtils.showCenter(popup, ActivityDeviceThermostatSmartConfig3SetTimeV2.this);
                }
            });

            Button deleteButton = v.findViewById(R.id.buttonDelete);
            deleteButton.setOnClickListener((l) -> {
                // The removal affects the shared timers list at once, but nothing reaches the
                // device until a set request is sent.
                items.remove(i);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipeLayout_time;
        }

        @Override
        public View generateView(int i, ViewGroup vg) {
            View v = inflater.inflate(R.layout.view_smart_config3_v2_timer_item, vg, false);
            SwipeLayout sl = v.findViewById(R.id.swipeLayout_time);
            sl.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onHandRelease(SwipeLayout l, float xv, float yv) {
                    // A release with zero velocity in both directions is not counted.
                    if (xv == 0 && yv == 0) {
                        return;
                    }
                    ++swipeCount;
                }
            });
            return v;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int i) {
            // Row positions double as ids, so an id changes when an earlier row is deleted.
            return i;
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }
    }

    /**
     * Overwrites the array's last element with weekMask OR 0x80, so a weekMask of 0x3E becomes
     * 0xBE; for an array from collectTimerValues with no timers, that element is the mask slot
     * itself. Codes 4 and 5 select the success and error handling.
     */
    public final void sendTimerSettings(int[] values) {
        values[values.length - 1] = (weekMask | 0x80);
        Single request = DeviceApi.setSmartConfig(deviceSn, password, values, mode);
        ((SingleSubscribeProxy) ((AutoDisposeConverter) bindUntilDestroy())
                .apply(request))
                .subscribe(new SmartConfigCallback3(this, 4), new SmartConfigCallback3(this, 5));
    }

    /**
     * Builds the layout [weekMask, entry0, …, entryN-1], so two timers give an array of length 3.
     */
    public final int[] collectTimerValues() {
        int v = 0;
        int size = timers.size();
        int[] rest = new int[size + 1];
        rest[v++] = weekMask;
        for (int i = 0; i < size; ++i) {
            rest[v++] = timers.get(i).packedValue;
        }
        return rest;
    }

    /**
     * 取消监听器
     */
    public View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing discards picker changes; editIndex keeps its value until the next add or row
            // tap sets it again.
            popup.dismiss();
        }
    };

    public PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Sets the window background alpha back to 1 after the popup closes.
            ActivityHelper.setBackgroundAlpha(ActivityDeviceThermostatSmartConfig3SetTimeV2.this, 1);
        }
    };
    /**
     * 完成监听器
     */
    public View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hidden pickers are still read, so in the temperature-only popup the times come from
            // their last positions.
            int startHour = startHourPicker.getValue();
            int startMinute = startMinutePicker.getValue();
            int endHour = endHourPicker.getValue();
            int endMinute = endMinutePicker.getValue();
            // With the power-state dialog, a new entry packs 2 (power off) and an edited entry
            // keeps its action byte.
            int temp = editIndex < timers.size() ? (timers.get(editIndex).packedValue & 0xFF) : 2;
            // The parse cannot see a non-number, since setupTempPicker fills the picker only with
            // decimal strings.
            if (customTemp) {
                temp = Integer.parseInt(tempPicker.getValue());
            }
            // -1 marks a failed check. Slots are half-hours: hour 8 with minute value 0 gives 16,
            // and minute value 3 gives 17, because only the minute's parity is added.
            int value = -1;
            // 以半小时为单位
            int startValue = startMinute % 2 + startHour * 2;
            int endValue = endMinute % 2 + endHour * 2;
            // Only an exact 0 becomes 48, so a range can end at midnight; hour 0 with an odd
            // minute value stays at slot 1.
            if (endValue == 0) {
                endValue = 48;
            }
            // The checks run in order and only the first failure shows a toast; value stays -1, so
            // the popup stays open.
            if (startValue < previousEnd) {
                Toast.makeText(ActivityDeviceThermostatSmartConfig3SetTimeV2.this, "开始时间不能低于上一时段结束时间", Toast.LENGTH_SHORT).show();
            } else if (endValue > nextStart) {
                Toast.makeText(ActivityDeviceThermostatSmartConfig3SetTimeV2.this, "结束时间不能大于下一时段开始时间", Toast.LENGTH_SHORT).show();
            } else if (startValue < endValue) {
                // Packing 22 with slots 16 and 48 gives 22 + 16·256 + 48·65536 = 3149846.
                value = temp;
                value |= startValue << 8;
                value |= endValue << 16;
            } else {
                //结束时间必须大于开始时间
                Toast.makeText(ActivityDeviceThermostatSmartConfig3SetTimeV2.this, R.string.msg_smart_set_time_value_limit, Toast.LENGTH_LONG).show();
            }
            if (value == -1) {
                return;
            }
            // Appends when editIndex equals the list size and otherwise replaces in place; the
            // popup closes only after a successful store.
            if (editIndex == timers.size()) {
                TimerEntry t = new TimerEntry();
                t.packedValue = value;
                TimerEntry.fillDisplay(t);
                timers.add(t);
                adapter.items = timers;
                adapter.notifyDataSetChanged();
                popup.dismiss();
                return;
            }
            timers.get(editIndex).packedValue = (value);
            TimerEntry.fillDisplay(timers.get(editIndex));
            adapter.notifyDataSetChanged();
            popup.dismiss();


        }
    };


    /**
     * Offers 16 to tempLimit, clamping the requested value into that range: with a limit of 30, 48
     * selects "30" at index 14 and 10 selects "16" at index 0.
     */
    public final void setupTempPicker(int value) {
        int tempLowWaterLine = 16;
        ArrayList<String> temps = new ArrayList<>();
        for (int i = tempLowWaterLine; i <= tempLimit; i++) {
            temps.add(String.valueOf(i));
        }
        int rawTemp = Math.max(tempLowWaterLine, value);
        int cappedTemp = Math.min(tempLimit, rawTemp);
        String selectedText = String.valueOf(cappedTemp);
        int index = temps.indexOf(selectedText);
        // When tempLimit is below 16 the list is empty and indexOf returns -1, so the index is
        // raised to 0.
        index = Math.max(0, index);
        tempPicker.setData(temps);
        tempPicker.setCurrentIndex(index);
    }

    /**
     * Unlike sendTimerSettings, this sends collectTimerValues' array unchanged, with weekMask at
     * index 0, and passes times both in the request and to ActionCallback; code 6 handles errors.
     */
    public final void pushSetting(int times) {
        int[] restarts = collectTimerValues();

        JSONObject params = new JSONObject(new SmartCfgDtlParams(password, mode, times, restarts));
        JsonRpcClient.defaultClient
                .callRpcWithJson(deviceSn, "set", params)
                .to(bindUntilDestroy())
                .subscribe(new ActionCallback(this, times), new SmartConfigCallback3(this, 6));
    }

    /**
     * Blocking descendant focus keeps the picker's embedded text field from taking focus, so
     * tapping it scrolls values instead of opening an editor.
     */
    public final void setupHourPicker(NumberPicker picker) {
        picker.setMinValue(0);
        picker.setMaxValue(23);
        picker.setFocusable(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(picker);
        ActivityHelper.setNumberPickerColor(picker, getResources().getColor(R.color.theme_color_primary));
    }

    /**
     * The 0..5 values are shown through the two-digit formatter, and confirmListener uses only
     * their parity.
     */
    public final void setupMinutePicker(NumberPicker picker) {
        picker.setMinValue(0);
        picker.setMaxValue(5);
        picker.setFocusable(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(pickerFormatter);
        ActivityHelper.setupPicker(picker);
        ActivityHelper.setNumberPickerColor(picker, getResources().getColor(R.color.theme_color_primary));
    }
}
