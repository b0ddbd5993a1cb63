package helper;

import android.os.SystemClock;
import android.view.View;

/**
 * Hidden actions behind a run of quick taps: the listener runs only when a view is clicked count
 * times in a row, each tap at most 500 ms after the one before.
 */
public final class ViewAnimationHelper {

    /** Longest pause between two taps of one run, in milliseconds. */
    public static final long TAP_INTERVAL_MS = 500L;

    private ViewAnimationHelper() {
    }

    public static void bindClick(View view, int count, View.OnClickListener listener) {
        view.setOnClickListener(new MultiClickListener(count, listener));
    }

    public static void setMultiClickListener(View view, int count, View.OnClickListener listener) {
        bindClick(view, count, listener);
    }

    static final class MultiClickListener implements View.OnClickListener {
        private final int count;
        private final View.OnClickListener listener;
        private int taps;
        private long lastTap;

        MultiClickListener(int count, View.OnClickListener listener) {
            this.count = count;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            long now = SystemClock.uptimeMillis();
            taps = now - lastTap <= TAP_INTERVAL_MS ? taps + 1 : 1;
            lastTap = now;
            if (taps >= count) {
                taps = 0;
                listener.onClick(view);
            }
        }
    }
}
