package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Action;

import com.fenmedex.app.widget.SideBar;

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
        activity.finishLoading();
    }
}
