package com.fenmedex.app.exception;

/**
 * An error with no class of its own; it shows the message it was made with.
 */
public class UnclassifiedException extends AppException {

    public UnclassifiedException(String message) {
        super(message);
    }
}
