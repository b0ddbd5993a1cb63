/*
 * Counterpart of the fade-in listener, used for hiding a snackbar. When the bar's animation
 * starts, it sets child b fully opaque and fades it out over 180 ms with no delay. It does the
 * same for child c only when c is visible. When the animation ends it calls d on the bar with the
 * dismiss event given at construction.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeOutListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public SnackbarFadeOutListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Set view to fully visible before animating them out
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
        contentLayout.b.setAlpha(1);

        long animationDuration = 180;
        // There is no delay here, unlike the 70 ms of the fade-in, so the content starts fading as
        // soon as the animation starts.
        long animationDelay = 0;

        contentLayout
                .b
                .animate()
                .alpha(0)
                .setDuration(animationDuration)
                .setStartDelay(animationDelay)
                .start();

        // A c that is not visible keeps its alpha and is not animated.
        if (contentLayout.c.getVisibility() == View.VISIBLE) {
            contentLayout.c.setAlpha(1);
            contentLayout
                    .c
                    .animate()
                    .alpha(0)
                    .setDuration(animationDuration)
                    .setStartDelay(animationDelay)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.d(dismissEvent);
    }

}
