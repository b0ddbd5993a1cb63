/*
 * Fallback user with code -1, the value read when no type is stored; its observeUser logs and
 * never emits.
 */
package com.fenmedex.app.user;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Single;

public class UnknownUser extends BaseUser {

    @Override
    public int getUserType() {
        return -1;
    }

    @Override
    public Single<UserInfoStore> observeUser() {
        Logger.d("用户类型错误");
        return Single.never();
    }
}
