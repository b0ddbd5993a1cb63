/*
 * Request map whose only entry is the user id, read from UserAuthStore when constructed.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class UserIdOnlyParams extends HashMap<String, Object> {
    public UserIdOnlyParams() {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
