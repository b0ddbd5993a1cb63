/*
 * Request map for a device timezone: the int timezone, the device serial and the current user id.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class TimezoneParams extends HashMap<String, Object> {
    public TimezoneParams(int timezone, String sn) {
        put("timezone", timezone);
        put("sn", sn);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
