/*
 * Request map pairing an IR channel with its number: the channel, channel_num as an int, ir_type,
 * the device serial and the current user id.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class IrChannelNumParams extends HashMap<String, Object> {
    public IrChannelNumParams(String channel, int channel_num, String ir_type, String sn) {
        put("channel", channel);
        put("channel_num", channel_num);
        put("ir_type", ir_type);
        put("sn", sn);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
