package com.fenmedex.app.utils;

import android.os.Handler;

import androidx.lifecycle.b_2;
import androidx.lifecycle.c_2;
import androidx.lifecycle.k_2;

/**
 * Handler that, once observing a lifecycle, drops its pending work on destroy.
 */
public class LifecycleHandler extends Handler implements c_2 {
    // 销毁时移除所有回调和消息
    @Override
    public void b(k_2 owner) {
        // A null token matches all pending callbacks and messages.
        removeCallbacksAndMessages(null);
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

}
