package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Action;

import android.widget.ListView;

import com.fenmedex.app.widget.SideBar;

import java.util.ArrayList;

public final class TVStationListRefreshTask implements Action, SideBar.OnTouchingLetterChangedListener {
    public final ActivityDeviceAirConditionerSocketTVStationList activity;

    /**
     * actionId is not stored, so every instance behaves the same.
     */
    public TVStationListRefreshTask(ActivityDeviceAirConditionerSocketTVStationList activity, int actionId) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // Running the task only ends the loading state.
        activity.onRequestFinished();
    }

    /**
     * Scrolls the station list to the first station filed under the touched letter. A letter with
     * no station leaves the list where it is.
     */
    @Override
    public void onTouchingLetterChanged(String letter) {
        ArrayList<ActivityDeviceAirConditionerSocketTVStationList.StationItem> items = activity.adapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (letter.equals(items.get(i).letter)) {
                ((ListView) activity.binding.listView).setSelection(i);
                return;
            }
        }
    }
}
