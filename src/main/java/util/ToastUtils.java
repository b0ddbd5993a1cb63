/*
 * Shows a message as a short toast on the given activity in one static call; the class is never
 * instantiated.
 */
package util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows short messages as toasts.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
