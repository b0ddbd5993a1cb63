package com.fenmedex.app.user;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.d_2;
import androidx.lifecycle.b_2;
import androidx.lifecycle.c_2;
import androidx.lifecycle.k_2;

import com.fasterxml.jackson.databind.JsonNode;

import login.PhoneLoginResultCallback;

import s6.a_2;

import z8.f_2;

/**
 * Phone-login user, stored as user type 1 when a session is saved.
 */
public class PhoneUser extends BaseUser {

    public d_2<Intent> loginLauncher;

    @Override
    public int getUserType() {
        return 1;
    }

    @Override
    public void logout() {
        // Read the phone before super.logout() clears the UserInfo prefs, then write it back so
        // the number survives logout.
        String phone = UserInfoStore.InstanceHolder.instance.getUserPhone();
        super.logout();
        UserInfoStore.InstanceHolder.instance.setUserPhone(phone);
    }

    @Override
    public f_2<Boolean> observeLoggedIn() {
        return super.observeLoggedIn();
    }

    @Override
    public f_2<UserInfoStore> observeUser() {
        return super.observeUser();
    }

    /**
     * 登录
     */
    public void registerLoginLauncher(
            ActivityResultRegistry registry, k_2 lifeCycleOwner,
            a_2<JsonNode> mLoginCallback
    ) {
        // Results for key "phone_login" go to PhoneLoginResultCallback with this user and the
        // given callback.
        loginLauncher = registry.c(
                "phone_login", lifeCycleOwner, new c.d_2(), new PhoneLoginResultCallback(this, mLoginCallback));
        ((ComponentActivity) lifeCycleOwner).e_4
                .a(new c_2() {
                    // 销毁时释放 launcher
                    @Override
                    public void b(k_2 owner) {
                        loginLauncher = null;
                    }

                    @Override
                    public void a(k_2 owner) {
                        b_2.d(this, owner);
                    }

                    @Override
                    public void c(k_2 owner) {
                        b_2.a(this, owner);
                    }

                    @Override
                    public void f(k_2 owner) {
                        b_2.c(this, owner);
                    }

                    @Override
                    public void g(k_2 owner) {
                        b_2.e(this, owner);
                    }

                    @Override
                    public void h(k_2 owner) {
                        b_2.f(this, owner);
                    }
                });
    }

}
