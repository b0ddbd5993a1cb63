/*
 * Request map of the current user id and one device serial, matching DeviceSnParams key for key.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class SnUserParams extends HashMap<String, Object> {
    public SnUserParams(String devSn) {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        put("sn", devSn);
    }
}
