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
import com.google.android.material.snackbar.SnackbarManager;
import com.fenmedex.uehome.R;

import util.ActivityHelper;

public class SnackbarHelper {

    /**
     * Hides the keyboard first. Falls back to the decor view if there is no content view. Duration
     * 0 is Snackbar.LENGTH_LONG.
     */
    public static void showInActivity(Activity activity, String msg) {
        ActivityHelper.hideKeyboard(activity);
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            root = activity.getWindow().getDecorView();
        }
        showInView(root, msg, 0);
    }


        /**
         * Walks up from view. The first CoordinatorLayout wins, then the android.R.id.content
         * FrameLayout, otherwise the topmost FrameLayout met. A null view or no match throws
         * IllegalArgumentException.
         */
        public static void showInView(View view, String text, int duration) {
        int[] styleAttrs = Snackbar.r;
        ViewGroup targetParent = null;
        View temp = view;
        do {
            if (temp instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) temp;
                break;
            }

            if (temp instanceof FrameLayout) {
                if (temp.getId() == android.R.id.content) {
                    targetParent = (ViewGroup) temp;
                    break;
                }
                // Any other FrameLayout is only a fallback. The walk continues, so a higher
                // FrameLayout replaces it.
                targetParent = (ViewGroup) temp;
            }

            if (temp != null) {
                ViewParent parent = temp.getParent();
                // Stops at the root, whose parent is not a View.
                temp = parent instanceof View ? (View) parent : null;
            }
        } while (temp != null);
       if (targetParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            Context context = targetParent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray styledAttributes = context.obtainStyledAttributes(styleAttrs);
            // -1 marks an attribute the theme does not resolve.
            int firstResId = styledAttributes.getResourceId(0, -1);
            int secondResId = styledAttributes.getResourceId(1, -1);
            styledAttributes.recycle();
            boolean useMaterialLayout = false;
            // The material layout is used only when both attributes resolve. Otherwise the design
            // layout is used.
            if (firstResId != -1 && secondResId != -1) {
                useMaterialLayout = true;
            }

            int resId = useMaterialLayout ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(resId, targetParent, false);
            Snackbar bar = new Snackbar(context, targetParent, content, content);
            ((SnackbarContentLayout) bar.c.getChildAt(0)).getMessageView().setText(text);
            bar.e = duration;
            SnackbarManager manager = SnackbarManager.b();
            int timeout = bar.i();
            SnackbarManager.Callback record = bar.m;
            // All reads and writes of manager's records stay inside this lock on manager.a.
            synchronized (manager.a) {
                if (manager.c(record)) {
                    SnackbarManager.SnackbarRecord current = manager.c;
                    current.b = timeout;
                    manager.b.removeCallbacksAndMessages(current);
                    manager.g(manager.c);
                } else {
                    if (manager.d(record)) {
                        manager.d.b = timeout;
                    } else {
                        manager.d = new SnackbarManager.SnackbarRecord(timeout, record);
                    }
                    SnackbarManager.SnackbarRecord current = manager.c;
                    if (current != null && manager.a(current, 4)) {
                        return;
                    }
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }
}
