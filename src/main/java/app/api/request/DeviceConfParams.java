/*
 * Request map for pushing a config object to a device: the serial, the p_w password, the current
 * user id and the conf object as given.
 */
package app.api.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.fenmedex.app.user.UserAuthStore;

public class DeviceConfParams extends HashMap<String, Object> {
    public DeviceConfParams(String sn, String passwd, JSONObject conf) {
        put("sn", sn);
        put("p_w", passwd);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        put("conf", conf);
    }
}
