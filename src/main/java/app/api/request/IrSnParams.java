/*
 * Request map with xh, pp, the device serial and the current user id read at construction.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class IrSnParams extends HashMap<String, Object> {
    public IrSnParams(String xh, String pp, String sn) {
        put("xh", xh);
        put("pp", pp);
        put("sn", sn);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
