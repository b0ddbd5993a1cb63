/*
 * Request map pairing an auth code and the fixed flavor string with the user id, which is read
 * when the map is built, so a map built earlier keeps the earlier id.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class AuthCodeParams extends HashMap<String, Object> {
    public AuthCodeParams(String authCode) {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        put("auth_code", authCode);
        put("flavor", "UeHome");
    }
}
