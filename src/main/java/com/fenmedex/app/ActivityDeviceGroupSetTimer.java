/*
 * Edits a list of group timers that arrive as raw integers in the timer_set extra. onCreate parses
 * them into TimerSettings kept in timers, which TimerAdapter shares and renders as swipeable rows
 * showing time, week days and an on/off switch. A footer add button and the cancel and complete
 * texts use GroupTimerClickListener with indexes 0, 1 and 2. showTimerDialog opens a bottom sheet
 * that edits one raw timer value through an on/off picker, a 24-hour time picker and seven
 * week-day boxes, then hands the result and the previous raw value to PickerConfirmListener2.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import app.base.BaseActivity;
import app.base.TimerSettings;
import app.binding2.ListPanelBinding;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;
import app.dialog.BottomSheetColorDialog;
import timer.TimerValue;
import util.ActivityHelper;
import app.error.TimerTime;
import app.error.UiHelper;
import app.error.WeekLabels;
import app.thermostat.listener.DismissClickListener;
import viewbinding.ViewFinder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityDeviceGroupSetTimer extends BaseActivity {
    public static final int ZERO = 0;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Shared by reference with TimerAdapter; additions here reach the list after
     * notifyDataSetChanged.
     */
    public final ArrayList<TimerSettings> timers = new ArrayList<>();
    public ListPanelBinding binding;
    public ImageButton addButton;
    public View footerView;
    public TimerAdapter adapter;

    /**
     * initialRawValue seeds the dialog's controls; prevRawValue is only forwarded to the confirm
     * listener together with the edited TimerValue, the pickers and the dialog.
     */
    public final void showTimerDialog(final int initialRawValue, final int prevRawValue) {

        View root = View.inflate(this, R.layout.view_dialog_set_timer_detail, null);
        final ImageButton complete = root.findViewById(R.id.imageButtonComplete);
        final ImageButton cancel = root.findViewById(R.id.imageButtonCancel);
        NumberPicker onoffPicker = root.findViewById(R.id.numberPicker);
        TimePicker timePicker = root.findViewById(R.id.timePicker);

        // Boxes are added Sunday first, so list index i matches week bit i + 8 read below.
        ArrayList<CheckBox> weekCheckBoxs = new ArrayList<>();
        weekCheckBoxs.add((CheckBox) root.findViewById(R.id.checkBoxSunday));
        weekCheckBoxs.add((CheckBox) root.findViewById(R.id.checkBoxMonday));
        weekCheckBoxs.add((CheckBox) root.findViewById(R.id.checkBoxTuesday));
        weekCheckBoxs.add((CheckBox) root.findViewById(R.id.checkBoxWednesday));
        weekCheckBoxs.add((CheckBox) root.findViewById(R.id.checkBoxThursday));
        weekCheckBoxs.add((CheckBox) root.findViewById(R.id.checkBoxFriday));
        weekCheckBoxs.add((CheckBox) root.findViewById(R.id.checkBoxSaturday));

        // Marked enabled, and this one instance is shared by the week-day listeners and the
        // confirm listener.
        final TimerValue currentTimer = new TimerValue(initialRawValue, 1);
        currentTimer.setEnabled(true);
        int onOffType = currentTimer.isOnOffType() ? 1 : 0;
        // The picker offers exactly two values, 0 and 1, starting on 1 when isOnOffType is true;
        // PickerFormatter supplies the labels.
        onoffPicker.setMinValue(0);
        onoffPicker.setMaxValue(1);
        onoffPicker.setValue(onOffType);
        onoffPicker.setFormatter(new PickerFormatter(this));

        // 不允许用户输入
        onoffPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(onoffPicker);
        ActivityHelper.setNumberPickerColor(onoffPicker, getResources().getColor(R.color.theme_color_primary));

        // Hour and minute pass through TimerTime before reaching the picker, which is put in
        // 24-hour mode.
        TimerTime timerTime = new TimerTime(currentTimer.getHour(), currentTimer.getMinute(), 1);
        int hour = timerTime.getHour();
        int minute = timerTime.getMinute();
        timePicker.setIs24HourView(true);

        // setHour and setMinute exist only from API 23; older devices use the deprecated setters
        // with the same meaning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            //noinspection deprecation
            timePicker.setCurrentHour(hour);
            //noinspection deprecation
            timePicker.setCurrentMinute(minute);
        }

        int dialogColor = getResources().getColor(R.color.theme_color_primary);
        // Each NumberPicker nested inside the TimePicker is found and tinted with the same theme
        // color as the on/off picker.
        for (NumberPicker numberPicker : UiHelper.findChildrenOfType(timePicker, NumberPicker.class)) {
            ActivityHelper.setNumberPickerColor(numberPicker, dialogColor);
        }

        int[] weekFlags = new int[7];
        for (int i = 0; i < 7; i++) {
            // + binds tighter than >>, so this reads bit i + 8: bits 8 to 14 hold Sunday through
            // Saturday. Example: a value with bits 8 and 10 set (0x500) checks Sunday and Tuesday.
            weekFlags[i] = (currentTimer.value >> i + 8) & 1;
        }

        // Boxes are checked before their listeners are attached below, so setting this initial
        // state does not pass through those listeners.
        for (int i = 0; i < 7; i++) {
            weekCheckBoxs.get(i).setChecked(weekFlags[i] == 1);
        }

        for (CheckBox weekCheckBox : weekCheckBoxs) {
            // indexOf yields 0 to 6 here because the seven boxes are distinct objects, pairing
            // each box with its day bit.
            int index = weekCheckBoxs.indexOf(weekCheckBox);
            weekCheckBox.setOnCheckedChangeListener(new SwitchCheckedListener2(currentTimer, index));
        }

        // The buttons are wired after show() within the same main-thread call, so no tap can
        // arrive before they have listeners.
        BottomSheetColorDialog colorDialog = new BottomSheetColorDialog(this);
        colorDialog.setContentView(root);
        colorDialog.show();

        cancel.setOnClickListener(new DismissClickListener(colorDialog, 2));
        complete.setOnClickListener(new PickerConfirmListener2(this, timePicker, currentTimer, onoffPicker, prevRawValue, colorDialog));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_device_group_set_timer, null, false);
        LinearLayout layout = (LinearLayout) root;
        // id tracks the last view looked up so the exception at the end names whichever required
        // child is absent.
        int id = R.id.listTimer;
        ListView listView = (ListView) ViewFinder.findChildViewById(root, id);
        if (listView != null) {
            id = R.id.textCancel;
            TextView firstText = (TextView) ViewFinder.findChildViewById(root, id);
            if (firstText != null) {
                id = R.id.textComplete;
                TextView secondText = (TextView) ViewFinder.findChildViewById(root, id);
                if (secondText != null) {
                    id = R.id.textTitle;
                    TextView title = (TextView) ViewFinder.findChildViewById(root, id);
                    if (title != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, id);
                        if (toolbar != null) {
                            // The root LinearLayout is passed twice, as the root and as one of the
                            // binding's views.
                            binding = new ListPanelBinding(layout, layout, listView, firstText, secondText, title, toolbar, 0);
                            setContentView(binding.getRoot());
                            // The add button lives in a separately inflated footer row, so it sits
                            // after the last timer however many there are.
                            footerView = getLayoutInflater().inflate(R.layout.view_device_timer_add, null);
                            addButton = footerView.findViewById(R.id.imageButtonAdd);
                            adapter = new TimerAdapter(this, timers);
                            // The footer is added before setAdapter, the order older ListView
                            // versions require.
                            binding.listView.addFooterView(footerView);
                            binding.listView.setAdapter(adapter);

                            // 设置初始定时器数据
                            Intent intent = getIntent();
                            String timerSetStr = intent.getStringExtra("timer_set");
                            // A missing or empty extra leaves the list empty. Only the JSONArray
                            // constructor can throw here, so malformed text adds no timers and
                            // skips the refresh.
                            if (!TextUtils.isEmpty(timerSetStr)) {
                                try {
                                    JSONArray timerList = new JSONArray(timerSetStr);
                                    for (int i = 0; i < timerList.length(); i++) {
                                        TimerSettings timer = new TimerSettings();
                                        // optInt yields 0 for an entry that is not a number;
                                        // applyRawValue is called only after rawValue is set.
                                        timer.rawValue = timerList.optInt(i);
                                        timer.applyRawValue();
                                        timers.add(timer);
                                    }
                                    adapter.notifyDataSetChanged();
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // addClickListener is a field initialized at construction, so it is
                            // already set here even though it is declared after this method.
                            addButton.setOnClickListener(addClickListener);
                            binding.firstText.setOnClickListener(new GroupTimerClickListener(this, 1));
                            binding.secondText.setOnClickListener(new GroupTimerClickListener(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Index 0 of GroupTimerClickListener; the cancel and complete texts use 1 and 2.
     */
    public final View.OnClickListener addClickListener = new GroupTimerClickListener(this, 0);

    /**
     * Rows hold a swipe layout with a delete button. getSwipeLayoutResourceId returns the same id for
     * every row.
     */
    public class TimerAdapter extends SwipeRowAdapter {
        public static final int DEFAULT_TYPE = 0;
        /** The screen that shows this list. */
        public final ActivityDeviceGroupSetTimer activity = ActivityDeviceGroupSetTimer.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceGroupSetTimer outer = ActivityDeviceGroupSetTimer.this;

        public int swipeCount = 0;
        public ArrayList<TimerSettings> timers;
        public final LayoutInflater inflater;

        /**
         * items is kept by reference, so the adapter reads the activity's timers list directly.
         */
        public TimerAdapter(Context context, ArrayList items) {
            timers = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.view_list_timer, parent, false);
        }

        /**
         * Runs each time a row is shown, so every control is reset from the timer at this
         * position, recycled views included.
         */
        @Override
        public void fillValues(int position, View view) {
            SwitchCompat switchType = view.findViewById(R.id.switchType);
            TextView showTimer = view.findViewById(R.id.textTimerNumber);
            TextView showMode = view.findViewById(R.id.textWeek);
            // The time text is formatted from hour and minute by the text_transform_int_time
            // string.
            String timer = getString(R.string.text_transform_int_time, timers.get(position).hour, timers.get(position).minute);
            showTimer.setText(timer);
            String selectDayText = WeekLabels.formatShortDays(timers.get(position).weekDays);
            showMode.setText(selectDayText);
            // The old listener is cleared before setChecked so restoring this row's state does not
            // fire a listener still bound to a recycled row's earlier position.
            switchType.setOnCheckedChangeListener(null);
            switchType.setChecked(timers.get(position).onOffFlag);
            // The checked state comes from onOffFlag while the label comes from active: active
            // picks the auto power off text, otherwise auto power on.
            switchType.setText(getString(timers.get(position).active ? R.string.text_auto_power_off : R.string.text_auto_power_on));

            switchType.setOnCheckedChangeListener(new SwitchCheckedListener2(this, position));

            final SwipeLayout swipeLayout = view.findViewById(R.id.listView_swipe);
            // Tapping the row surface goes to RowClickListener with this position.
            swipeLayout.getSurfaceView().setOnClickListener(new RowClickListener(this, position));

            final SimpleSwipeListener listener = new SimpleSwipeListener() {
                @Override
                public void onHandRelease(SwipeLayout swipeLayout, float openRatio, float closeRatio) {
                    // Counts only releases where the layout moved toward open or closed; a release
                    // with both ratios 0 is ignored.
                    if (openRatio != 0.0f || closeRatio != 0.0f) {
                        swipeCount++;
                    }
                }
            };
            // A recycled row still holds the listener added on its previous fill; drop it first.
            Object previousListener = swipeLayout.getTag(R.id.buttonDelete);
            if (previousListener instanceof SimpleSwipeListener) {
                swipeLayout.removeSwipeListener((SimpleSwipeListener) previousListener);
            }
            // Storing the listener under the buttonDelete id as a tag key lets the next fill find
            // and remove it, so a row keeps at most one.
            swipeLayout.addSwipeListener(listener);
            swipeLayout.setTag(R.id.buttonDelete, listener);
            // The delete button gets this position and the swipe layout it belongs to.
            view.findViewById(R.id.buttonDelete).setOnClickListener(new SwipeDeleteListener(this, position, swipeLayout));
        }

        @Override
        public int getCount() {
            return timers.size();
        }

        @Override
        public Object getItem(int position) {
            return timers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getSwipeLayoutResourceId(int i) {
            return R.id.listView_swipe;
        }
    }
}
