/*
 * Exception whose message is always the parse-error string resource, looked up through the
 * inherited getString.
 */
package com.fenmedex.app.utils.http.exception;

import com.fenmedex.uehome.R;

public class HttpParseException extends HttpException {
    @Override
    public String getMessage() {
        return getString(R.string.http_exception_parse_error);
    }
}
