/*
 * Exception that carries server-supplied content as its message and falls back to the generic
 * server-error string when that content is null or empty.
 */
package com.fenmedex.app.utils.http.exception;

import android.text.TextUtils;

import com.fenmedex.uehome.R;

public class HttpServerException extends HttpException {

    public HttpServerException(String content) {
        super(content);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        return TextUtils.isEmpty(message) ? getString(R.string.http_exception_server_error) : message;
    }

}
