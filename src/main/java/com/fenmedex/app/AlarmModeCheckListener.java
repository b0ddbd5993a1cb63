/*
 * Reloads an alarm-message list whenever the checked radio button changes. The listener turns the
 * checked button id into a numeric mode and asks the activity's loadRecords for that device name
 * and mode. It then replaces the adapter's items and tells the adapter to redraw.
 */
package com.fenmedex.app;

import android.widget.RadioGroup;

import app.choose.AlarmMsgAdapter;
import app.choose.DeviceConfig;
import com.fenmedex.uehome.R;

import java.util.Objects;

public final class AlarmModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivityDeviceAirConditionerSocketKP5C3 activity;
    public final AlarmMsgAdapter adapter;
    public final DeviceConfig group;

    public AlarmModeCheckListener(ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3, AlarmMsgAdapter alarmMsgAdapter, DeviceConfig deviceConfig) {
        this.activity = activityDeviceAirConditionerSocketKP5C3;
        this.adapter = alarmMsgAdapter;
        this.group = deviceConfig;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
        ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3 = activity;
        AlarmMsgAdapter alarmMsgAdapter = adapter;
        DeviceConfig deviceConfig = group;
        Objects.requireNonNull(activityDeviceAirConditionerSocketKP5C3);
        // The checked id maps to a mode: radioButtonAlarm gives 1, radioButtonNormal gives 0, and
        // any other id (including -1 when the group is cleared) gives -1. Assigning items alone
        // does not refresh the list, so notifyDataSetChanged must follow.
        alarmMsgAdapter.items = activityDeviceAirConditionerSocketKP5C3.loadRecords(deviceConfig.name, i2 != R.id.radioButtonAlarm ? i2 == R.id.radioButtonNormal ? 0 : -1 : 1);
        alarmMsgAdapter.notifyDataSetChanged();
    }
}
