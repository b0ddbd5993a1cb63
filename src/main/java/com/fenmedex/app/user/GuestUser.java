package com.fenmedex.app.user;

import z8.f_2;

/**
 * Guest user, stored as user type 0; behaviour is BaseUser's.
 */
public class GuestUser extends BaseUser {
    @Override
    public int getUserType() {
        return 0;
    }

    @Override
    public f_2<Boolean> observeLoggedIn() {
        return super.observeLoggedIn();
    }

    @Override
    public f_2<UserInfoStore> observeUser() {
        return super.observeUser();
    }
}
