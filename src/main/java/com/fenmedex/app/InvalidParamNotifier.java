/*
 * Shows the localized message of a new InvalidParameterException in a snackbar on the given
 * activity, without throwing the exception.
 */
package com.fenmedex.app;

import app.dialog.SnackbarHelper;
import com.fenmedex.app.utils.JSONRpc.exception.InvalidParameterException;

public final class InvalidParamNotifier {

    public static void showInvalidParameterError(androidx.fragment.app.FragmentActivity activity) {
        SnackbarHelper.showInActivity(activity, new InvalidParameterException().getLocalizedMessage());
    }

}
