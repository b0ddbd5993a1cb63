package stream;

import app.dialog.PendingSeekScheduler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stream steps that screens share.
 */
public final class StreamHandlers {

    /**
     * Ends a polling stream quietly when a poll fails, so its doFinally step still runs.
     */
    public static final Function<Throwable, ObservableSource<Object>> OBSERVABLE_HANDLER = error -> Observable.empty();

    /**
     * Takes the shared progress dialog down once a request has finished, whether it succeeded or
     * failed.
     */
    public static final Action SINGLE_HANDLER = PendingSeekScheduler::dispatchPendingSeek;

    private StreamHandlers() {
    }
}
