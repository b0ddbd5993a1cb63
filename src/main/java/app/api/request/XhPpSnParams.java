/*
 * Request map with xh, pp, a device serial and the current user id read at construction.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class XhPpSnParams extends HashMap<String, Object> {
    public XhPpSnParams(String xh, String pp, String _sn) {
        put("xh", xh);
        put("pp", pp);
        put("sn", _sn);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
