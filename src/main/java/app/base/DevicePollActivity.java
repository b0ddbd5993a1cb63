/*
 * Base activity for a screen bound to one device passed in the intent. It can tell the server the
 * phone's time zone on create, and it seeds lastInfo from the device's stored extra JSON. It posts
 * a StatusPollTask on its handler from onResume and cancels it in onPause. Status data reaches
 * subclasses through onStatusChanged, which is called here and from DeviceInfoCallback.
 */
package app.base;

import android.os.Bundle;
import android.os.Handler;

import com.fenmedex.app.ResponseConsumer2;
import com.fenmedex.uehome.R;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.request.TimezoneParams;
import app.choose.DeviceEntry;
import app.dialog.SnackbarHelper;
import app.net.JsonRpcClient;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class DevicePollActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public DeviceEntry device;
    public JSONObject lastInfo = new JSONObject();

    public final Handler handler = new Handler();
    public Runnable pollTask = null;

    public static void onPollTick(DevicePollActivity devicePollActivity, Disposable disposable) {
        devicePollActivity.cancelPoll();
    }

    public void onStatusChanged(JSONObject jSONObject) {

    }

    private void cancelPoll() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears every pending callback and message first, so repeated calls replace a poll rather
     * than stack them. The task object is created once and reused, and nothing is posted once the
     * activity is finishing or destroyed.
     */
    public final void schedulePoll(long j) {
        cancelPoll();

        if (this.pollTask == null) {
            this.pollTask = new StatusPollTask(this);
        }

        if (!isFinishing() && !isDestroyed()) {
            this.handler.postDelayed(this.pollTask, j);

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        JSONObject jSONObject;
        boolean isSetTimezone = getResources().getBoolean(R.bool.is_set_timezone);
        this.device = (DeviceEntry) getIntent().getParcelableExtra("device");
        if (isSetTimezone) {
            // Despite the variable name the value is whole hours: a UTC+8 offset of 28,800,000 ms
            // gives 8, and +5:30 truncates to 5.
            int timeZoneMinutes = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;
            String deviceName = device.name;
            jSONObject = new JSONObject(new TimezoneParams(timeZoneMinutes, deviceName));
            JsonRpcClient.defaultClient.callRpcWithJson("device_stats", "dev_timezone_set", jSONObject).to(bindUntilDestroy()).subscribe(ResponseConsumer2.DEVICE_POLL_MENU_RESULT, ResponseConsumer2.PRINT_POLL_ERROR);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        cancelPoll();
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // If the stored extra is not valid JSON, the error is shown and lastInfo stays an
            // empty object.
            JSONObject jSONObject = new JSONObject(device.extra);
            this.lastInfo = jSONObject;
            if (jSONObject.length() > 0) {
                onStatusChanged(this.lastInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            SnackbarHelper.showInActivity(this,e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming starts the first poll after 1 ms.
        schedulePoll(1);

    }

}
