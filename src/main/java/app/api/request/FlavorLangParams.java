package app.api.request;

import java.util.HashMap;

import com.fenmedex.app.user.UserAuthStore;

import app.error.UiHelper;

public class FlavorLangParams extends HashMap<String, Object> {
    public FlavorLangParams() {
        put("user_id", UserAuthStore.InstanceHolder.instance.getUserId());
        // flavor is always "UeHome", and lang is read when the map is constructed.
        put("flavor", "UeHome");
        put("lang", UiHelper.getLanguageCode());
    }
}
