/*
 * Request map for setting a device nickname: the current user id, the device serial and the
 * nickname as given.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class NicknameParams extends HashMap<String, Object> {
    public NicknameParams(String sn, String nickname) {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        put("sn", sn);
        put("nickname", nickname);
    }
}
