/*
 * Search controls of the TV station list, by kind. Kind 0 filters by the trimmed search text, or
 * calls refreshList when it is empty; every other kind clears the search box and calls
 * refreshList.
 */
package com.fenmedex.app;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public final class StationSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityDeviceAirConditionerSocketTVStationList owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityDeviceAirConditionerSocketTVStationList activityDeviceAirConditionerSocketTVStationList = (ActivityDeviceAirConditionerSocketTVStationList) this.owner;
                String keyword = ((EditText)activityDeviceAirConditionerSocketTVStationList.binding.editSearch).getText().toString().trim();
                // Whitespace-only input counts as empty after trim, so it behaves like a reset
                // rather than a search for spaces.
                if (TextUtils.isEmpty(keyword)) {
                    activityDeviceAirConditionerSocketTVStationList.refreshList();
                    return;
                }
                ArrayList<ActivityDeviceAirConditionerSocketTVStationList.StationItem> filtered = activityDeviceAirConditionerSocketTVStationList.filterStations(keyword);
                ActivityDeviceAirConditionerSocketTVStationList.StationAdapter adapter = activityDeviceAirConditionerSocketTVStationList.adapter;
                // The adapter's item list is replaced by the filtered one, and
                // notifyDataSetChanged makes the list redraw with it; without the notify the view
                // would keep showing old rows.
                adapter.items = filtered;
                adapter.notifyDataSetChanged();
                return;
            default:
                break;
        }
        ActivityDeviceAirConditionerSocketTVStationList activityDeviceAirConditionerSocketTVStationList = (ActivityDeviceAirConditionerSocketTVStationList) this.owner;
        ((EditText)activityDeviceAirConditionerSocketTVStationList.binding.editSearch).setText("");
        activityDeviceAirConditionerSocketTVStationList.refreshList();
    }

    public StationSearchClickListener(ActivityDeviceAirConditionerSocketTVStationList activityDeviceAirConditionerSocketTVStationList, int n) {
        this.kind = n;
        this.owner = activityDeviceAirConditionerSocketTVStationList;
    }
}
