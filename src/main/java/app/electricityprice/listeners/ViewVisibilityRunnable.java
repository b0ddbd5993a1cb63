/*
 * A posted job that sets a view to VISIBLE (0) or INVISIBLE (4) from the flag captured at
 * construction.
 */
package app.electricityprice.listeners;

import android.view.View;

import com.fenmedex.app.activity.WelcomeActivity;

public final class ViewVisibilityRunnable implements Runnable {
    public final View view;
    public final boolean visibility;

    public ViewVisibilityRunnable(View view, boolean visibility) {

        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        View view = this.view;
        int i = WelcomeActivity.DEFAULT_REQUEST_CODE;
        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.setVisibility(this.visibility ? 0 : 4);
    }
}
