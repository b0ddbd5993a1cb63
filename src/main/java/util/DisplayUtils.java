package util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels on this screen (chart offsets and axis widths).
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
