/*
 * RxJava consumers for the timer list screen, with the branch field picking the role. Branch 0
 * shows the loading indicator. Branch 1 fills the list adapter from a timer_setV2 array. Branch 3
 * finishes the activity whenever a JSONObject arrives, without looking at it. Branch 2 and any
 * other branch show an error's localized message in a snackbar.
 */
package app.thermostat.listener;

import android.app.Activity;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602Timer;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class TimerCallback implements Consumer<Object> {
    public final int branch;
    public final ActivityDeviceThermostatKD5P602Timer owner;

    public TimerCallback(ActivityDeviceThermostatKD5P602Timer activityDeviceThermostatKD5P602Timer, int i) {
        this.branch = i;
        this.owner = activityDeviceThermostatKD5P602Timer;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            // Branch 0 only shows the loading indicator. The response body is not read.
            case 0:
                BaseActivity baseActivity = this.owner;
                Disposable apiResponse = (Disposable) obj;
                baseActivity.showLoading();
                return;
            case 1:
                ActivityDeviceThermostatKD5P602Timer timerActivity = this.owner;
                JSONObject jSONObject = (JSONObject) obj;
                int i = ActivityDeviceThermostatKD5P602Timer.DEFAULT_VALUE;
                Objects.requireNonNull(timerActivity);
                // A reply without timer_setV2, or with a non-array value under that key, leaves
                // the adapter's current data unchanged.
                JSONArray optJSONArray = jSONObject.optJSONArray("timer_setV2");
                if (optJSONArray != null) {
                    ArrayList<JSONObject> arrayList = new ArrayList<>();
                    for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                        // Elements that are not objects come back null from optJSONObject and are
                        // still added, so list positions keep matching the array indices.
                        arrayList.add(optJSONArray.optJSONObject(i2));
                    }
                    // Replaces the whole list rather than appending to it, so an empty array
                    // clears the list.
                    timerActivity.adapter.setNewData(arrayList);
                    return;
                }
                return;
            case 2:
                ActivityDeviceThermostatKD5P602Timer timerActivity2 = this.owner;
                Throwable th = (Throwable) obj;
                int i3 = ActivityDeviceThermostatKD5P602Timer.DEFAULT_VALUE;
                Objects.requireNonNull(timerActivity2);
                SnackbarHelper.showInActivity(timerActivity2, th.getLocalizedMessage());
                return;
            case 3:
                Activity activity = this.owner;
                JSONObject jSONObject2 = (JSONObject) obj;
                int i4 = ActivityDeviceThermostatKD5P602Timer.DEFAULT_VALUE;
                // Any emission closes the timer screen, whatever the JSONObject contains.
                activity.finish();
                return;
            default:
                ActivityDeviceThermostatKD5P602Timer timerActivity3 = this.owner;
                Throwable th2 = (Throwable) obj;
                int i5 = ActivityDeviceThermostatKD5P602Timer.DEFAULT_VALUE;
                Objects.requireNonNull(timerActivity3);
                SnackbarHelper.showInActivity(timerActivity3, th2.getLocalizedMessage());
                return;
        }
    }
}
