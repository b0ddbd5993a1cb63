package common;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success consumers for requests whose answer the screen does not read; their failures go to the
 * error consumer subscribed beside them.
 */
public final class ErrorCodes {
    /** The decimal smart-config list already shows the change before the request is sent. */
    public static final Consumer<Object> IGNORE_DECIMAL_LIST_RESPONSE = response -> { };
    /** The row's switch already shows the new state before the request is sent. */
    public static final Consumer<Object> IGNORE_JSON_RESPONSE = response -> { };

    private ErrorCodes() {
    }
}
