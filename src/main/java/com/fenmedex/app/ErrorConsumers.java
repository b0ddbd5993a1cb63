package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error handlers shared by the screens' click streams.
 */
public final class ErrorConsumers {

    /** Prints the stack trace and lets the stream end. */
    public static final Consumer<Throwable> DEFAULT = Throwable::printStackTrace;

    private ErrorConsumers() {
    }
}
