/*
 * Same two keys as DeviceSnParams: the user id from UserAuthStore and the device serial.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class DeviceSnUserParams extends HashMap<String, Object> {
    public DeviceSnUserParams(String devSn) {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        put("sn", devSn);
    }
}
