/*
 * Device set map carrying the timer int array as given and the password.
 */
package app.api.request;

import java.util.HashMap;

public class TimerSetPwParams extends HashMap<String, Object> {
    public TimerSetPwParams(int[] timerSet, String password) {
        put("timer_set", timerSet);
        put("p_w", password);
    }
}
