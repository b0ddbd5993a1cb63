package com.daimajia.swipe;

/**
 * Part of the stand-in for AndroidSwipeLayout (com.daimajia.swipelayout 1.2.0, whose served build needs the old support
 * library, which cannot run beside AndroidX):
 * a SwipeListener with empty callbacks, for overriding only the ones wanted.
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}
