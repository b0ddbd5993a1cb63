/*
 * Request map with pp, xh, the ir_type string and the current user id, read at construction.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class PpXhIrTypeParams extends HashMap<String, Object> {
    public PpXhIrTypeParams(String pp, String xh, String ir_type) {
        put("pp", pp);
        put("xh", xh);
        put("ir_type", ir_type);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
