/*
 * Adds window insets to the view's starting padding and applies the result as relative padding,
 * returning the insets unconsumed. The passed Padding object is changed in place.
 */
package app.ui.layout;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import insets.InsetsHelper;

public class ViewInsetsApplier implements InsetsHelper.Listener {

    public ViewInsetsApplier(BottomBarView view) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, InsetsHelper.Padding initialPadding) {
        initialPadding.bottom += windowInsets.b();
        boolean isLayoutRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;

        int leftInset = windowInsets.c();
        int rightInset = windowInsets.d();

        // In RTL the values from c() and d() trade sides, because setPaddingRelative reads the
        // first horizontal value as start.
        initialPadding.left += isLayoutRtl ? rightInset : leftInset;
        initialPadding.right += isLayoutRtl ? leftInset : rightInset;

        // Apply the insets
        ViewCompat.setPaddingRelative(view, initialPadding.left, initialPadding.top, initialPadding.right, initialPadding.bottom);

        // Return the insets unchanged
        return windowInsets;
    }
}
