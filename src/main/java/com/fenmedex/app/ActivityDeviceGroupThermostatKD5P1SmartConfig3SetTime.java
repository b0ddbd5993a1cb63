package com.fenmedex.app;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.daimajia.swipe.SwipeLayout;
import com.fenmedex.uehome.R;
import com.wefika.horizontalpicker.HorizontalPicker;

import org.json.JSONArray;

import java.util.List;

import app.api.request.GroupControlApi;

/**
 * Sets one group of the smart configuration of a KD5P1 device group. The device group comes in the
 * "sn" extra. Saving first reads the groups stored for the device group, puts this group's day
 * mask in, then stores the group's slots.
 */
public class ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime extends SmartConfigTimeActivity {

    /**
     * The device group.
     */
    public int group;
    /**
     * How many groups the stored configuration holds once this one is saved.
     */
    public int groupCount;
    public ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        group = getIntent().getIntExtra("sn", -1);
        groupCount = groupId + 1;
        if (editing) {
            GroupControlApi.getControlInfo(group, 0, groupId)
                    .to(bindUntilDestroy())
                    .subscribe(new SetTimeResultConsumer(this, 0), new SetTimeResultConsumer(this, 1));
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_device_group_thermostat_kd5p1_smart_config_set_time;
    }

    @Override
    protected SlotAdapter createAdapter() {
        adapter = new ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter(this, timeSlots);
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

    @Override
    protected String[] temperatureLabels() {
        return temperatureRange();
    }

    public void onButtonAddClicked() {
        new SmartTimeClickListener(this, 1).onClick(mListViewTime);
    }

    public void onClick(View view) {
        new SmartTimeClickListener(this, 0).onClick(view);
    }

    /**
     * Stores the groups' day masks with this group's mask at its place, count groups at least.
     * entries holds the stored masks, or is null when there are none to keep.
     */
    public final void applySmartConfig(int count, JSONArray entries) {
        int[] config = new int[Math.max(Math.max(count, groupId + 1), entries == null ? 0 : entries.length())];
        for (int i = 0; entries != null && i < config.length; i++) {
            config[i] = entries.optInt(i);
        }
        config[groupId] = weekMask;
        GroupControlApi.setControlInfo(group, config, 0)
                .to(bindUntilDestroy())
                .subscribe(new SetTimeResultCallback(this, groupId, 0), new SetTimeResultConsumer(this, 5));
    }

    /**
     * The stored groups do not match this screen's count: the day masks the group list shows are
     * kept, with this group's mask at its place.
     */
    public final void resetSmartConfig(int count) {
        applySmartConfig(count, new JSONArray(ActivityDeviceGroupThermostatKD5P1SmartConfig3.groupValues));
    }

    /**
     * The day masks are stored; the group's slots follow.
     */
    public final void onGroupSaved(int savedGroupId) {
        GroupControlApi.setControlInfoDetail(group, 0, savedGroupId, getValues())
                .to(bindUntilDestroy())
                .subscribe(new SetTimeResultCallback(this, savedGroupId, 1), new SetTimeResultConsumer(this, 5));
    }

    public class ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter extends SlotAdapter {
        public final ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime outer;

        public ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTimeAdapter(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime outer, List<Integer> items) {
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
