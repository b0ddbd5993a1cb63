/*
 * Handles the buttons of a thermostat timer list screen, with the branch fixed by the action code
 * given at construction. Code 0 goes back. Code 1 sends every timer in the adapter as one JSON
 * array through DeviceApi.setPasswordLegacy. Any other code opens the timer detail screen unless
 * the list already holds 20 timers.
 */
package app.thermostat.listener;

import android.view.View;

import app.api.request.DeviceApi;
import app.dialog.SnackbarHelper;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602Timer;
import com.fenmedex.uehome.R;
import io.reactivex.rxjava3.core.Single;
import autodispose2.SingleSubscribeProxy;
import autodispose2.AutoDisposeConverter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TimerListener implements View.OnClickListener {

    public final int action;
    public final ActivityDeviceThermostatKD5P602Timer activity;

    public TimerListener(ActivityDeviceThermostatKD5P602Timer activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                ActivityDeviceThermostatKD5P602Timer activity = this.activity;
                JSONArray timers = new JSONArray();
                // Timers are sent in adapter order, one JSON object each, so an empty list sends
                // an empty array.
                List<JSONObject> data = activity.adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    timers.put(data.get(i));
                }
                JSONObject params = new JSONObject(
                        new TimerParams(activity, timers));
                // The request is bound to the activity's destroy, and its result and error go to
                // TimerCallback with codes 3 and 4.
                Single request = DeviceApi.setPasswordLegacy(activity.device.name, activity.device.remark, params);
                ((SingleSubscribeProxy) ((AutoDisposeConverter) activity.bindUntilDestroy()).apply(request))
                        .subscribe(new TimerCallback(activity, 3), new TimerCallback(activity, 4));
                return;
            default:
                ActivityDeviceThermostatKD5P602Timer activity2 = this.activity;
                // At 20 or more entries a snackbar shows and no detail screen opens.
                if (activity2.adapter.getData().size() >= 20) {
                    SnackbarHelper.showInActivity(activity2, activity2.getString(R.string.text_count_up_to_limit));
                    return;
                }
                // -1 is passed instead of a list position.
                activity2.openTimerDetail(-1);
        }
    }
}
