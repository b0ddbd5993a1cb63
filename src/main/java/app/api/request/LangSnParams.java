/*
 * Request map with the current language code, a device serial and the user id read from
 * UserAuthStore.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

import app.error.UiHelper;

public class LangSnParams extends HashMap<String, Object> {
    public LangSnParams(String sn) {
        put("lang", UiHelper.getLanguageCode());
        put("sn", sn);
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
    }
}
