package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.fenmedex.uehome.R;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.base.BaseActivity;
import app.error.WeekLabels;
import butterknife.ButterKnife;
import util.ActivityHelper;

/**
 * The screens that set one group of a smart configuration: the days of the week the group covers
 * and its time slots, each with a temperature. The caller passes the group in "group_id", its day
 * mask in "value" (absent for a new group), the days the other groups already cover in
 * "all_weeks" and the temperature range; the screen returns "group_id" and the new day mask.
 * <p>
 * The day mask keeps the days in bits 0-6 and the group's on flag in bit 7. A slot is
 * end &lt;&lt; 16 | start &lt;&lt; 8 | temperature, with start and end in half hours (48 is the end of the
 * day).
 */
public abstract class SmartConfigTimeActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public ListView mListViewTime;
    public TextView mTextViewName;
    public CheckBox[] checkBoxes;

    public int groupId;
    public int weekMask;
    public boolean[] weekDays = new boolean[7];
    /**
     * Days another group already covers.
     */
    public boolean[] configuredDays = new boolean[7];
    public final ArrayList<Integer> timeSlots = new ArrayList<>();
    public int tempLimit;
    public int tempLowerLimit;
    /**
     * True when an existing group is edited; its slots are then read from the device.
     */
    public boolean editing;

    protected abstract int layoutId();

    /**
     * Creates the slot list adapter and keeps it in the screen's adapter field.
     */
    protected abstract SlotAdapter createAdapter();

    protected abstract CompoundButton.OnCheckedChangeListener dayListener(int day);

    protected abstract View.OnClickListener confirmListener(NumberPicker startHour, NumberPicker startMinute,
            NumberPicker endHour, NumberPicker endMinute, int minStart, int maxEnd,
            HorizontalPicker temperaturePicker, String[] labels, int index, PopupWindow popupWindow);

    protected abstract PopupWindow.OnDismissListener dismissListener();

    /**
     * The temperatures a slot can take, as the labels the picker shows.
     */
    protected abstract String[] temperatureLabels();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        Intent intent = getIntent();
        groupId = intent.getIntExtra("group_id", 0);
        int value = intent.getIntExtra("value", -1);
        editing = value != -1;
        // A new group starts switched on with no days.
        weekMask = editing ? value : 128;
        int allWeeks = intent.getIntExtra("all_weeks", 0);
        tempLimit = intent.getIntExtra("tempLimit", 35);
        tempLowerLimit = intent.getIntExtra("tempLowerLimit", intent.getIntExtra("tempMin", 5));
        for (int day = 0; day < 7; day++) {
            weekDays[day] = ((weekMask >> day) & 1) != 0;
            configuredDays[day] = ((allWeeks >> day) & 1) != 0 && !weekDays[day];
            checkBoxes[day].setChecked(weekDays[day]);
            checkBoxes[day].setOnCheckedChangeListener(dayListener(day));
        }
        if (mTextViewName != null) {
            mTextViewName.setText(WeekLabels.getConfigGroupLabel(groupId));
        }
        mListViewTime.setAdapter(createAdapter());
    }

    /**
     * The day mask followed by the slots, as the device stores a group.
     */
    public final int[] getValues() {
        int[] values = new int[timeSlots.size() + 1];
        values[0] = weekMask;
        for (int i = 0; i < timeSlots.size(); i++) {
            values[i + 1] = timeSlots.get(i);
        }
        return values;
    }

    /**
     * Opens the pickers for the slot at index, or for a new slot after the last one when index is
     * -1. A slot can only take the time between its neighbours.
     */
    public final void showTimeEditor(int index) {
        int minStart = 0;
        int maxEnd = 48;
        int start;
        int end;
        int temperature;
        if (index == -1) {
            if (!timeSlots.isEmpty()) {
                minStart = (timeSlots.get(timeSlots.size() - 1) >> 16) & 255;
            }
            start = minStart;
            end = maxEnd;
            temperature = tempLowerLimit;
        } else {
            if (index > 0) {
                minStart = (timeSlots.get(index - 1) >> 16) & 255;
            }
            if (index < timeSlots.size() - 1) {
                maxEnd = (timeSlots.get(index + 1) >> 8) & 255;
            }
            int slot = timeSlots.get(index);
            start = (slot >> 8) & 255;
            end = (slot >> 16) & 255;
            temperature = slot & 255;
        }
        View view = View.inflate(this, R.layout.view_popupwindow_thermostat_kd5p601_config_time, null);
        HorizontalPicker temperaturePicker = view.findViewById(R.id.horizontalPicker);
        ImageButton buttonCancel = view.findViewById(R.id.imageButtonCancel);
        ImageButton buttonComplete = view.findViewById(R.id.imageButtonComplete);
        NumberPicker startHour = view.findViewById(R.id.pickerStartHour);
        NumberPicker startMinute = view.findViewById(R.id.pickerStartMinute);
        NumberPicker endHour = view.findViewById(R.id.pickerEndHour);
        NumberPicker endMinute = view.findViewById(R.id.pickerEndMinute);
        TextView textTitle = view.findViewById(R.id.textTitle);
        textTitle.setText(R.string.title_set_temp);
        setupTimePickers(startHour, startMinute, start);
        // The end of the day shows as 00:00.
        setupTimePickers(endHour, endMinute, end % 48);
        String[] labels = temperatureLabels();
        temperaturePicker.setValues(labels);
        temperaturePicker.setSelectedItem(Math.max(0, labelIndex(labels, temperature)));

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.BottomSheetAnimation);
        popupWindow.setOnDismissListener(dismissListener());
        ActivityHelper.setBackgroundAlpha(this, 0.5f);
        popupWindow.showAtLocation(mListViewTime, Gravity.BOTTOM, 0, 0);
        buttonCancel.setOnClickListener(new PopupClickListener(popupWindow, index));
        buttonComplete.setOnClickListener(confirmListener(startHour, startMinute, endHour, endMinute,
                minStart, maxEnd, temperaturePicker, labels, index, popupWindow));
    }

    /**
     * The integer labels from the lowest to the highest temperature.
     */
    protected final String[] temperatureRange() {
        int count = Math.max(tempLimit - tempLowerLimit + 1, 1);
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(tempLowerLimit + i);
        }
        return labels;
    }

    private static int labelIndex(String[] labels, int temperature) {
        String text = String.valueOf(temperature);
        for (int i = 0; i < labels.length; i++) {
            if (text.equals(labels[i])) {
                return i;
            }
        }
        return -1;
    }

    private static void setupTimePickers(NumberPicker hourPicker, NumberPicker minutePicker, int halfHours) {
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(halfHours / 2);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(1);
        minutePicker.setDisplayedValues(new String[]{"00", "30"});
        minutePicker.setValue(halfHours % 2);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Lists the slots of the group. A tap edits a slot; a swipe shows its delete button. A tap
     * while a row is swiped open only closes it.
     */
    public abstract static class SlotAdapter extends BaseSwipeAdapter {
        public List<Integer> items;
        public int swipeCount;
        private final Context context;
        private final List<SwipeLayout> rows = new ArrayList<>();

        protected SlotAdapter(Context context, List<Integer> items) {
            this.context = context;
            this.items = items;
        }

        protected abstract View.OnClickListener rowListener(int position);

        protected abstract View.OnClickListener deleteListener(int position, SwipeLayout swipeLayout);

        public void closeSwipe() {
            for (SwipeLayout row : rows) {
                row.close(true, true);
            }
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipeLayout_time;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.view_smart_config3_v2_timer_item, parent, false);
        }

        @Override
        public void fillValues(int position, View view) {
            int slot = items.get(position);
            int start = (slot >> 8) & 255;
            int end = (slot >> 16) & 255;
            int temperature = slot & 255;
            TextView textStart = view.findViewById(R.id.textView_timer);
            TextView textEnd = view.findViewById(R.id.textView_timer2);
            TextView textTemp = view.findViewById(R.id.textView_temp);
            textStart.setText(String.format(Locale.getDefault(), "%02d:%02d", start / 2, start % 2 * 30));
            textEnd.setText(String.format(Locale.getDefault(), "%02d:%02d", end / 2, end % 2 * 30));
            // 157 is the value of a slot that switches the heating off.
            textTemp.setText(temperature == 157 ? context.getString(R.string.text_close) : temperature + "℃");
            SwipeLayout swipeLayout = view.findViewById(R.id.swipeLayout_time);
            if (!rows.contains(swipeLayout)) {
                rows.add(swipeLayout);
                swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                        if (xvel != 0 || yvel != 0) {
                            swipeCount++;
                        }
                    }
                });
            }
            swipeLayout.getSurfaceView().setOnClickListener(rowListener(position));
            view.findViewById(R.id.buttonDelete).setOnClickListener(deleteListener(position, swipeLayout));
        }
    }
}
