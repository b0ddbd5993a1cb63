/*
 * Singleton over the private UserAuthData preferences holding the session keys written by
 * BaseUser.saveSession; getters return an empty string when a key is missing.
 */
package com.fenmedex.app.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmedex.app.application.App;

public class UserAuthStore {

    public final SharedPreferences prefs;

    private UserAuthStore() {
        prefs = App.instance.getSharedPreferences("UserAuthData", Context.MODE_PRIVATE);
    }

    public String getSessionId() {
        return prefs.getString("SessionId", "");
    }

    /**
     * saveSession passes seconds since the epoch.
     */
    public void saveLoginTime(java.lang.Long loginTime) {
        prefs.edit().putLong("LoginTime", loginTime).apply();
    }

    public String getUserId() {
        return prefs.getString("UserId", "");
    }

    /**
     * The JVM builds the instance on first access to this holder.
     */
    public static class InstanceHolder {
        public static final UserAuthStore instance = new UserAuthStore();
    }
}
