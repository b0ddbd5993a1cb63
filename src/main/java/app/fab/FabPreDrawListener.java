/*
 * Before each draw, compares the rotation of s with the value cached in m and, only when they
 * differ, updates m and then calls r(); returning true lets the draw go ahead.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabPreDrawListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl fab = this.fab;
        float rotation = fab.s.getRotation();
        if (fab.m != rotation) {
            fab.m = rotation;
            fab.r();
        }

        return true;
    }
}
