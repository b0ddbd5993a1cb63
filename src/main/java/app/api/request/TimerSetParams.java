/*
 * Request map holding an empty org.json array under timer_set.
 */
package app.api.request;

import java.util.HashMap;

import org.json.JSONArray;

public class TimerSetParams extends HashMap<String, Object> {
    public TimerSetParams() {
        put("timer_set", new JSONArray());
    }
}
