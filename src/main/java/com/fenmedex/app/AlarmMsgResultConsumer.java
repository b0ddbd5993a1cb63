/*
 * Handles the result of the alarm message request for ActivityAppAlarmMsg, and the kind chosen at
 * construction decides what each call does. On success, each server entry's time and text become
 * one line. Lines already kept in the activity's preferences are added to the list, and the store
 * is rewritten with the merged list under the keys "0" upward. The list is then sorted in reverse
 * order, bound to the list view, and the empty-state text is shown or hidden to match.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import com.orhanobut.logger.Logger;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 0 shows loading. Kind 1 merges server messages with stored ones. Any other kind shows the
 * error message.
 */
public final class AlarmMsgResultConsumer implements Consumer<Object> {

    /**
     * The activity is shared state: accept reads and writes its messages list, prefs, prefsEditor
     * and binding directly.
     */
    public final ActivityAppAlarmMsg activity;
    public final int kind;

    public AlarmMsgResultConsumer(ActivityAppAlarmMsg activity, int action) {
        this.kind = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                activity.showLoading();
                break;
            case 1:
                final ActivityAppAlarmMsg activity1 = activity;
                final JSONObject jsonObject = (JSONObject) o;

                Logger.d("onSuccess getErrorMsg" + jsonObject.toString());
                // A missing "info" array gives null, which the loop condition treats as empty, so
                // only stored lines reach the list.
                JSONArray array = jsonObject.optJSONArray("info");
                int n = 0;

                while (array != null && n < array.length()) {
                    JSONObject jsonObject1 = array.optJSONObject(n);
                    long l = jsonObject1.optLong("t");
                    // "t" is in seconds and Date needs milliseconds, so a value of 90 becomes
                    // 90000.
                    l *= 1000;
                    Date date = new Date(l);
                    Logger.d("data = " + date);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
                    // MINUTE in the default time zone; MONTH counts from 0, so the first month
                    // gives 0 + 1 = 1.
                    int n2 = calendar.get(1);
                    int n3 = calendar.get(2) + 1;
                    int n4 = calendar.get(5);
                    String primary = jsonObject1.optString("m");
                    int n5 = calendar.get(11);
                    int n6 = calendar.get(12);

                    // Zero padding keeps a fixed width (month 3 and minute 5 print as 03 and 05),
                    // so the formatted times compare in time order as plain text.
                    String format = String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d",
                        n2, n3, n4, n5, n6);

                    String ss2 = activity1.getString(R.string.text_transform_string_comma_string_null, format, primary);

                    activity1.messages.add(ss2);
                    ++n;
                }

                Object value = null;

                // Every stored value must be a String or the cast throws; empty strings are
                // skipped and so are not written back.
                for (Object obj : activity1.prefs.getAll().values()) {

                    value = (String) obj;
                    if (((String) value).length() == 0) continue;

                    activity1.messages.add((String) value);
                }

                // The old values were already read above; an editor's clear takes effect before
                // its puts on commit, so the store ends with exactly the entries put below.
                activity1.prefsEditor.clear();

                for (int i = 0; i < activity1.messages.size(); ++i) {
                    value = i + "";
                    activity1.prefsEditor.putString((String) value, activity1.messages.get(i));
                }

                // The store is written synchronously and in insertion order, before the sort
                // changes the display order.
                activity1.prefsEditor.commit();
                // Sorting and then reversing gives descending text order, so lines whose text
                // begins with a later padded time come first.
                Collections.sort(activity1.messages);
                Collections.reverse(activity1.messages);
                ((ListView) activity1.binding.quaternaryView).setAdapter(activity1.new MsgListAdapter(activity1, activity1.messages));

                // An empty merged list shows tertiaryView as the empty-state text; otherwise that
                // view is hidden.
                if (activity1.messages.size() == 0) {
                    ((TextView) activity1.binding.tertiaryView).setVisibility(View.VISIBLE);
                    break;
                }
                ((TextView) activity1.binding.tertiaryView).setVisibility(View.GONE);
                break;
            default:
                final ActivityAppAlarmMsg activity2 = activity;
                // The error path expects the argument to be a Throwable and shows its localized
                // message.
                Throwable throwable = (Throwable) o;
                SnackbarHelper.showInActivity(activity2, throwable.getLocalizedMessage());
                break;
        }
    }

}
