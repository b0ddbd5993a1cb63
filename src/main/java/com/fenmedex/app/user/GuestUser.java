/*
 * Guest user with type code 0; its observe overrides only call the base methods, so they behave
 * exactly like them.
 */
package com.fenmedex.app.user;

import io.reactivex.rxjava3.core.Single;

public class GuestUser extends BaseUser {
    @Override
    public int getUserType() {
        return 0;
    }

    @Override
    public Single<Boolean> observeLoggedIn() {
        return super.observeLoggedIn();
    }

    @Override
    public Single<UserInfoStore> observeUser() {
        return super.observeUser();
    }
}
