/*
 * Base of the user types: a subclass gives its type code, saveSession stores that code with the
 * session in the auth store, and logout wipes both stores, image caches, cookies and web storage.
 * UserRegistry later maps the stored code back to a user.
 */
package com.fenmedex.app.user;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.fenmedex.app.TaskResultConsumer;
import com.fenmedex.app.application.App;

import util.AppEventHub;

import io.reactivex.rxjava3.core.Single;

import java.util.Objects;

public abstract class BaseUser {

    public final Context context;

    /**
     * Reads App.instance, so the application object must exist before any user is built.
     */
    public BaseUser() {
        context = App.instance.getApplicationContext();
    }

    public abstract int getUserType();

    public void logout() {
        // 清除Session相关信息
        UserAuthStore.InstanceHolder.instance.prefs.edit().clear().apply();
        // 清除用户信息
        UserInfoStore.InstanceHolder.instance.prefs.edit().clear().apply();
        // 清除缓存
        com.bumptech.glide.Glide.get(context).clearMemory();

        // Glide's disk cache clear must run off the main thread, so it gets its own thread; the
        // memory clear above stays on the calling thread.
        new Thread(() -> {
            com.bumptech.glide.Glide.get(context).clearDiskCache();
        }).start();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        WebStorage.getInstance().deleteAllData();
        AppEventHub.instance.entries.clear();
    }

    public Single<Boolean> observeLoggedIn() {
        return Single.just(true)
                .doOnSuccess(new TaskResultConsumer(this));
    }

    public Single<UserInfoStore> observeUser() {
        return Single.just(UserInfoStore.InstanceHolder.instance);
    }

    public void saveSession(String uid, String sessionKey, String sessionId) {
        UserAuthStore store = UserAuthStore.InstanceHolder.instance;
        int userType = getUserType();
        store.prefs.edit().putInt("UserType", userType).apply();
        store.prefs.edit().putString("UserId", uid).apply();
        store.prefs.edit().putString("SessionKey", sessionKey).apply();
        store.prefs.edit().putString("SessionId", sessionId).apply();
        // Login time is kept in seconds, not milliseconds.
        store.saveLoginTime(System.currentTimeMillis() / 1000L);
    }
}
