/*
 * Request map with ir_type, the device serial, pp and xh, plus the current user id; unlike
 * IrChannelParams, it has no channel.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class IrCodeParams extends HashMap<String, Object> {
    public IrCodeParams(String ir_type, String sn, String pp, String xh) {
        put("ir_type", ir_type);
        put("sn", sn);
        put("pp", pp);
        put("xh", xh);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
