/*
 * Forwards an Android animator's start and end events to an AnimationCallback, so the callback can
 * be registered wherever an AnimatorListener is expected; cancel and repeat events fall through to
 * the adapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {

    public final AnimationCallback listener;

    public AnimationCallbackAdapter(AnimationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationFinished();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStarted();
    }
}
