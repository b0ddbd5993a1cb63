/*
 * Same single user_id entry as UserIdOnlyParams, taken at construction time.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class UserIdParams extends HashMap<String, Object> {
    public UserIdParams() {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
