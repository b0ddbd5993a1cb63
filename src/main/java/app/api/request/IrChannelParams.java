/*
 * Request map for one IR channel with its pp and xh values, the ir_type string, the device serial
 * and the current user id.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class IrChannelParams extends HashMap<String, Object> {
    public IrChannelParams(String ir_type, String sn, String channel, String pp, String xh) {
        put("ir_type", ir_type);
        put("sn", sn);
        put("channel", channel);
        put("pp", pp);
        put("xh", xh);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
