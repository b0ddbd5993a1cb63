/*
 * Fills the station list screen from a channel response. Hot channels go into pinnedStations, all
 * under one localized label. Regular channels go into stations, each indexed by the upper-cased
 * first letter of its first character's pinyin. Each list is sorted with its own comparator, and
 * then refreshList redraws the screen. Entries are appended, so anything the lists already held
 * stays in them.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Consumer;
import net.sourceforge.pinyin4j.PinyinHelper;
import app.action.SortComparator;
import app.dialog.PinyinConverter;
import app.dialog.SnackbarHelper;

import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Consumer for the station list request. Mode 0 shows the loading indicator, mode 1 fills both
 * lists from the response, and any other mode shows the error text.
 */
public final class TVStationListCallback implements Consumer<Object> {
    // Selects which stage of the station list request this callback handles
    public final int mode;
    public final ActivityDeviceAirConditionerSocketTVStationList activity;
    public TVStationListCallback(ActivityDeviceAirConditionerSocketTVStationList activityDeviceAirConditionerSocketTVStationList, int mode) {
        this.mode = mode;
        this.activity = activityDeviceAirConditionerSocketTVStationList;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                ActivityDeviceAirConditionerSocketTVStationList activity = this.activity;
                int defaultFlag = ActivityDeviceAirConditionerSocketTVStationList.DEFAULT_FLAG;
                activity.showLoading();
                return;
            }
            case 1: {
                ActivityDeviceAirConditionerSocketTVStationList activity = this.activity;
                JSONObject data = (JSONObject) obj;
                int defaultFlag = ActivityDeviceAirConditionerSocketTVStationList.DEFAULT_FLAG;
                Objects.requireNonNull(activity);
                JSONArray hotTvArray = data.optJSONArray("hot_channel");
                JSONArray tvArray = data.optJSONArray("channels");
                for (int i = 0; i < hotTvArray.length(); i++) {
                    ActivityDeviceAirConditionerSocketTVStationList.StationItem station = activity.new StationItem();
                    station.name = hotTvArray.optString(i);
                    // Every hot station gets the same text_hot_tv string as its letter instead of
                    // an initial.
                    station.letter = activity.getString(R.string.text_hot_tv);
                    station.pinyin = PinyinConverter.toPinyin(station.name);
                    activity.pinnedStations.add(station);
                }
                // The pinned list is sorted before the channel loop runs, so only hot entries take
                // part in this ordering.
                Collections.sort(activity.pinnedStations, SortComparator.STATION_NAME_ORDER);
                for (int i = 0; i < tvArray.length(); i++) {
                    ActivityDeviceAirConditionerSocketTVStationList.StationItem station = activity.new StationItem();
                    String name = tvArray.optString(i);
                    station.name = tvArray.optString(i);
                    StringBuilder sb = new StringBuilder();
                    char at = name.charAt(0);
                    // pinyin4j returns null for a character that has no Hanyu pinyin, such as a
                    // Latin letter or a digit. Otherwise it returns one reading per pronunciation,
                    // and only the first reading is used.
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(at);
                    // Index letter is the first letter of the first character's pinyin, or the character itself
                    if (pinyinArray != null) {
                        sb.append(pinyinArray[0].charAt(0));
                    } else {
                        sb.append(at);
                    }
                    // Example: a name starting with "c" takes the else branch and gets the letter
                    // "C"; a leading digit stays as it is, because upper-casing does not change
                    // it.
                    station.letter = sb.toString().toUpperCase();
                    station.pinyin = PinyinConverter.toPinyin(name);
                    activity.stations.add(station);
                }
                // refreshList runs only after both lists are complete and sorted.
                Collections.sort(activity.stations, SortComparator.STATION_NAME_ORDER_ALT);
                activity.refreshList();
                return;
            }
            default: {
                ActivityDeviceAirConditionerSocketTVStationList activity = this.activity;
                int defaultFlag = ActivityDeviceAirConditionerSocketTVStationList.DEFAULT_FLAG;
                Objects.requireNonNull(activity);
                // obj must be a Throwable; the snackbar shows its localized message.
                SnackbarHelper.showInActivity(activity, Throwable.class.cast(obj).getLocalizedMessage());
                return;
            }
        }
    }

}
