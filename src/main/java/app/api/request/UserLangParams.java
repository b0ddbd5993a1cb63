/*
 * Request map with the user id and the language code, which is passed through String.valueOf so
 * that a string is stored.
 */
package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

import app.error.UiHelper;

public class UserLangParams extends HashMap<String, Object> {
    public UserLangParams() {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        put("lang", String.valueOf(UiHelper.getLanguageCode()));
    }
}
