/*
 * Request map of the boxed group id and the current user id, taken at construction.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class GroupIdOnlyParams extends HashMap<String, Object> {
    public GroupIdOnlyParams(int groupId) {
        put("group_id", Integer.valueOf(groupId));
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
