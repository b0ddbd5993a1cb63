/*
 * Fixed table of twelve ARGB colors picked by index, wrapping with modulo so that 12 gives the
 * first again.
 */
package app.error;

import android.graphics.Color;

public class PaletteColors {
    public static final int[] COLORS = new int[]{Color.parseColor("#FE339999"), 0xff000000, 0xffff00ff,
            0xff888888, 0xffff0000, 0xff00ff00, Color.YELLOW, Color.LTGRAY, 0xff00ffff,
            0xff444444, Color.WHITE, Color.argb(153, 255, 255, 255)};

    public static int getColor(int index) {
        // A negative index keeps its sign under %, e.g. -1 stays -1, and the array access throws.
        return COLORS[index % COLORS.length];
    }
}
