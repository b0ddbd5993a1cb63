/*
 * Request parameter map holding timer_setV2 as a new empty JSON array. The activity argument is
 * not used.
 */
package app.thermostat.listener;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602Timer;

import java.util.HashMap;

import org.json.JSONArray;

public class TimerDefaultParams extends HashMap<String, Object> {
    public TimerDefaultParams(ActivityDeviceThermostatKD5P602Timer activityDeviceThermostatKD5P602Timer) {
        put("timer_setV2", new JSONArray());
    }
}
