/*
 * Same three keys as LangFlavorUserParams: the given user id, the current language code and the
 * fixed flavor string.
 */
package app.api.request;

import java.util.HashMap;

import app.error.UiHelper;

public class LangUserParams extends HashMap<String, Object> {
    public LangUserParams(String uid) {
        put("lang", UiHelper.getLanguageCode());
        put("flavor", "UeHome");
        put("user_id", uid);

    }
}
