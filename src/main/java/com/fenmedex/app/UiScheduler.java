package com.fenmedex.app;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared consumers for requests whose result the screen does not show.
 */
public final class UiScheduler {
    /**
     * Ignores the value it is given.
     */
    public static final Consumer<Object> NO_OP = value -> {
    };

    /**
     * Ignores a failed SIM card read on the alarm phone screen; the next status asks again.
     */
    public static final Consumer<Object> INSTANCE = value -> {
    };

    private UiScheduler() {
    }
}
