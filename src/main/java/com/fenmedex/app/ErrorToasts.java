/*
 * Shows the localized message of a new InternalErrorException as a snackbar in the given activity.
 */
package com.fenmedex.app;

import app.dialog.SnackbarHelper;

import com.fenmedex.app.utils.JSONRpc.exception.InternalErrorException;

public final class ErrorToasts {
    public static void showInternalError(androidx.fragment.app.FragmentActivity activity) {
        SnackbarHelper.showInActivity(activity, new InternalErrorException().getLocalizedMessage());
    }
}
