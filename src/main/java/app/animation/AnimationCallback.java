package app.animation;

/**
 * Told when an animation starts and when it has finished.
 */
public interface AnimationCallback {
    void onAnimationStarted();

    void onAnimationFinished();
}
