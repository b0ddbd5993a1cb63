package com.fenmedex.app.user;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.fenmedex.app.TaskResultConsumer;
import com.fenmedex.app.application.App;

import events.AppEventHub;

import h3.j_2;

import z8.f_2;

import java.util.Objects;

/**
 * Base for all user kinds; its context is the application context, so App.instance must exist
 * before any user is built.
 */
public abstract class BaseUser {

    public final Context context;

    public BaseUser() {
        context = App.instance.getApplicationContext();
    }

    public abstract int getUserType();

    /**
     * Session and user info are wiped, so later reads return their defaults.
     */
    public void logout() {
        // 清除Session相关信息
        UserAuthStore.InstanceHolder.instance.prefs.edit().clear().apply();
        // 清除用户信息
        UserInfoStore.InstanceHolder.instance.prefs.edit().clear().apply();
        // 清除缓存
        com.bumptech.glide.b_2 cmp1 = com.bumptech.glide.b_2.c(context);
        Objects.requireNonNull(cmp1);
        j_2.a();
        ((h3.g_2) cmp1.d).e(0L);
        cmp1.c.b();
        cmp1.g.b();

        // Runs on its own thread, so logout returns before this finishes.
        new Thread(() -> {
            com.bumptech.glide.b_2 cmp2 = com.bumptech.glide.b_2.c(context);
            Objects.requireNonNull(cmp2);
            cmp2.n();
        }).start();
        // No callback is passed; flush() writes the cookie removal to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        WebStorage.getInstance().deleteAllData();
        AppEventHub.instance.entries.clear();
    }

    public f_2<Boolean> observeLoggedIn() {
        return f_2.j(true)
                .i(new TaskResultConsumer(this));
    }

    public f_2<UserInfoStore> observeUser() {
        return f_2.j(UserInfoStore.InstanceHolder.instance);
    }

    /**
     * UserType is stored so getCurrentUser can later pick this user kind again.
     */
    public void saveSession(String uid, String sessionKey, String sessionId) {
        UserAuthStore store = UserAuthStore.InstanceHolder.instance;
        int userType = getUserType();
        store.prefs.edit().putInt("UserType", userType).apply();
        store.prefs.edit().putString("UserId", uid).apply();
        store.prefs.edit().putString("SessionKey", sessionKey).apply();
        store.prefs.edit().putString("SessionId", sessionId).apply();
        // Login time is in seconds: 1700000000123 ms becomes 1700000000.
        store.saveLoginTime(System.currentTimeMillis() / 1000L);
    }
}
