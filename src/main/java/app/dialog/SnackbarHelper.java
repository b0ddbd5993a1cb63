/*
 * Shows a plain Snackbar for an activity after hiding its soft keyboard. The bar is anchored to
 * the content frame, or to the window's decor view when there is none. show and showInActivity
 * behave the same.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.fenmedex.uehome.R;

import util.ActivityHelper;

public class SnackbarHelper {

    public static void showInActivity(Activity activity, String msg) {
        ActivityHelper.hideKeyboard(activity);
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            root = activity.getWindow().getDecorView();
        }
        // A duration of 0 equals Snackbar.LENGTH_LONG.
        showInView(root, msg, 0);
    }

    public static void show(Activity activity, String msg) {
        showInActivity(activity, msg);
    }


        public static void showInView(View view, String text, int duration) {
        // Snackbar.make walks up from the given view to find a CoordinatorLayout or the content
        // frame to attach to. Any view inside the window therefore works as an anchor.
        Snackbar.make(view, text, duration).show();
    }
}
