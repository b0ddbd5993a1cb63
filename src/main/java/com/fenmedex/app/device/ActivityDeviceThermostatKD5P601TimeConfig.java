/*
 * Edits one smart-configuration group of a thermostat. When editing an existing group, the screen
 * first loads the group's day mask and slots with a "get" call. Saving runs two calls in order:
 * onClick reads the stored day masks of all groups, puts this group's mask in at groupId and
 * writes them back; then onGroupResult sends this group's slots with a "set" call. The adapter is
 * kept from createAdapter so showGroup can hand it the loaded slots.
 */
package com.fenmedex.app.device;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.daimajia.swipe.SwipeLayout;
import com.fenmedex.app.DismissHandler;
import com.fenmedex.app.RowClickListener;
import com.fenmedex.app.SmartConfigTimeActivity;
import com.fenmedex.app.SwipeDeleteListener;
import com.fenmedex.app.SwitchCheckedListener2;
import com.fenmedex.app.TimeSlotConfirmClickListener;
import com.fenmedex.uehome.R;
import com.wefika.horizontalpicker.HorizontalPicker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.api.request.DeviceApi;
import app.api.request.SmartCfgDtlIndexParams;
import app.api.request.SmartCfgDtlParams;
import app.choose.DeviceEntry;
import app.dialog.SnackbarHelper;
import app.net.JsonRpcClient;
import app.thermostat.listener.TimeConfigResultHandler;

/**
 * Sets one group of the smart configuration of a KD5P601 thermostat, the device passed in the
 * "device" extra. A slot may switch the heating off instead of setting a temperature. At most
 * "time_config_max_count" slots (8 by default) fit in a group.
 */
public class ActivityDeviceThermostatKD5P601TimeConfig extends SmartConfigTimeActivity {

    /**
     * The slot value that switches the heating off.
     */
    public static final int CLOSE_VALUE = 157;

    /**
     * Set from the "device" extra; its name addresses every RPC here, and its remark goes into
     * both save calls.
     */
    public DeviceEntry device;
    public int maxCount;
    public ActivityDeviceThermostatKD5P601TimeConfigAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = getIntent().getParcelableExtra("device");
        // The default is 8 when the extra is absent; onButtonAddClicked refuses a new slot once
        // the list reaches this count.
        maxCount = getIntent().getIntExtra("time_config_max_count", 8);
        mTextViewName.setVisibility(getIntent().getBooleanExtra("is_show_smart_title", true) ? View.VISIBLE : View.GONE);
        // Only when editing: the device's copy of the group is fetched with 0 and groupId as
        // parameters and drawn by showGroup; a failure shows as a snackbar.
        if (editing) {
            JsonRpcClient.defaultClient.callRpcWithJson(device.name, "get", new JSONObject(new SmartCfgDtlIndexParams(0, groupId)))
                    .to(bindUntilDestroy())
                    .subscribe(this::showGroup, this::showError);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_device_thermostat_kd5p601_time_config;
    }

    @Override
    protected SlotAdapter createAdapter() {
        // Kept in a field as well as returned, so showGroup can set its items after the load.
        adapter = new ActivityDeviceThermostatKD5P601TimeConfigAdapter(this, timeSlots);
        return adapter;
    }

    @Override
    protected CompoundButton.OnCheckedChangeListener dayListener(int day) {
        return new SwitchCheckedListener2(this, day);
    }

    @Override
    protected View.OnClickListener confirmListener(NumberPicker startHour, NumberPicker startMinute, NumberPicker endHour,
            NumberPicker endMinute, int minStart, int maxEnd, HorizontalPicker temperaturePicker, String[] labels, int index,
            PopupWindow popupWindow) {
        return new TimeSlotConfirmClickListener(this, startHour, startMinute, endHour, endMinute, minStart, maxEnd,
                temperaturePicker, labels, index, popupWindow);
    }

    @Override
    protected PopupWindow.OnDismissListener dismissListener() {
        return new DismissHandler(this);
    }

    /**
     * "Off" first, then the temperatures.
     */
    @Override
    protected String[] temperatureLabels() {
        // Label 0 is the off choice, so label i above 0 is range[i - 1]; a range of 3 temperatures
        // gives 4 labels.
        String[] range = temperatureRange();
        String[] labels = new String[range.length + 1];
        labels[0] = getString(R.string.text_close);
        System.arraycopy(range, 0, labels, 1, range.length);
        return labels;
    }

