package control;

import android.animation.ObjectAnimator;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stops the blinking of the upgrade text when the upgrade check ends, whether it succeeded or
 * failed.
 */
public final class AcModeController implements Action {
    public final ObjectAnimator animator;

    public AcModeController(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.end();
    }
}
