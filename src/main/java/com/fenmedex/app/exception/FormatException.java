/*
 * Checked exception whose message is always the localized invalid-format string from resources.
 */
package com.fenmedex.app.exception;

import com.fenmedex.uehome.R;

public class FormatException extends AppException {

    @Override
    public String getMessage() {
        return getString(R.string.app_exception_invalid_format);
    }
}
