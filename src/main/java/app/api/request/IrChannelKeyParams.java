/*
 * Request map naming one IR channel: the ir_type string, the device serial and the channel, plus
 * the current user id.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class IrChannelKeyParams extends HashMap<String, Object> {
    public IrChannelKeyParams(String ir_type, String sn, String channel) {
        put("ir_type", ir_type);
        put("sn", sn);
        put("channel", channel);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
