/*
 * Request parameter map carrying the given JSONArray under timer_setV2, the same key that
 * TimerCallback reads from the list reply. The activity argument is not used.
 */
package app.thermostat.listener;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602Timer;

import java.util.HashMap;

import org.json.JSONArray;

public class TimerParams extends HashMap<String, Object> {
    public TimerParams(ActivityDeviceThermostatKD5P602Timer activityDeviceThermostatKD5P602Timer, JSONArray jSONArray) {
        put("timer_setV2", jSONArray);
    }
}
