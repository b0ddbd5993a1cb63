/*
 * Base for the app's checked exceptions whose messages come from string resources, resolved
 * through the application context captured when each exception is constructed.
 */
package com.fenmedex.app.exception;

import android.content.Context;

import androidx.annotation.StringRes;

import com.fenmedex.app.application.App;

public abstract class AppException extends Exception {

    public final Context context;

    public AppException() {
        // App.instance must already be set, or getString fails with a NullPointerException.
        context = App.instance;
    }

    public AppException(String message) {
        super(message);
        context = App.instance;
    }

    public final String getString(@StringRes int id) {
        return context.getString(id);
    }
}
