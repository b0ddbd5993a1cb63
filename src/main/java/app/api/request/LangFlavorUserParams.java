/*
 * Takes the user id as an argument rather than from UserAuthStore, and adds the language code and
 * the flavor string.
 */
package app.api.request;

import java.util.HashMap;

import app.error.UiHelper;

public class LangFlavorUserParams extends HashMap<String, Object> {
    public LangFlavorUserParams(String uid) {
        put("user_id", uid);
        put("lang", UiHelper.getLanguageCode());
        put("flavor", "UeHome");

    }
}
