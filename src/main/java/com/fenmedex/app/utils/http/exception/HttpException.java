package com.fenmedex.app.utils.http.exception;

import android.content.Context;

import com.fenmedex.app.application.App;

/**
 * Base of the request failures the app shows to the user. Subclasses give their message from a
 * string resource; one built with a message text keeps it.
 */
public class HttpException extends Exception {

    /**
     * The application context, for the subclasses' localized messages.
     */
    protected final Context context = App.instance;

    public HttpException() {
        super();
    }

    public HttpException(String message) {
        super(message);
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }
}
