package com.fenmedex.app.user;

import logging.AppLogger;

import z8.f_2;

/**
 * Fallback user for a stored type with no match; type -1.
 */
public class UnknownUser extends BaseUser {

    @Override
    public int getUserType() {
        return -1;
    }

    @Override
    public f_2<UserInfoStore> observeUser() {
        AppLogger.log("用户类型错误");
        return (f_2<UserInfoStore>) (f_2) i9.e_2.b;
    }
}
