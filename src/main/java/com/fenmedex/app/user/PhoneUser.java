/*
 * Phone-login user with type code 1 that keeps the saved phone number across logout and owns the
 * launcher that opens the phone login screen. registerLoginLauncher must run before the launcher
 * is used; the result goes to PhoneLoginResultCallback together with this user and the caller's
 * callback.
 */
package com.fenmedex.app.user;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fasterxml.jackson.databind.JsonNode;

import login.PhoneLoginResultCallback;

import login.LoginCallback;

import io.reactivex.rxjava3.core.Single;

public class PhoneUser extends BaseUser {

    /**
     * Set by registerLoginLauncher and reset to null when the registering owner is destroyed, so
     * it is null before registration and after destroy.
     */
    public ActivityResultLauncher<Intent> loginLauncher;

    @Override
    public int getUserType() {
        return 1;
    }

    @Override
    public void logout() {
        // Read before super.logout, which clears the info store, then written back, so the phone
        // number survives logout; reading it afterwards would give an empty string.
        String phone = UserInfoStore.InstanceHolder.instance.getUserPhone();
        super.logout();
        UserInfoStore.InstanceHolder.instance.setUserPhone(phone);
    }

    @Override
    public Single<Boolean> observeLoggedIn() {
        return super.observeLoggedIn();
    }

    @Override
    public Single<UserInfoStore> observeUser() {
        return super.observeUser();
    }

    /**
     * 登录
     */
    public void registerLoginLauncher(
            ActivityResultRegistry registry, LifecycleOwner lifeCycleOwner,
            LoginCallback<JsonNode> mLoginCallback
    ) {
        // The androidx registry requires this call before the owner reaches STARTED; calling again
        // replaces the field with a new launcher under the same key.
        loginLauncher = registry.register(
                "phone_login", lifeCycleOwner, new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new PhoneLoginResultCallback(this, mLoginCallback));
        lifeCycleOwner.getLifecycle()
                .addObserver(new DefaultLifecycleObserver() {
                    // 销毁时释放 launcher
                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        loginLauncher = null;
                    }

                    @Override
                    public void onCreate(LifecycleOwner owner) {
                        // These lifecycle overrides only forward to the interface defaults; only
                        // onDestroy does work.
                        DefaultLifecycleObserver.super.onCreate(owner);
                    }

                    @Override
                    public void onPause(LifecycleOwner owner) {
                        DefaultLifecycleObserver.super.onPause(owner);
                    }

                    @Override
                    public void onResume(LifecycleOwner owner) {
                        DefaultLifecycleObserver.super.onResume(owner);
                    }

                    @Override
                    public void onStart(LifecycleOwner owner) {
                        DefaultLifecycleObserver.super.onStart(owner);
                    }

                    @Override
                    public void onStop(LifecycleOwner owner) {
                        DefaultLifecycleObserver.super.onStop(owner);
                    }
                });
    }

}
