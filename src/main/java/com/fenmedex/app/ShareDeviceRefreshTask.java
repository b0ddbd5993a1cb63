package com.fenmedex.app;

import android.widget.TextView;

import io.reactivex.rxjava3.functions.Action;

import com.fenmedex.uehome.R;

/**
 * Runs as an RxJava completion action for the share-device discovery screen. Action id 0 restores
 * the refresh label text and re-enables that view; any other id tells the activity the request has
 * finished.
 */
public final class ShareDeviceRefreshTask implements Action {
    public final ActivityDiscoverShareDevice activity;
    public final int actionId;

    public ShareDeviceRefreshTask(ActivityDiscoverShareDevice activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 0 -> {
                ((TextView) activity.binding.quaternaryView).setText(activity.getString(R.string.renovate));
                ((TextView) activity.binding.quaternaryView).setEnabled(true);
            }
            default -> activity.onRequestFinished();
        }
    }
}
