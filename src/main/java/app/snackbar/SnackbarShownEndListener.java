/*
 * Calls e on a BaseTransientBottomBar when an animation ends, the same end step as the fade-in
 * listener but without touching the content views.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarShownEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarShownEndListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e();
    }

}