    public void onButtonAddClicked() {
        int size = timeSlots.size();
        // With the default maxCount of 8, the add is refused once 8 slots exist.
        if (size >= maxCount) {
            SnackbarHelper.showInActivity(this, getString(R.string.msg_smart_set_time_limit));
        } else if (size > 0 && ((timeSlots.get(size - 1) >> 16) & 255) == 48) {
            SnackbarHelper.showInActivity(this, getString(R.string.msg_smart_no_time_frame));
        } else {
            showTimeEditor(-1);
        }
    }

    /**
     * Saves the group: the day masks the device holds, with this group's mask put in, then the
     * group's slots.
     */
    public void onClick(View view) {
        // Bits 0 to 6 are the seven days; with none set, nothing is sent.
        if ((weekMask & 0x7f) == 0) {
            SnackbarHelper.showInActivity(this, getString(R.string.msg_smart_week_no_set));
            return;
        }
        // The masks of all groups are read first, so the write keeps the other groups' masks and
        // changes only entry groupId.
        DeviceApi.getSmartConfig(device.name, 0)
                .flatMap(stored -> DeviceApi.setSmartConfig(device.name, device.remark, withThisGroup(stored.optJSONArray("smart_cfg")), 0))
                .to(bindUntilDestroy())
                .subscribe(new TimeConfigResultHandler(this, groupId, 1), this::showError);
    }

    /**
     * The day masks are stored; the group's slots follow.
     */
    public final void onGroupResult(int savedGroupId) {
        // Second save step: sends the slots from getValues under savedGroupId, after the day masks
        // are written.
        JsonRpcClient.defaultClient.callRpcWithJson(device.name, "set",
                        new JSONObject(new SmartCfgDtlParams(device.remark, 0, savedGroupId, getValues())))
                .to(bindUntilDestroy())
                .subscribe(new TimeConfigResultHandler(this, savedGroupId, 0), this::showError);
    }

    private int[] withThisGroup(JSONArray stored) {
        int count = stored == null ? 0 : stored.length();
        // Copies the stored masks and grows the array until it reaches groupId. Stored [5, 3] with
        // groupId 3 gives [5, 3, 0, weekMask]; a null array gives zeros before the mask.
        int[] config = new int[Math.max(count, groupId + 1)];
        for (int i = 0; i < count; i++) {
            config[i] = stored.optInt(i);
        }
        config[groupId] = weekMask;
        return config;
    }

    /**
     * The group as the device holds it: the day mask, then the slots.
     */
    private void showGroup(JSONObject response) {
        // A reply without smart_cfg_dtl leaves the screen unchanged.
        JSONArray group = response.optJSONArray("smart_cfg_dtl");
        if (group == null) {
            return;
        }
        // Entry 0 is the day mask, where bit d is day d; a mask of 5 checks days 0 and 2.
        weekMask = group.optInt(0);
        for (int day = 0; day < 7; day++) {
            weekDays[day] = ((weekMask >> day) & 1) != 0;
            checkBoxes[day].setChecked(weekDays[day]);
        }
        // Every later entry is one slot, appended in order.
        for (int i = 1; i < group.length(); i++) {
            timeSlots.add(group.optInt(i));
        }
        // The adapter is pointed at the list and redrawn so the loaded slots appear.
        adapter.items = timeSlots;
        adapter.notifyDataSetChanged();
    }

    private void showError(Throwable throwable) {
        SnackbarHelper.showInActivity(this, throwable.getLocalizedMessage());
    }

    /**
     * Gives each row a click listener and a swipe-delete listener, both carrying the row position.
     */
    public class ActivityDeviceThermostatKD5P601TimeConfigAdapter extends SlotAdapter {
        public final ActivityDeviceThermostatKD5P601TimeConfig outer;

        public ActivityDeviceThermostatKD5P601TimeConfigAdapter(ActivityDeviceThermostatKD5P601TimeConfig outer, List<Integer> items) {
            super(outer, items);
            this.outer = outer;
        }

        @Override
        protected View.OnClickListener rowListener(int position) {
            return new RowClickListener(this, position);
        }

        @Override
        protected View.OnClickListener deleteListener(int position, SwipeLayout swipeLayout) {
            return new SwipeDeleteListener(this, position, swipeLayout);
        }
    }
}
