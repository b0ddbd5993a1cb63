/*
 * Handles a JSONObject response on the time-config screen; groupId names the group that the
 * request concerned. In mode 0 the screen returns that group id and the first of the activity's
 * values to its caller as an OK result, then finishes. Any other mode hands the group id to
 * onGroupResult and leaves the screen open.
 */
package app.thermostat.listener;

import android.app.Activity;
import android.content.Intent;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeConfig;

import java.util.Objects;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class TimeConfigResultHandler implements Consumer {
    public final int mode;
    public final ActivityDeviceThermostatKD5P601TimeConfig activity;
    /**
     * Captured at construction, so the callback still knows which group the request was for when
     * the response arrives.
     */
    public final int groupId;

    public TimeConfigResultHandler(ActivityDeviceThermostatKD5P601TimeConfig activity, int groupId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void accept(Object jsonObject) {
        switch (mode) {
            case 0: {
                ActivityDeviceThermostatKD5P601TimeConfig activity = this.activity;
                int id = groupId;
                JSONObject res = (JSONObject) jsonObject;
                Objects.requireNonNull(activity);
                Intent intent = new Intent();
                intent.putExtra("group_id", id);
                // Only element 0 of getValues is returned, and an empty array would throw here.
                intent.putExtra("value", activity.getValues()[0]);
                // setResult must run before finish; otherwise the caller would not receive
                // group_id and value.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
            default: {
                ActivityDeviceThermostatKD5P601TimeConfig activity = this.activity;
                int id = groupId;
                JSONObject res = (JSONObject) jsonObject;
                Objects.requireNonNull(activity);
                activity.onGroupResult(id);
                break;
            }
        }
    }
}
