/*
 * Checked exception reporting a denied permission, with its message looked up from string
 * resources.
 */
package com.fenmedex.app.exception;

import com.fenmedex.uehome.R;

public class PermissionDeniedException extends AppException {

    @Override
    public String getMessage() {
        return getString(R.string.app_exception_permission_denied);
    }
}
