/*
 * Handler bound to the creating thread's Looper that, once added as an observer to a lifecycle,
 * drops all its pending messages and callbacks when that lifecycle is destroyed.
 */
package com.fenmedex.app.utils;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleHandler extends Handler implements DefaultLifecycleObserver {
    // 销毁时移除所有回调和消息
    @Override
    public void onDestroy(LifecycleOwner owner) {
        // A null token matches every pending message and callback.
        removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The other overrides only forward to the interface defaults.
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

}
