/*
 * Singleton over the private UserInfo preferences that republishes itself through changeNotifier
 * on every preference change, so observers re-read values after a write such as PhoneUser's phone
 * restore.
 */
package com.fenmedex.app.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmedex.app.application.App;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class UserInfoStore implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final BehaviorSubject<UserInfoStore> changeNotifier;
    public final SharedPreferences prefs;

    private UserInfoStore() {
        Context app = App.instance;

        // Created with this as default, so a new subscriber gets the store at once before any
        // change.
        changeNotifier = BehaviorSubject.createDefault(this);

        prefs = app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public String getUserPhone() {
        return prefs.getString("UserPhone", "");
    }

    public void setUserPhone(String phone) {
        prefs.edit().putString("UserPhone", phone).apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Emits the same instance whatever the key.
        changeNotifier.onNext(this);
    }

    public static class InstanceHolder {
        public static final UserInfoStore instance = new UserInfoStore();
    }

}
