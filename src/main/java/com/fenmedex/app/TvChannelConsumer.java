/*
 * An RxJava consumer for the TV or set-top-box channel list screen. For a channel reply, it turns
 * the channels object, which maps names to integers, into name–integer pairs, sorts them with a
 * shared comparator, and hands the list to the channel adapter. Failure values are cast to
 * Throwable and their localized messages are shown in a snackbar.
 */
package com.fenmedex.app;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.action.SortComparator;
import io.reactivex.rxjava3.functions.Consumer;
import app.dialog.SnackbarHelper;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The type picks the role. Types 0 and 4 show the loading indicator, 1 fills the channel list, and
 * every other type shows the error message.
 */
public final class TvChannelConsumer implements Consumer<Object> {

    public final int type;
    public final ActivityDeviceAirConditionerSocketTVOrStbChannelList activity;


    @Override
    public final void accept(Object object) {
        switch (type) {
            case 0:
                activity.showLoading();
                break;

            case 1:
                JSONObject deviceStatus = (JSONObject) object;
                JSONObject channelsObject = deviceStatus.optJSONObject("channels");
                // A reply with no channels object leaves the adapter's data unchanged. An empty
                // object makes names() return null, which the loop condition treats as no
                // channels, so an empty list is set.
                if (channelsObject != null) {
                    JSONArray channelNames = channelsObject.names();
                    List<Pair<String, Integer>> channelNameMap = new ArrayList<>();
                    for (int i = 0; channelNames != null && i < channelNames.length(); i++) {
                        String channel = channelNames.optString(i);
                        channelNameMap.add(Pair.create(channel, channelsObject.optInt(channel)));
                    }
                    // Sorting with PAIR_SECOND_ORDER gives a fixed order, because names() follows
                    // JSONObject key order, which is not guaranteed.
                    Collections.sort(channelNameMap, SortComparator.PAIR_SECOND_ORDER);
                    activity.channelAdapter.setNewData(channelNameMap);
                }
                break;

            case 2:
                Throwable channelError = (Throwable) object;
                SnackbarHelper.showInActivity(activity, channelError.getLocalizedMessage());
                break;

            case 4:
                activity.showLoading();
                break;

            case 3:
                Throwable th = (Throwable) object;
                SnackbarHelper.showInActivity(activity, th.getLocalizedMessage());
                break;

            default:
                Throwable error = (Throwable) object;
                SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
                break;
        }
    }

    public TvChannelConsumer(ActivityDeviceAirConditionerSocketTVOrStbChannelList activity, int columns) {
        this.type = columns;
        this.activity = activity;
    }
}
