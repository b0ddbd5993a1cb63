/*
 * Runs one retry check per call: it logs the run, then passes its scheduler to
 * RetryScheduler.checkRetry.
 */
package net.telmemex;

import android.util.Log;

public class CheckRetryTask implements Runnable {
    public final RetryScheduler scheduler;

    public CheckRetryTask(RetryScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        Log.i("ConfigWireless", "scheduleAtFixedRate check.");

        // Any Exception from the check is logged and its stack trace printed, so it never leaves
        // run.
        try {
            RetryScheduler.checkRetry(scheduler);
        } catch (Exception e) {
            Log.w("ConfigWireless", "RetrySendScheduler checkRetry error." + e.toString());
            e.printStackTrace();
        }
    }
}
