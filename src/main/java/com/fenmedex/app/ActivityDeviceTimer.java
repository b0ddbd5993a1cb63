/*
 * Lists a device's timers and lets the user add or edit one in a bottom-sheet dialog. onCreate
 * binds the layout and reads the serial number and the "p_w" extra. It then sends a JSON-RPC "get"
 * for that serial number, whose success and error go to TimerResponseCallback codes 0 and 1. Each
 * timer is one packed int in timerList, and the activity and TimerListAdapter hold that same list
 * object; fillValues unpacks an int into a row. showTimerDialog fills the on/off picker, time
 * picker and weekday boxes from a packed value and passes the edited state to
 * TimerSaveClickListener.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import app.api.request.TimerSetParams;
import app.base.BaseDeviceActivity;
import app.binding2.ListPanelBinding;
import app.dialog.BottomSheetColorDialog;
import app.net.JsonRpcClient;
import app.error.TimerTime;
import app.error.WeekLabels;
import timer.TimerValue;
import util.ActivityHelper;

public class ActivityDeviceTimer extends BaseDeviceActivity {
    public static final int ZERO = 0;
    public static final int NONE = 0;

    /**
     * Raw value of the "p_w" intent extra, or null when the launching intent lacks it.
     */
    public String pwExtra;
    /**
     * Serial number from the "sn" extra, sent as the first argument of the timer "get" call.
     */
    public String serialNumber;
    /**
     * One packed timer per row, decoded in fillValues. The adapter keeps a reference to this list
     * object, so its changes reach the rows once the adapter is told to refresh.
     */
    public final ArrayList<Integer> timerList = new ArrayList<>();
    public ListPanelBinding binding;
    public TimerListAdapter adapter;
    public ImageButton addButton;
    /**
     * Row inflated from view_device_timer_add and attached below the list as a footer; addButton
     * is found inside it.
     */
    public View addFooterView;
    /**
     * Set up during field initialisation. TIMER_ADD is a compile-time constant, so reading it
     * before its declaration still gives 0.
     */
    public final View.OnClickListener addClickListener = new TimerClickListener(this, TIMER_ADD);

    /**
     * Action codes handed to TimerClickListener.
     */
    private static final int TIMER_ADD = 0;
    private static final int TIMER_CANCEL = 1;
    private static final int TIMER_COMPLETE = 2;
    /**
     * TIMER_ON and TIMER_OFF are the two picker positions and the low-byte value tested in
     * fillValues. They share numbers with TIMER_CANCEL and TIMER_ADD but are used for different
     * things.
     */
    private static final int TIMER_ON = 1;
    private static final int TIMER_OFF = 0;

    /**
     * Both hooks return false to BaseDeviceActivity, one for home-as-up and one for the title.
     */
    @Override
    public boolean showHomeAsUp() {
        return false;
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the lookups below search this detached tree before it
        // becomes the content view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_device_timer, null, false);
        LinearLayout layout = (LinearLayout) view;
        // id always holds the view being looked up, so the exception at the end names the first
        // view that was missing.
        int id = R.id.listTimer;
        ListView listView = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.listTimer);
        if (listView != null) {
            id = R.id.textCancel;
            TextView textCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textCancel);
            if (textCancel != null) {
                id = R.id.textComplete;
                TextView textComplete = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textComplete);
                if (textComplete != null) {
                    id = R.id.textTitle;
                    TextView textTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textTitle);
                    if (textTitle != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            binding = new ListPanelBinding(layout, layout, listView, textCancel, textComplete,
                                    textTitle, toolbar, 1);
                            setContentView(binding.getRoot());
                            // The footer must exist before addButton can be looked up inside it.
                            addFooterView = View.inflate(this, R.layout.view_device_timer_add, null);
                            addButton = addFooterView.findViewById(R.id.imageButtonAdd);
                            Intent intent = getIntent();
                            pwExtra = intent.getStringExtra("p_w");
                            serialNumber = intent.getStringExtra("sn");
                            adapter = new TimerListAdapter(this, timerList);
                            JSONObject object = new JSONObject(new TimerSetParams());
                            // to(bindUntilDestroy()) disposes the call when the activity is
                            // destroyed, so a reply that arrives later is dropped. The first
                            // callback gets the result and the second gets the error.
                            JsonRpcClient.defaultClient.callRpcWithJson(serialNumber, "get", object)
                                    .to(bindUntilDestroy())
                                    .subscribe(new TimerResponseCallback(this, 0), new TimerResponseCallback(this, 1));
                            // The footer is added before setAdapter, which older Android ListView
                            // versions require.
                            binding.listView.addFooterView(addFooterView);
                            binding.listView.setAdapter(adapter);
                            addButton.setOnClickListener(addClickListener);
                            // firstText carries the cancel action and secondText the complete
                            // action.
                            binding.firstText.setOnClickListener(new TimerClickListener(this, TIMER_CANCEL));
                            binding.secondText.setOnClickListener(new TimerClickListener(this, TIMER_COMPLETE));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns that id into a name for
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens the editor for one packed timer value. A timerItem of -1 means a new timer: the time
     * picker starts at 00:00, but the weekday boxes still come from the value's repeat mask. Any
     * other index shows the stored time. One weekShift array is handed to every checkbox listener
     * and to the save listener, so they all share it.
     */
    public final void showTimerDialog(int timerItem, int timer) {
        boolean[] weekShift;
        View cvd = View.inflate(this, R.layout.view_dialog_set_timer_detail, null);
        ImageButton imageButtonCancel = cvd.findViewById(R.id.imageButtonCancel);
        ImageButton imageButtonComplete = cvd.findViewById(R.id.imageButtonComplete);
        NumberPicker numberPicker = cvd.findViewById(R.id.numberPicker);
        TimePicker timePicker = cvd.findViewById(R.id.timePicker);
        CheckBox checkBoxMonday = cvd.findViewById(R.id.checkBoxMonday);
        CheckBox checkBoxTuesday = cvd.findViewById(R.id.checkBoxTuesday);
        CheckBox checkBoxWednesday = cvd.findViewById(R.id.checkBoxWednesday);
        CheckBox checkBoxThursday = cvd.findViewById(R.id.checkBoxThursday);
        CheckBox checkBoxFriday = cvd.findViewById(R.id.checkBoxFriday);
        CheckBox checkBoxSaturday = cvd.findViewById(R.id.checkBoxSaturday);
        CheckBox checkBoxSunday = cvd.findViewById(R.id.checkBoxSunday);
        // Entry i of this list is paired with weekShift[i] below. The Sunday-first order therefore
        // decides which day each mask entry is shown on.
        List<CheckBox> checkBoxList = new ArrayList<>();
        checkBoxList.add(checkBoxSunday);
        checkBoxList.add(checkBoxMonday);
        checkBoxList.add(checkBoxTuesday);
        checkBoxList.add(checkBoxWednesday);
        checkBoxList.add(checkBoxThursday);
        checkBoxList.add(checkBoxFriday);
        checkBoxList.add(checkBoxSaturday);
        BottomSheetColorDialog bottomSheetColorDialog = new BottomSheetColorDialog(this);
        bottomSheetColorDialog.setContentView(cvd);
        // The dialog is shown before its widgets are filled; the setters below still act on the
        // live views.
        bottomSheetColorDialog.show();
        // The save listener receives this same TimerValue. setEnabled(true) marks it enabled
        // before any editing happens.
        TimerValue timerEntry = new TimerValue(timer, 1);
        timerEntry.setEnabled(true);
        // The picker has two positions, 0 (TIMER_OFF) and 1 (TIMER_ON). It starts at 1 when the
        // value is an on/off-type timer.
        numberPicker.setMinValue(TIMER_OFF);
        numberPicker.setMaxValue(TIMER_ON);
        numberPicker.setValue(timerEntry.isOnOffType() ? TIMER_ON : TIMER_OFF);
        numberPicker.setFormatter(new PickerFormatter(this));
        // Blocks focus on the picker's inner text field, so the value changes only by scrolling
        // and cannot be typed.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        ActivityHelper.setupPicker(numberPicker);
        timePicker.setIs24HourView(Boolean.TRUE);
        // These zeros stay in place for a new timer (timerItem == -1).
        int hour = 0;
        int minute = 0;
        TimerTime timerTime = new TimerTime(timerEntry.getHour(), timerEntry.getMinute(), 1);
        if (timerItem == -1) {
            weekShift = timerTime.shiftWeekMask(timerEntry.getRepeatMask());
        } else {
            hour = timerTime.getHour();
            minute = timerTime.getMinute();
            weekShift = timerTime.shiftWeekMask(timerEntry.getRepeatMask());
        }
        // setHour and setMinute exist from API 23; older versions use the deprecated
        // setCurrentHour and setCurrentMinute.
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
        // weekShift needs at least seven entries, one per box, or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < checkBoxList.size(); i++) {
            boolean atBoolean = weekShift[i];
            checkBoxList.get(i).setChecked(atBoolean);
        }
        for (int i = 0; i < checkBoxList.size(); i++) {
            // Listeners are attached after the boxes are first checked, so filling them in does
            // not fire the listeners.
            checkBoxList.get(i).setOnCheckedChangeListener(new SwitchCheckedListener2(weekShift, i));
        }
        // Cancel closes the sheet through DialogDismissListener with code 9.
        imageButtonCancel.setOnClickListener(new DialogDismissListener(bottomSheetColorDialog, 9));
        imageButtonComplete.setOnClickListener(new TimerSaveClickListener(this, timePicker, timerEntry, weekShift, numberPicker, timerItem, bottomSheetColorDialog));
    }


    /**
     * Swipe-row adapter over the packed timer ints. Each row shows a power switch with its label,
     * a time and weekdays, and has a delete button.
     */
    public class TimerListAdapter extends SwipeRowAdapter {
        public static final int NONE = 0;
        /** The screen that shows this list. */
        public final ActivityDeviceTimer activity = ActivityDeviceTimer.this;
        /** The same screen, under the name the delete and result handlers read. */
        public final ActivityDeviceTimer outer = ActivityDeviceTimer.this;

        public final LayoutInflater inflater;
        /**
         * Counts swipe releases that left a row moved away from its rest position; a release at
         * offset 0,0 is not counted.
         */
        public int swipeCount = 0;
        public ArrayList<Integer> timers;

        /**
         * Stores the caller's list reference, not a copy, so it reads whatever the activity puts
         * into timerList.
         */
        private TimerListAdapter(Context context, ArrayList timers) {
            this.timers = timers;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Each new row gets its own swipe listener, which adds to the adapter-wide swipeCount.
         */
        @Override
        public View generateView(int position, ViewGroup group) {
            View view = this.inflater.inflate(R.layout.view_list_timer, group, false);
            SwipeLayout swipeLayout = view.findViewById(R.id.listView_swipe);
            swipeLayout.addSwipeListener(new com.daimajia.swipe.SimpleSwipeListener() {
                @Override
                public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {
                    if (leftOffset != 0.0F || topOffset != 0.0F) {
                        TimerListAdapter.this.swipeCount++;
                    }

                }
            });
            return view;
        }

        @Override
        public int getCount() {
            return this.timers.size();
        }

        @Override
        public Object getItem(int position) {
            return this.timers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {

            return R.id.listView_swipe;
        }

        /**
         * Rebinds every widget and listener of the row, because convertView may be a recycled row
         * that still holds another timer's state.
         */
        @Override
        public void fillValues(int position, View convertView) {
            SwitchCompat switchCompat = convertView.findViewById(R.id.switchType);
            TextView textViewTime = convertView.findViewById(R.id.textTimerNumber);
            TextView textViewWeek = convertView.findViewById(R.id.textWeek);
            int timerSetting = timers.get(position);
            // Bits 16-31: minutes of the day, bits 8-15: week mask, bit 15: power, bits 0-7: on/off type
            int minutesOfDay = (~0xffff & timerSetting) >> 16;
            // The % 24 keeps the hour in 0..23; 1500 minutes would show as 01:00.
            int timerHour = minutesOfDay / 60 % 24;
            int timerMinute = minutesOfDay % 60;
            int weekMask = (0xff00 & timerSetting) >> 8;
            boolean power = (timerSetting >> 15 & 1) == 1;
            int timerOnOff = timerSetting & 0xff;
            TimerTime timerTime = new TimerTime(timerHour, timerMinute, 1);
            int hour = timerTime.getHour();
            int minute = timerTime.getMinute();
            boolean[] weekShift = timerTime.shiftWeekMask(weekMask);
            // A recycled row's old listener must not see this row's state.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(power);
            // Only a low byte of 0 shows the auto power on label; any other value shows auto power
            // off.
            if (timerOnOff == TIMER_OFF) {
                switchCompat.setText(ActivityDeviceTimer.this.getString(R.string.text_auto_power_on));
            } else {
                switchCompat.setText(ActivityDeviceTimer.this.getString(R.string.text_auto_power_off));
            }
            // Zero-padded 24-hour text: hour 8 and minute 5 become 08:05.
            String time = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
            textViewTime.setText(time);
            textViewWeek.setText(WeekLabels.formatShortDays(weekShift));
            SwipeLayout swipeLayout = convertView.findViewById(R.id.listView_swipe);
            // Tapping the row surface goes to RowClickListener with this row's position.
            swipeLayout.getSurfaceView().setOnClickListener(new RowClickListener(this, position));

            // Attached only after setChecked above, so binding the row does not fire this
            // listener.
            switchCompat.setOnCheckedChangeListener(new SwitchCheckedListener2(this, position));
            // The delete button receives both the position and this row's SwipeLayout.
            convertView.findViewById(R.id.buttonDelete).setOnClickListener(new SwipeDeleteListener(this, position, swipeLayout));

        }
    }

}
