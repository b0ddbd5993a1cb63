package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the layout passes of an activity's content view, whose window is resized by the soft
 * keyboard, and tells the listener each time the keyboard appears or disappears.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Told whether the soft keyboard is now open. */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean open);
    }

    /** The keyboard counts as open when it hides more than this share of the screen. */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    public final View contentView;
    public final VisibilityListener listener;
    private final Rect visible = new Rect();
    private boolean open;

    public KeyboardLayoutListener(View contentView, VisibilityListener listener) {
        this.contentView = contentView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        boolean nowOpen = screenHeight - visible.height() > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
        if (nowOpen != open) {
            open = nowOpen;
            listener.onVisibilityChanged(nowOpen);
        }
    }
}
