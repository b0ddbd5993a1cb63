/*
 * Request map for an IR mode: ir_type is an int here, and the device password goes under p_w
 * beside mode, pp, xh, the serial and the user id.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class IrModeParams extends HashMap<String, Object> {
    public IrModeParams(int ir_type, String sn, String password, int mode, String pp, String xh) {
        put("ir_type", ir_type);
        put("sn", sn);
        put("p_w", password);
        put("mode", mode);
        put("pp", pp);
        put("xh", xh);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
