/*
 * Request map for a device serial list: sends the list under dev_sn with format true, the current
 * language code and the user id.
 */
package app.api.request;

import java.util.HashMap;
import java.util.List;

import com.fenmedex.app.user.UserAuthStore;

import app.error.UiHelper;

public class DevSnListParams extends HashMap<String, Object> {
    public DevSnListParams(List list) {
        put("dev_sn", list);
        put("format", Boolean.TRUE);
        put("lang", UiHelper.getLanguageCode());
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
