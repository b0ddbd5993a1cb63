/*
 * Request map whose group and device keys are optional: a null groupId or null array leaves that
 * key out, so (null, arr) gives user_id and devices only.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class GroupDevicesParams extends HashMap<String, Object> {
    public GroupDevicesParams(Integer groupId, String[] SnArr) {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        if (groupId != null) {
            put("group_id", groupId);
        }
        if (SnArr != null) {
            put("devices", SnArr);
        }
    }
}
