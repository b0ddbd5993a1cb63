package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

public class DevicesGroupParams extends HashMap<String, Object> {
    public DevicesGroupParams(String[] devices, int group) {
        // The devices array is stored by reference, and group is boxed to Integer.
        put("devices", devices);
        put("group_id", Integer.valueOf(group));
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
