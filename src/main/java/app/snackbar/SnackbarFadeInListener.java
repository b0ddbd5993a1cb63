/*
 * Fades in a snackbar's content while the bar's own animation runs. At the start it makes child b
 * transparent and fades it in, and fades child c in only if c is visible. When the animation ends
 * it calls e on the bar.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeInListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarFadeInListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Set view to fully transparent before animating them in
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
        contentLayout.b.setAlpha(0);

        // The children fade in over 180 ms, starting 70 ms after this listener's animation begins.
        long animationDuration = 180;
        long animationDelay = 70;

        contentLayout
                .b
                .animate()
                .alpha(1)
                .setDuration(animationDuration)
                .setStartDelay(animationDelay)
                .start();

        // A c that is not visible is left untouched, so its alpha is not reset to 0.
        if (contentLayout.c.getVisibility() == View.VISIBLE) {
            contentLayout.c.setAlpha(0);
            contentLayout
                    .c
                    .animate()
                    .alpha(1)
                    .setDuration(animationDuration)
                    .setStartDelay(animationDelay)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e();
    }

}
