/*
 * Request map for renaming a group: the boxed group id, the new name under new_name, and the
 * current user id.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class GroupRenameParams extends HashMap<String, Object> {
    public GroupRenameParams(int groupId, String newName) {
        put("group_id", Integer.valueOf(groupId));
        put("new_name", newName);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
