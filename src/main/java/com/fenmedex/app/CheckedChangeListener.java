/*
 * Reacts to a switch toggling inside one of two list adapters, chosen by constructor; each
 * instance keeps the row's packed int flags and its position. The new packed value replaces the
 * row's entry and the list is refreshed. For the weekly group schedule, the whole schedule is also
 * sent to the device group.
 */
package com.fenmedex.app;

import android.widget.CompoundButton;

import app.api.request.GroupControlApi;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.core.Single;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;
    public final int flags;
    public final int position;

    public CheckedChangeListener(ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter target, int n, int n2) {
        this.type = 0;
        this.target = target;
        this.flags = n;
        this.position = n2;
    }

    public CheckedChangeListener(ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter target, int n, int n2) {
        this.type = 1;
        this.target = target;
        this.flags = n;
        this.position = n2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        switch (type) {
            case 0: {
                ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter adapter = (ActivityDeviceGroupThermostatKD5P1SmartConfig3.WeekGroupAdapter) this.target;
                // Bit 7 (value 128) carries the switch state: it is cleared and then set when
                // checked, so flags 5 checked gives 133.
                int value = this.flags & 0xFFFFFF7F | (bl ? 128 : 0);
                adapter.values.set(this.position, value);
                adapter.notifyDataSetChanged();
                int[] values = ActivityDeviceGroupThermostatKD5P1SmartConfig3.toIntArray(adapter.activity);
                // The request sends the full schedule built from the activity by toIntArray, not
                // just this row. It is bound to the activity lifecycle, and errors go to
                // ThermostatConfigErrorConsumer.
                Single request = GroupControlApi.setControlInfo(adapter.activity.deviceGroupId, values, 0);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) adapter.activity.bindLifecycle()).apply(request)).subscribe(ResponseConsumer2.GROUP_KD5P1_JSON_2, new ThermostatConfigErrorConsumer(adapter, 0));
                return;
            }
            default: {
                ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter adapter = (ActivityKP5C3SubDeviceDoorSetTimer.TimerListAdapter) this.target;
                // Bit 29 takes the switch state and the low four bits are replaced by the timer
                // list size. For example, flags 0x20000003 unchecked with two timers gives 2. Only
                // the local list changes here; no request is sent.
                int value = ((bl ? 1 : 0) << 29 | this.flags & 0xdfffffff) & ~0xf | adapter.activity.timerList.size();
                adapter.activity.timerList.set(this.position, value);
                adapter.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
