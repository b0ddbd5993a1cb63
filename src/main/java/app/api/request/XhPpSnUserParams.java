/*
 * Holds the same four keys as XhPpSnParams, in the same order, with the user id taken at
 * construction.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class XhPpSnUserParams extends HashMap<String, Object> {
    public XhPpSnUserParams(String xh, String pp, String _sn) {
        put("xh", xh);
        put("pp", pp);
        put("sn", _sn);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
