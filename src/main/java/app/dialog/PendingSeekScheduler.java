/*
 * Schedules dismissal of the shared ProgressDialogFragment after clearing every pending callback
 * on its handler. Nothing is posted when it has no start time or is not added.
 */
package app.dialog;

import android.os.SystemClock;

import app.error.DismissTask;
import app.error.ProgressDialogFragment;

public class PendingSeekScheduler {

    public static void dispatchPendingSeek() {
        ProgressDialogFragment p = ProgressDialogFragment.INSTANCE;
        // 清除队列中的所有消息
        p.handler.removeCallbacksAndMessages(null);
        if (p.startTimeMillis > 0 && p.isAdded()) {
            // 自开始显示以来经过的时间
            long elapsedMillis = SystemClock.uptimeMillis() - p.startTimeMillis;
            // Example: a dialog shown 200 ms ago is dismissed at its start plus SHOW_DELAY_MS, on
            // the same uptime clock. One shown 800 ms ago is dismissed 50 ms from now.
            if (elapsedMillis < 500L) {
                p.handler.postAtTime(new DismissTask(p, 0), ProgressDialogFragment.SHOW_DELAY_MS + p.startTimeMillis);
            } else {
                p.handler.postDelayed(new DismissTask(p, 1), 50L);
            }
        }

    }
}
