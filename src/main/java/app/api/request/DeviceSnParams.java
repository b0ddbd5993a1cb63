/*
 * Request map holding the current user id and one device serial, read at construction.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class DeviceSnParams extends HashMap<String, Object> {
    public DeviceSnParams(String devSn) {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        put("sn", devSn);
    }
}
