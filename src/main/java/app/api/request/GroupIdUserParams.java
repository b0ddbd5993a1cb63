/*
 * Holds the same group_id and user_id pair as GroupIdOnlyParams, boxed and read at construction.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class GroupIdUserParams extends HashMap<String, Object> {
    public GroupIdUserParams(int groupId) {
        put("group_id", Integer.valueOf(groupId));
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
