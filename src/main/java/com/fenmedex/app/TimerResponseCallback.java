/*
 * Consumer for the timer screen's requests, chosen by action: 0 loads the timer_set numbers from a
 * JSON reply into the list and refreshes the adapter, 1 and any value above 2 show the error
 * message, and 2 closes the screen.
 */
package com.fenmedex.app;

import com.orhanobut.logger.Logger;
import app.dialog.SnackbarHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class TimerResponseCallback implements Consumer {
    public final int action;

    public final ActivityDeviceTimer activity;

    public TimerResponseCallback(ActivityDeviceTimer activityDeviceTimer, int action) {
        this.action = action;
        this.activity = activityDeviceTimer;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0: {
                JSONObject response = (JSONObject) obj;
                // The full reply is logged at info level before it is parsed.
                String message = "onSuccess rep=" + response;
                Logger.i(message);
                // A missing timer_set adds no entries. Entries are appended
                // without clearing timerSet, so repeated replies add duplicates, and non-numeric
                // entries become 0.
                JSONArray timers = response.optJSONArray("timer_set");
                for (int index = 0; timers != null && index < timers.length(); index++) {
                    this.activity.timerList.add(Integer.valueOf(timers.optInt(index)));
                }
                // A single notifyDataSetChanged after the loop redraws the whole list once rather
                // than once per entry, and it runs even when nothing was added.
                this.activity.adapter.notifyDataSetChanged();
                return;
            }
            case 1:
                SnackbarHelper.show(this.activity, ((Throwable) obj).getLocalizedMessage());
                return;
            case 2:
                this.activity.finish();
                return;
            default:
                SnackbarHelper.show(this.activity, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}
