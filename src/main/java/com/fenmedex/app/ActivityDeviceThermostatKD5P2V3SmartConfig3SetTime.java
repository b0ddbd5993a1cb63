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
import org.json.JSONObject;

import java.util.List;

import app.api.request.DeviceApi;
import app.api.request.SmartCfgDtlIndexParams;
import app.api.request.SmartCfgDtlParams;
import app.choose.DeviceEntry;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;

/**
 * Sets one group of the smart configuration of a KD5P2 V3 thermostat, the device passed in the
 * "device" extra. Saving reads the groups the device holds, puts this group's day mask in, then
 * stores the group's slots.
 */
public class ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime extends SmartConfigTimeActivity {

    public static final int DEFAULT_INT = 0;

    public DeviceEntry device;
    /**
     * How many groups the device holds once this one is saved.
     */
    public int configCount;
    public ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = getIntent().getParcelableExtra("device");
        configCount = groupId + 1;
        if (editing) {
            JsonRpcClient.defaultClient.callRpcWithJson(device.name, "get", new JSONObject(new SmartCfgDtlIndexParams(0, groupId)))
                    .to(bindUntilDestroy())
                    .subscribe(new SmartConfigResultConsumer(this, 0), new SmartConfigResultConsumer(this, 4));
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_device_thermostat_kd5p2v3_smart_config3_set_time;
    }

    @Override
    protected SlotAdapter createAdapter() {
        adapter = new ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter(this, timeSlots);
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
        new SmartConfigClickListener2(this, 1).onClick(mListViewTime);
    }

    public void onClick(View view) {
        new SmartConfigClickListener2(this, 0).onClick(view);
    }

    public void onImageButtonBackClicked() {
        new SmartConfigClickListener2(this, 2).onClick(mListViewTime);
    }

    /**
     * Asks the device for what body names; the reply carries the stored groups ("smart_cfg").
     */
    public final Single<JSONObject> setDeviceParams(String sn, JSONObject body) {
        return JsonRpcClient.defaultClient.callRpcWithJson(sn, "get", body);
    }

    /**
     * Stores the groups' day masks with this group's mask at its place, count groups at least.
     * stored holds the masks the device had, or is null when there are none to keep.
     */
    public final void updateSmartConfig(int count, JSONArray stored) {
        int[] config = new int[Math.max(Math.max(count, groupId + 1), stored == null ? 0 : stored.length())];
        for (int i = 0; stored != null && i < config.length; i++) {
            config[i] = stored.optInt(i);
        }
        config[groupId] = weekMask;
        DeviceApi.setSmartConfig(device.name, device.remark, config, 0)
                .to(bindUntilDestroy())
                .subscribe(new SetTimeResultCallback2(this, groupId, 0), new SmartConfigResultConsumer(this, 4));
    }

    /**
     * The device's groups do not match this screen's count: the day masks the group list shows are
     * kept, with this group's mask at its place.
     */
    public final void initSmartConfig(int count) {
        updateSmartConfig(count, new JSONArray(ActivityDeviceThermostatKD5P2V3SmartConfig3.groups));
    }

    /**
     * The day masks are stored; the group's slots follow.
     */
    public final void updateGroup(int savedGroupId) {
        JsonRpcClient.defaultClient.callRpcWithJson(device.name, "set",
                        new JSONObject(new SmartCfgDtlParams(device.remark, 0, savedGroupId, getValues())))
                .to(bindUntilDestroy())
                .subscribe(new SetTimeResultCallback2(this, savedGroupId, 1), new SmartConfigResultConsumer(this, 4));
    }

    public class ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter extends SlotAdapter {
        public final ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime outer;

        public ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime outer, List<Integer> items) {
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
