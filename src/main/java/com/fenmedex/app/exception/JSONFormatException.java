/*
 * Narrower FormatException for bad JSON; handlers that catch FormatException also catch it, and it
 * keeps its own message.
 */
package com.fenmedex.app.exception;

import com.fenmedex.uehome.R;

public class JSONFormatException extends FormatException {

    @Override
    public String getMessage() {
        return getString(R.string.app_exception_invalid_json_format);
    }
}
