/*
 * Undoes the keyboard listener's registration: unregister finds the activity's content frame and
 * removes the listener from the view tree observer of the frame's first child.
 */
package keyboard;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Removes a keyboard layout listener from the activity's content view again.
 */
public final class KeyboardListenerUnregistrar {
    public final Activity activity;
    public final KeyboardLayoutListener listener;

    public KeyboardListenerUnregistrar(Activity activity, KeyboardLayoutListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void unregister() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // When the content frame is missing or has no children, nothing is removed, so this call
        // does not throw before a content view is set.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
