/*
 * Request map for creating a group: boxed type and subtype, the group name as given, and the
 * current user id.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class GroupParams extends HashMap<String, Object> {
    public GroupParams(int g_type, int g_subtype, String group_name) {
        put("g_type", Integer.valueOf(g_type));
        put("g_subtype", Integer.valueOf(g_subtype));
        put("group_name", group_name);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
