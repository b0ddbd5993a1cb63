/*
 * Handles the timer screen's buttons by type: 0 opens the dialog for a new timer unless the limit
 * is reached, 1 closes the screen, and any other value sends the whole timer list to the device.
 * Sending copies timerList into an int array and wraps it with pwExtra in TimerSetPwParams. That
 * object is turned into JSON from its bean getters and sent through the set RPC for the device's
 * serial number.
 */
package com.fenmedex.app;

import android.view.View;

import com.fenmedex.uehome.R;

import org.json.JSONObject;

import app.api.request.TimerSetPwParams;
import app.dialog.SnackbarHelper;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

public final class TimerClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityDeviceTimer timerActivity;

    public TimerClickListener(ActivityDeviceTimer timerActivity, int type) {
        this.type = type;
        this.timerActivity = timerActivity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // With 20 timers already present, a limit message is shown instead of the dialog.
                if (timerActivity.timerList.size() >= 20) {
                    SnackbarHelper.showInActivity(timerActivity, timerActivity.getString(R.string.text_count_up_to_limit));
                } else {
                    timerActivity.showTimerDialog(-1, 0);
                }
                break;
            case 1:
                timerActivity.finish();
                break;
            default:
                // The list is copied element by element because TimerSetPwParams takes a primitive
                // int array.
                int[] timerData = new int[timerActivity.timerList.size()];
                for (int i = 0; i < timerActivity.timerList.size(); i++) {
                    timerData[i] = timerActivity.timerList.get(i);
                }
                TimerSetPwParams timerSetPwParams = new TimerSetPwParams(timerData, timerActivity.pwExtra);
                JSONObject jsonBody = new JSONObject(timerSetPwParams);
                Single apiRequest = JsonRpcClient.defaultClient.callRpcWithJson(timerActivity.serialNumber, "set", jsonBody);
                // The call is bound to the activity lifecycle, and TimerResponseCallback types 2
                // and 3 receive the result and the error.
                SingleSubscribeProxy chain = (SingleSubscribeProxy) ((AutoDisposeConverter) timerActivity.bindLifecycle()).apply(apiRequest);
                chain.subscribe(new TimerResponseCallback(timerActivity, 2), new TimerResponseCallback(timerActivity,3));
                break;
        }
    }
}
