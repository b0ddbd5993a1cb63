/*
 * Dispatches list item clicks for four screens, with the screen fixed by which constructor built
 * the instance. The two schedule screens open the timer editor for the clicked entry. The TV
 * station list returns the chosen station name to its caller and closes, and the account center
 * forwards the click to a callback stored in the item itself.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.device.AccountCenterFragment;
import app.error.WeekLabels;

import java.util.Map;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;

    /**
     * type is set only by the chosen constructor, so target's runtime class matches the cast in
     * the case for that type.
     */
    public ItemClickListener(ActivityDeviceAirConditionerNewSmartConfig target) {
        this.type = 0;
        this.target = target;
    }

    public ItemClickListener(ActivityDeviceAirConditionerSocketTVStationList target) {
        this.type = 1;
        this.target = target;
    }

    public ItemClickListener(ActivityDeviceThermostatNewSmartConfig target) {
        this.type = 2;
        this.target = target;
    }

    public ItemClickListener(AccountCenterFragment target) {
        this.type = 3;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (type) {
            // The editor receives the device sn, password and work mode, the entry's value, the
            // row position as "group_id" and a title of long day names. Request code 17 returns
            // its result to this activity's onActivityResult.
            case 0: {
                ActivityDeviceAirConditionerNewSmartConfig activity = (ActivityDeviceAirConditionerNewSmartConfig) target;
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceThermostatSmartConfig3SetTimeV2.class);
                intent.putExtra("sn", activity.sn);
                intent.putExtra("p_w", activity.wifiPassword);
                intent.putExtra("mode", activity.workMode);
                intent.putExtra("value", activity.adapter.items.get(position).weekIndex);
                intent.putExtra("group_id", position);
                intent.putExtra("title", WeekLabels.formatLongDays(activity.adapter.items.get(position).weekDays));
                activity.startActivityForResult(intent, 17);
                return;
            }
            // The chosen station's name goes back under "name" with result code -1 (RESULT_OK),
            // and then the list closes.
            case 1: {
                ActivityDeviceAirConditionerSocketTVStationList activity = (ActivityDeviceAirConditionerSocketTVStationList) target;
                ActivityDeviceAirConditionerSocketTVStationList.StationItem station = activity.adapter.items.get(position);
                Intent intent = new Intent();
                intent.putExtra("name", station.name);
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            // Same launch as case 0, reading the thermostat screen's own sn, password and item
            // fields under the same extra keys.
            case 2: {
                ActivityDeviceThermostatNewSmartConfig activity = (ActivityDeviceThermostatNewSmartConfig) target;
                Intent intent = new Intent();
                intent.setClass(activity, ActivityDeviceThermostatSmartConfig3SetTimeV2.class);
                intent.putExtra("sn", activity.deviceSn);
                intent.putExtra("p_w", activity.devicePassword);
                intent.putExtra("mode", activity.workMode);
                intent.putExtra("value", activity.adapter.items.get(position).value);
                intent.putExtra("group_id", position);
                intent.putExtra("title", WeekLabels.formatLongDays(activity.adapter.items.get(position).weekdays));
                activity.startActivityForResult(intent, 17);
                return;
            }
            // Each item at the position must be a Map with a "callback" entry of type
            // ItemClickListener. Otherwise the cast or the call throws.
            default: {
                ((AccountCenterFragment.ItemClickListener) ((Map) adapterView.getItemAtPosition(position)).get("callback")).onItemClick(view, position, id);
            }
        }
    }
}
