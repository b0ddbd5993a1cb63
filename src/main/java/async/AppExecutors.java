package async;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Executors the screens hand their background tasks to.
 */
public final class AppExecutors {

    private AppExecutors() {
    }

    /**
     * The shared pool that runs tasks off the main thread, in parallel.
     */
    public static Executor background() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
