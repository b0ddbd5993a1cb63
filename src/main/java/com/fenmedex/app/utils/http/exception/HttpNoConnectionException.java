/*
 * Exception whose message is always the no-connection string resource, looked up through the
 * inherited getString.
 */
package com.fenmedex.app.utils.http.exception;

import com.fenmedex.uehome.R;

public class HttpNoConnectionException extends HttpException {

    @Override
    public String getMessage() {
        return getString(R.string.http_exception_no_connection);
    }

}
